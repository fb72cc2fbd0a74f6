/*
 * Gson reads and writes both fields by name; url has only a setter here but still appears in
 * toString's JSON.
 */
package com.brabenex.client.model;

/**
 * A file attached to a response, by name and URL.
 */
public class Attachment extends BaseModel {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
