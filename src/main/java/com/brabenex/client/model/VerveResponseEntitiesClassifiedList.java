/*
 * Concrete envelope whose data and list Gson reads as EntitiesClassified.
 */
package com.brabenex.client.model;

public class VerveResponseEntitiesClassifiedList extends VerveResponse<EntitiesClassified> {
}
