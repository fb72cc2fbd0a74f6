/*
 * A second concrete InteractionResponse envelope, with the same fields and behavior.
 */
package com.brabenex.client.model;

public class VerveResponseInteractionResponseList extends VerveResponse<InteractionResponse> {
}
