/*
 * Read-only model that Gson fills from replies, such as the list from GroupApi.getGroupIdeas. Ids
 * and createdDate are boxed Longs and the counts are boxed Integers, so any field the JSON omits
 * reads as null. interactionDescription, association, groupId, userId and createdDate have no
 * getters here but still appear in toString's JSON.
 */
package com.brabenex.client.model;

/**
 * An interaction: a question or idea posted by a user.
 */
public class Interaction extends BaseModel {

    private Long interactionId;
    private String interactionTitle;
    private String interactionDescription;
    private String interactionType;
    private Long categoryId;
    private String association;
    private Long groupId;
    private Long userId;
    private String interactionStatus;
    private Integer subscribers;
    private Long createdDate;
    private String imageName;
    private Long imageSize;

    public Long getInteractionId() {
        return interactionId;
    }

    public String getInteractionTitle() {
        return interactionTitle;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getInteractionStatus() {
        return interactionStatus;
    }

    public Integer getSubscribers() {
        return subscribers;
    }

    public String getImageName() {
        return imageName;
    }

    public Long getImageSize() {
        return imageSize;
    }
}
