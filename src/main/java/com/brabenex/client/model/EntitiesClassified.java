/*
 * Read-only model filled by Gson from entity replies; count is null when the JSON omits it.
 */
package com.brabenex.client.model;

/**
 * An entity named in a text, with how often.
 */
public class EntitiesClassified extends BaseModel {

    private String entity;
    private Integer count;

    public String getEntity() {
        return entity;
    }

    public Integer getCount() {
        return count;
    }
}
