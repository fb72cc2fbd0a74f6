/*
 * Gives invokeAPI a plain Class whose T is User.
 */
package com.brabenex.client.model;

public class VerveResponseUser extends VerveResponse<User> {
}
