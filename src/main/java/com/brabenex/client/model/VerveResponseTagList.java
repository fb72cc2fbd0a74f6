/*
 * Concrete envelope that getPopularTag reads, with T fixed to Tag.
 */
package com.brabenex.client.model;

public class VerveResponseTagList extends VerveResponse<Tag> {
}
