/*
 * Read-only model that Gson fills for each entry of getPopularTag's reply.
 */
package com.brabenex.client.model;

/**
 * A tag of interactions, with how often it stands there.
 */
public class Tag extends BaseModel {

    private String tagName;
    private Integer count;

    public String getTagName() {
        return tagName;
    }

    public Integer getCount() {
        return count;
    }
}
