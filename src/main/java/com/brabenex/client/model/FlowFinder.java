/*
 * One-field model that Gson fills from getInteractionType's reply.
 */
package com.brabenex.client.model;

/**
 * The interaction type that a text reads as: question or idea.
 */
public class FlowFinder extends BaseModel {

    private String interactionType;

    public String getInteractionType() {
        return interactionType;
    }
}
