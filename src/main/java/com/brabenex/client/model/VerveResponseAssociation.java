/*
 * Fixes T to Association so invokeAPI can read this envelope.
 */
package com.brabenex.client.model;

public class VerveResponseAssociation extends VerveResponse<Association> {
}
