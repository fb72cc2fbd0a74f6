/*
 * Read-only model filled from sentiment's reply; score has no getter here.
 */
package com.brabenex.client.model;

/**
 * The sentiment of a text, positive, negative or neutral, with its score.
 */
public class Sentiment extends BaseModel {

    private String sentiment;
    private Integer score;

    public String getSentiment() {
        return sentiment;
    }
}
