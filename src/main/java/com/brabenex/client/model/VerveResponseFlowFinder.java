/*
 * Gives invokeAPI a plain Class whose T is FlowFinder.
 */
package com.brabenex.client.model;

public class VerveResponseFlowFinder extends VerveResponse<FlowFinder> {
}
