package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in back end: notifications from one user to another, read or unread.
 */
final class NotificationRoutes {

    private final StandInServer server;
    private final Map<Long, JsonObject> notifications = new LinkedHashMap<>();

    NotificationRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /notifications", req -> {
            JsonObject notification = req.body().deepCopy();
            require(text(notification, "userId"), "userId");
            require(text(notification, "message"), "message");
            notification.addProperty("senderId", server.requester(req));
            notification.addProperty("read", false);
            notification.addProperty("createdDate", System.currentTimeMillis());
            server.store(notifications, notification, "notificationId");
            return true;
        });
        server.on("GET /notifications", req -> page(req, requesters(req)));
        server.on("GET /notifications/count", req -> (long) requesters(req).size());
        server.on("PUT /notifications/{}/read", req -> {
            JsonObject notification = notifications.get(req.id(0));
            if (notification == null || !notification.get("userId").getAsString()
                    .equals(String.valueOf(server.requester(req)))) {
                throw new Fail(404, "No such notification: " + req.id(0));
            }
            notification.addProperty("read", true);
            return true;
        });
        server.on("PUT /notifications/read", req -> {
            requesters(req).forEach(notification -> notification.addProperty("read", true));
            return true;
        });
    }

    /** The requester's notifications of the query's type (read, unread or all), newest first. */
    private List<JsonObject> requesters(Req req) {
        String type = req.q("type") == null ? "all" : req.q("type");
        if (!type.matches("read|unread|all")) {
            throw new Fail(400, "type must be read, unread or all");
        }
        String requester = String.valueOf(server.requester(req));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notification : notifications.values()) {
            boolean read = notification.get("read").getAsBoolean();
            if (requester.equals(notification.get("userId").getAsString())
                    && (type.equals("all") || read == type.equals("read"))) {
                found.add(0, notification);
            }
        }
        return found;
    }
}
