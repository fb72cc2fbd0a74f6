/*
 * Write-only input model: its setters fill the fields Gson sends as the JSON body, and any field
 * left unset stays null and is omitted from that JSON. It has no getters; toString prints exactly
 * what would be sent.
 */
package com.brabenex.client.model;

/**
 * What addInteraction posts.
 */
public class InteractionInputModel extends BaseModel {

    private String title;
    private String description;
    private String type;
    private Long categoryId;
    private String association;
    private Long groupId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
