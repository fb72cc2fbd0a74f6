/*
 * Wraps the group endpoints through the given ApiClient, one method per call. createGroup is the
 * only method that sends a JSON body, serialized from its Group. updateGroup sends title and
 * description as URL-encoded form fields, and the other methods send no body. followGroup and
 * unfollowGroup share one path and differ only in using POST or DELETE. Every method can pass
 * requesterId, clientToken and accessToken headers and an optional fields query parameter, each
 * left out when null.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.Group;
import com.brabenex.client.model.VerveResponseGroup;
import com.brabenex.client.model.VerveResponseGroupList;
import com.brabenex.client.model.VerveResponseInteractionList;
import com.brabenex.client.model.VerveResponseUserList;

/**
 * Groups, their followers and ideas. The lists page with start and end.
 */
public class GroupApi {

    /**
     * May be shared with other services made on the same client.
     */
    private final ApiClient apiClient;

    public GroupApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creates a group owned by the requester; its title is required.
     */
    public VerveResponseGroup createGroup(String requesterId, String clientToken, Group body, String accessToken)
            throws ApiException {
        // body goes to invokeAPI with form null, so Gson writes the Group as JSON and leaves out
        // its null fields; a null body sends no content at all.
        return apiClient.invokeAPI("POST", "/groups", params(), null, body, requesterId, clientToken, accessToken,
                VerveResponseGroup.class);
    }

    /**
     * Changes the title and description that are given.
     */
    public VerveResponseGroup updateGroup(Long groupId, String title, String description, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // A null title or description is dropped by params: for title "News" and description null,
        // the body is "title=News", and with both null an empty form is still sent.
        return apiClient.invokeAPI("PUT", "/groups/" + groupId, params("fields", fields), params("title", title,
                "description", description), null, requesterId, clientToken, accessToken, VerveResponseGroup.class);
    }

    public VerveResponseGroup deleteGroup(Long groupId, String requesterId, String clientToken, String fields,
            String accessToken) throws ApiException {
        // Uses DELETE with no body, and the reply is read as a single-group envelope.
        return apiClient.invokeAPI("DELETE", "/groups/" + groupId, params("fields", fields), null, null, requesterId,
                clientToken, accessToken, VerveResponseGroup.class);
    }

    /**
     * Adds the requester to the group's followers.
     */
    public VerveResponseGroup followGroup(Long groupId, String requesterId, String clientToken, String fields,
            String accessToken) throws ApiException {
        // POST with no body, to the same path that unfollowGroup sends DELETE to.
        return apiClient.invokeAPI("POST", "/groups/" + groupId + "/follow", params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseGroup.class);
    }

    /**
     * Undoes followGroup on the same /follow path; only the HTTP method differs.
     */
    public VerveResponseGroup unfollowGroup(Long groupId, String requesterId, String clientToken, String fields,
            String accessToken) throws ApiException {
        return apiClient.invokeAPI("DELETE", "/groups/" + groupId + "/follow", params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseGroup.class);
    }

    public VerveResponseGroupList getGroups(Integer start, Integer end, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // start and end go as query parameters when given; for start 0 and end 10, the URL ends in
        // "/groups?start=0&end=10".
        return apiClient.invokeAPI("GET", "/groups", params("start", start, "end", end, "fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseGroupList.class);
    }

    /**
     * The groups that the requester neither owns nor follows, most followers first.
     */
    public VerveResponseGroupList getRecommendationGroup(Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // Sends the same paging query as getGroups, on its own path.
        return apiClient.invokeAPI("GET", "/groups/recommended", params("start", start, "end", end, "fields", fields),
                null, null, requesterId, clientToken, accessToken, VerveResponseGroupList.class);
    }

    /**
     * The groups that user follows.
     */
    public VerveResponseGroupList getUserFollowingGroups(Long userId, Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // The user comes from the path, not from requesterId.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/groups", params("start", start, "end", end,
                "fields", fields), null, null, requesterId, clientToken, accessToken, VerveResponseGroupList.class);
    }

    /**
     * The groups that hold query in their title or description, in any case.
     */
    public VerveResponseGroupList searchGroups(String query, Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // query is URL-encoded, so "book club" is sent as "query=book+club".
        return apiClient.invokeAPI("GET", "/groups/search", params("query", query, "start", start, "end", end,
                "fields", fields), null, null, requesterId, clientToken, accessToken, VerveResponseGroupList.class);
    }

    /**
     * The path is under /groups, but the reply is read into a user list envelope rather than a
     * group one.
     */
    public VerveResponseUserList getGroupFollowers(Long groupId, Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        return apiClient.invokeAPI("GET", "/groups/" + groupId + "/followers", params("start", start, "end", end,
                "fields", fields), null, null, requesterId, clientToken, accessToken, VerveResponseUserList.class);
    }

    /**
     * The interactions posted in the group.
     */
    public VerveResponseInteractionList getGroupIdeas(Long groupId, Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // The group's posts are read into an interaction list envelope.
        return apiClient.invokeAPI("GET", "/groups/" + groupId + "/ideas", params("start", start, "end", end,
                "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionList.class);
    }
}
