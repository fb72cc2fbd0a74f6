/*
 * Group model sent as createGroup's JSON body and also read from replies; setters exist only for
 * title and description, so groupId, userId and followers come from the back end.
 */
package com.brabenex.client.model;

/**
 * A group of users, owned by userId.
 */
public class Group extends BaseModel {

    private Long groupId;
    private String title;
    private String description;
    private Long userId;
    private Integer followers;

    public Long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getFollowers() {
        return followers;
    }
}
