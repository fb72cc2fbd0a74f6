/*
 * Read-only model that Gson fills from getKeywords' reply; a missing count reads as null.
 */
package com.brabenex.client.model;

/**
 * A keyword of a text, with how often it stands there.
 */
public class Keyword extends BaseModel {

    private String keyword;
    private Integer count;

    public String getKeyword() {
        return keyword;
    }

    public Integer getCount() {
        return count;
    }
}
