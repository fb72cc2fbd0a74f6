/*
 * Wraps the workflow-task endpoints, most under a /users/{userId} path, through the given
 * ApiClient. Reads use GET, with the filters and the optional fields value as query parameters.
 * assignWFTask and completeWFTask POST their comment, transition and due date as URL-encoded form
 * fields, while fields stays in the query. Every call can send requesterId, clientToken and
 * accessToken headers, each left out when null.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.VerveResponseWFTask;
import com.brabenex.client.model.VerveResponseWFTaskList;

/**
 * Workflow tasks, such as the review that each new interaction opens. An unassigned task belongs
 * to every user's role. The lists take the filters completed, type and organizationId where given,
 * and page with start and end.
 */
public class BPMApi {

    /**
     * May be shared with other services made on the same client.
     */
    private final ApiClient apiClient;

    public BPMApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public VerveResponseWFTask getBPMTasks(Long userId, Long taskId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // Fetches one task by the two ids in the path; only fields goes in the query.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/tasks/" + taskId, params("fields", fields), null,
                null, requesterId, clientToken, accessToken, VerveResponseWFTask.class);
    }

    /**
     * Assigns the task to targetUserId, with the comment and due date.
     */
    public VerveResponseWFTask assignWFTask(Long targetUserId, Long taskId, String requesterId, String clientToken,
            String comment, Long dueDate, String fields, String accessToken) throws ApiException {
        // This path puts taskId before targetUserId, unlike the /users paths. dueDate goes out in
        // its decimal string form, so 5 is sent as "dueDate=5"; a null comment or dueDate is
        // dropped from the form.
        return apiClient.invokeAPI("POST", "/tasks/" + taskId + "/assign/" + targetUserId, params("fields", fields),
                params("comment", comment, "dueDate", dueDate), null, requesterId, clientToken, accessToken,
                VerveResponseWFTask.class);
    }

    /**
     * Completes the task with that transition and comment.
     */
    public VerveResponseWFTask completeWFTask(Long userId, Long taskId, String requesterId, String clientToken,
            String transition, String comment, String fields, String accessToken) throws ApiException {
        // transition and comment go as form fields in that order; with both null, an empty
        // URL-encoded body is still sent, because params always returns a map.
        return apiClient.invokeAPI("POST", "/users/" + userId + "/tasks/" + taskId + "/complete",
                params("fields", fields), params("transition", transition, "comment", comment), null, requesterId,
                clientToken, accessToken, VerveResponseWFTask.class);
    }

    /**
     * The tasks assigned to that user.
     */
    public VerveResponseWFTaskList getUserBPMTasks(Long userId, Boolean completed, Integer start, Integer end,
            String requesterId, String clientToken, String type, Long organizationId, String fields,
            String accessToken) throws ApiException {
        // String.valueOf writes completed as "true" or "false"; leaving it null removes that
        // filter entirely.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/tasks", params("completed", completed, "start", start,
                "end", end, "type", type, "organizationId", organizationId, "fields", fields), null, null, requesterId,
                clientToken, accessToken, VerveResponseWFTaskList.class);
    }

    /**
     * The tasks of that user's role: the unassigned ones.
     */
    public VerveResponseWFTaskList getUserRolesBPMTasks(Long userId, Boolean completed, Integer start, Integer end,
            String requesterId, String clientToken, String type, Long organizationId, String fields,
            String accessToken) throws ApiException {
        // Sends the same query as getUserBPMTasks; only the extra /roles path segment selects the
        // unassigned tasks.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/tasks/roles", params("completed", completed,
                "start", start, "end", end, "type", type, "organizationId", organizationId, "fields", fields), null,
                null, requesterId, clientToken, accessToken, VerveResponseWFTaskList.class);
    }

    /**
     * That user's tasks, and the unassigned ones too when searchByUserRoles, whose name holds
     * searchString in any case.
     */
    public VerveResponseWFTaskList getSearchTask(Long userId, String searchString, Boolean completed,
            Boolean searchByUserRoles, Integer start, Integer end, String requesterId, String clientToken, String type,
            Long organizationId, String fields, String accessToken) throws ApiException {
        // searchString passes through URLEncoder, so "open review" arrives as
        // "searchString=open+review".
        return apiClient.invokeAPI("GET", "/users/" + userId + "/tasks/search", params("searchString", searchString,
                "completed", completed, "searchByUserRoles", searchByUserRoles, "start", start, "end", end, "type",
                type, "organizationId", organizationId, "fields", fields), null, null, requesterId, clientToken,
                accessToken, VerveResponseWFTaskList.class);
    }

    /**
     * The tasks on that entity, chosen as in getSearchTask.
     */
    public VerveResponseWFTaskList getTasksByEntity(Long userId, Long entityId, Boolean completed,
            Boolean searchByUserRoles, Integer start, Integer end, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // Unlike the other lists, this takes no type or organizationId filter, and entityId sits
        // in the path rather than the query.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/entities/" + entityId + "/tasks",
                params("completed", completed, "searchByUserRoles", searchByUserRoles, "start", start, "end", end,
                        "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseWFTaskList.class);
    }
}
