/*
 * Concrete envelope for BPMApi's task lists, with T fixed to WFTask.
 */
package com.brabenex.client.model;

public class VerveResponseWFTaskList extends VerveResponse<WFTask> {
}
