/*
 * Task model read from BPMApi replies. dueDate is a Long, the same type assignWFTask sends. type,
 * organizationId and comment have no getters but appear in toString. Boxed fields such as
 * completed read as null when the JSON omits them, so unboxing them without a check throws.
 */
package com.brabenex.client.model;

/**
 * A workflow task on an entity, such as the review of an interaction.
 */
public class WFTask extends BaseModel {

    private Long taskId;
    private String name;
    private Long entityId;
    private String type;
    private Long organizationId;
    private Long assignedTo;
    private Boolean completed;
    private String transition;
    private String comment;
    private Long dueDate;

    public Long getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public Long getEntityId() {
        return entityId;
    }

    public Long getAssignedTo() {
        return assignedTo;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public String getTransition() {
        return transition;
    }

    public Long getDueDate() {
        return dueDate;
    }
}
