/*
 * Concrete envelope for BPMApi's single-task calls, with T fixed to WFTask.
 */
package com.brabenex.client.model;

public class VerveResponseWFTask extends VerveResponse<WFTask> {
}
