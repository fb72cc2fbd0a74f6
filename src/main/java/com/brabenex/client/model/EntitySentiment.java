/*
 * Read-only model filled by Gson from replies. The three counts are boxed Integers, so a count
 * missing from the JSON reads as null rather than 0, and unboxing it throws.
 */
package com.brabenex.client.model;

/**
 * An entity, with how many interactions naming it are positive, negative and neutral.
 */
public class EntitySentiment extends BaseModel {

    private String entity;
    private Integer positive;
    private Integer negative;
    private Integer neutral;

    public String getEntity() {
        return entity;
    }

    public Integer getPositive() {
        return positive;
    }

    public Integer getNegative() {
        return negative;
    }

    public Integer getNeutral() {
        return neutral;
    }
}
