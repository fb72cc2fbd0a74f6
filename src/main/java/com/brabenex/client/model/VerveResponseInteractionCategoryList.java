/*
 * A second concrete InteractionCategory envelope, with the same fields and behavior.
 */
package com.brabenex.client.model;

public class VerveResponseInteractionCategoryList extends VerveResponse<InteractionCategory> {
}
