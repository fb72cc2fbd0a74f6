/*
 * Concrete envelope that sentiment reads, with T fixed to Sentiment.
 */
package com.brabenex.client.model;

public class VerveResponseSentiment extends VerveResponse<Sentiment> {
}
