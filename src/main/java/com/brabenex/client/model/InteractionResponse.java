/*
 * Response model read from replies, with responseDescription also settable for sending. Gson
 * builds attachments as a list of Attachment models from a JSON array, and it is null, not empty,
 * when the array is absent. likes, dislikes and answer are boxed, so a missing field reads as
 * null.
 */
package com.brabenex.client.model;

import java.util.List;

/**
 * A response to an interaction.
 */
public class InteractionResponse extends BaseModel {

    private Long responseId;
    private Long interactionId;
    private String responseDescription;
    private Long userId;
    private String type;
    private Integer likes;
    private Integer dislikes;
    private Boolean answer;
    private List<Attachment> attachments;

    public Long getResponseId() {
        return responseId;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public Integer getLikes() {
        return likes;
    }

    public Integer getDislikes() {
        return dislikes;
    }

    public Boolean getAnswer() {
        return answer;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
