/*
 * Concrete envelope that getSentiment reads, with T fixed to SentimentAnalytics.
 */
package com.brabenex.client.model;

public class VerveResponseSentimentAnalytics extends VerveResponse<SentimentAnalytics> {
}
