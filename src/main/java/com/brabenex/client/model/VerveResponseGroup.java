/*
 * Gives invokeAPI a plain Class whose T is Group.
 */
package com.brabenex.client.model;

public class VerveResponseGroup extends VerveResponse<Group> {
}
