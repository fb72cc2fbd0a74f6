/*
 * Concrete envelope whose data and list Gson reads as EntitySentiment.
 */
package com.brabenex.client.model;

public class VerveResponseEntitySentimentList extends VerveResponse<EntitySentiment> {
}
