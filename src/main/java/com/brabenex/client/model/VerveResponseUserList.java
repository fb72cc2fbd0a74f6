/*
 * Concrete User envelope, used by GroupApi.getGroupFollowers for its reply.
 */
package com.brabenex.client.model;

public class VerveResponseUserList extends VerveResponse<User> {
}
