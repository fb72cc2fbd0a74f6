/*
 * Concrete envelope whose data and list Gson reads as Interaction.
 */
package com.brabenex.client.model;

public class VerveResponseInteraction extends VerveResponse<Interaction> {
}
