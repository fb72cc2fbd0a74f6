/*
 * Concrete envelope that getKeywords reads, with T fixed to Keyword.
 */
package com.brabenex.client.model;

public class VerveResponseKeyword extends VerveResponse<Keyword> {
}
