/*
 * Gives invokeAPI a plain Class whose T is InteractionCategory.
 */
package com.brabenex.client.model;

public class VerveResponseInteractionCategory extends VerveResponse<InteractionCategory> {
}
