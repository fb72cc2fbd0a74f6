/*
 * A second concrete Group envelope, used by GroupApi's list calls.
 */
package com.brabenex.client.model;

public class VerveResponseGroupList extends VerveResponse<Group> {
}
