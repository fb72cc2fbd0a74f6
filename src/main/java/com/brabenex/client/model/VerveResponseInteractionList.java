/*
 * Concrete Interaction envelope, used by GroupApi.getGroupIdeas for its reply.
 */
package com.brabenex.client.model;

public class VerveResponseInteractionList extends VerveResponse<Interaction> {
}
