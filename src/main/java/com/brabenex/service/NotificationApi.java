/*
 * Wraps the notification endpoints, passing each request through the shared ApiClient.invokeAPI
 * with the requester, client and access tokens. Sending, listing, counting and marking as read are
 * independent calls, with the client as the only shared state. Unlike the other wrappers, several
 * calls decode a bare Boolean or Long rather than an envelope object.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.Notification;
import com.brabenex.client.model.VerveResponseNotificationList;

/**
 * The requester's notifications. A type is read, unread or all, and all where it is null.
 */
public class NotificationApi {

    private final ApiClient apiClient;

    public NotificationApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sends a notification from the requester to body's userId; userId and message are required.
     */
    public Boolean addNotification(String requesterId, String clientToken, Notification body, String accessToken)
            throws ApiException {
        // The notification goes as the JSON body, and the answer is decoded as a plain Boolean.
        return apiClient.invokeAPI("POST", "/notifications", params(), null, body, requesterId, clientToken,
                accessToken, Boolean.class);
    }

    /**
     * The requester's notifications of that type, newest first.
     */
    public VerveResponseNotificationList getNotifications(String type, Integer start, Integer end, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // type and the page bounds go as query parameters.
        return apiClient.invokeAPI("GET", "/notifications", params("type", type, "start", start, "end", end,
                "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseNotificationList.class);
    }

    /**
     * How many notifications of that type the requester has.
     */
    public Long notificationCount(String type, String requesterId, String clientToken, String accessToken)
            throws ApiException {
        // Sends only type as a query parameter and decodes the answer as a bare Long count, not a
        // list envelope.
        return apiClient.invokeAPI("GET", "/notifications/count", params("type", type), null, null, requesterId,
                clientToken, accessToken, Long.class);
    }

    public Boolean markNotificationAsRead(Long notificationId, String requesterId, String clientToken,
            String accessToken) throws ApiException {
        // Marks one notification by its id in the path.
        return apiClient.invokeAPI("PUT", "/notifications/" + notificationId + "/read", params(), null, null,
                requesterId, clientToken, accessToken, Boolean.class);
    }

    public Boolean markAllNotificationAsRead(String requesterId, String clientToken, String accessToken)
            throws ApiException {
        // Marks all of them; the path carries no id, so the requester alone decides which
        // notifications are affected.
        return apiClient.invokeAPI("PUT", "/notifications/read", params(), null, null, requesterId, clientToken,
                accessToken, Boolean.class);
    }
}
