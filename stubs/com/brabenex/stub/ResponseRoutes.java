package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.remove;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end: the responses to interactions, their likes and the answer.
 */
final class ResponseRoutes {

    private final StandInServer server;
    /** The votes on each response: true for a like, false for a dislike, by user. */
    private final Map<Long, Map<Long, Boolean>> votes = new HashMap<>();

    ResponseRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /interactions/{}/responses", req -> {
            JsonObject body = req.body();
            return add(req, text(body, "responseDescription"), text(body, "type"), body.get("attachments"));
        });
        server.on("POST /interactions/{}/responses/attached", req ->
                add(req, req.q("interactionResponse"), req.q("type"), req.json));
        server.on("PUT /responses/{}", req -> {
            JsonObject response = find(server.responses, req.id(0), "response");
            response.addProperty("responseDescription", require(req.f("response"), "response"));
            return reply("Response updated", response);
        });
        server.on("DELETE /responses/{}", req -> reply("Response deleted",
                remove(server.responses, req.id(0), "response")));
        server.on("POST /interactions/{}/responses/{}/like", req -> vote(req, true));
        server.on("POST /interactions/{}/responses/{}/dislike", req -> vote(req, false));
        server.on("POST /interactions/{}/responses/{}/answer", req -> mark(req, true));
        server.on("DELETE /interactions/{}/responses/{}/answer", req -> mark(req, false));
        server.on("GET /interactions/{}/responses", req -> {
            find(server.interactions, req.id(0), "interaction");
            return page(req, server.responses.values().stream()
                    .filter(response -> response.get("interactionId").getAsLong() == req.id(0))
                    .collect(Collectors.toList()));
        });
    }

    private Object add(Req req, String text, String type, JsonElement attachments) {
        find(server.interactions, req.id(0), "interaction");
        JsonObject response = new JsonObject();
        response.addProperty("interactionId", req.id(0));
        response.addProperty("userId", server.requester(req));
        response.addProperty("responseDescription", require(text, "responseDescription"));
        response.addProperty("type", type);
        response.add("attachments", attachments);
        response.addProperty("likes", 0);
        response.addProperty("dislikes", 0);
        response.addProperty("answer", false);
        return reply("Response added", server.store(server.responses, response, "responseId"));
    }

    /** The response of the path's interaction. */
    private JsonObject response(Req req) {
        find(server.interactions, req.id(0), "interaction");
        JsonObject response = find(server.responses, req.id(1), "response");
        if (response.get("interactionId").getAsLong() != req.id(0)) {
            throw new Fail(404, "No such response of interaction " + req.id(0) + ": " + req.id(1));
        }
        return response;
    }

    private Object vote(Req req, boolean like) {
        JsonObject response = response(req);
        Map<Long, Boolean> byUser = votes.computeIfAbsent(req.id(1), id -> new HashMap<>());
        byUser.put(server.requester(req), like);
        response.addProperty("likes", byUser.values().stream().filter(vote -> vote).count());
        response.addProperty("dislikes", byUser.values().stream().filter(vote -> !vote).count());
        return reply(like ? "Liked" : "Disliked", response);
    }

    /** Makes the response the interaction's answer, or undoes that where it is the answer. */
    private Object mark(Req req, boolean answer) {
        JsonObject response = response(req);
        if (answer || response.get("answer").getAsBoolean()) {
            server.responses.values().stream()
                    .filter(other -> other.get("interactionId").getAsLong() == req.id(0))
                    .forEach(other -> other.addProperty("answer", false));
            response.addProperty("answer", answer);
            server.interactions.get(req.id(0)).addProperty("interactionStatus", answer ? "ANSWERED" : "OPEN");
        }
        return reply(answer ? "Marked as the answer" : "Unmarked as the answer", response);
    }
}
