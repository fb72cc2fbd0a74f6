/*
 * Association model that Gson fills from replies; only getters expose its fields.
 */
package com.brabenex.client.model;

public class Association extends BaseModel {

    private Long associationId;
    private String name;

    public Long getAssociationId() {
        return associationId;
    }

    public String getName() {
        return name;
    }
}
