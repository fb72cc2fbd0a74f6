/*
 * Notification model: userId and message can be set for sending, while notificationId and read
 * come back from the back end. senderId and createdDate have no accessors here but appear in
 * toString.
 */
package com.brabenex.client.model;

/**
 * A message from senderId to the user userId.
 */
public class Notification extends BaseModel {

    private Long notificationId;
    private Long userId;
    private Long senderId;
    private String message;
    private Boolean read;
    private Long createdDate;

    public Long getNotificationId() {
        return notificationId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getRead() {
        return read;
    }
}
