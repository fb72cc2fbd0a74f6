/*
 * A second concrete Association envelope, with the same fields and behavior.
 */
package com.brabenex.client.model;

public class VerveResponseAssociationList extends VerveResponse<Association> {
}
