/*
 * Category model with setters for the fields a caller supplies and getters for categoryId and
 * subscribers, which the back end fills. When it is sent as JSON, Gson writes only non-null
 * fields, so a field left unset or set to null is omitted.
 */
package com.brabenex.client.model;

/**
 * A category of interactions, which users subscribe to.
 */
public class InteractionCategory extends BaseModel {

    private Long categoryId;
    private String categoryName;
    private String categoryDescription;
    private String interactionType;
    private String association;
    private Integer subscribers;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public Integer getSubscribers() {
        return subscribers;
    }
}
