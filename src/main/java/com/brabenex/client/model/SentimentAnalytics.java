/*
 * Read-only model of getSentiment's reply; its counts are Longs, unlike EntitySentiment's
 * Integers, and a missing count reads as null.
 */
package com.brabenex.client.model;

/**
 * How many interactions are positive, negative and neutral.
 */
public class SentimentAnalytics extends BaseModel {

    private Long positive;
    private Long negative;
    private Long neutral;

    public Long getPositive() {
        return positive;
    }

    public Long getNegative() {
        return negative;
    }

    public Long getNeutral() {
        return neutral;
    }
}
