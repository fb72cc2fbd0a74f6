/*
 * Concrete envelope that classify reads, with T fixed to TextClassification.
 */
package com.brabenex.client.model;

public class VerveResponseTextClassificationList extends VerveResponse<TextClassification> {
}
