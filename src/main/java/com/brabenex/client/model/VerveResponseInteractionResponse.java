/*
 * Gives invokeAPI a plain Class whose T is InteractionResponse.
 */
package com.brabenex.client.model;

public class VerveResponseInteractionResponse extends VerveResponse<InteractionResponse> {
}
