package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.joined;
import static com.brabenex.stub.StandInServer.matches;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.remove;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;
import static com.brabenex.stub.StandInServer.update;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Part of the stand-in back end: interactions, their subscribers and lists; categories and
 * responses are in CategoryRoutes and ResponseRoutes.
 */
final class InteractionRoutes {

    private final StandInServer server;

    InteractionRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /interactions", req -> {
            JsonObject body = req.body();
            return reply("Interaction added", add(req, text(body, "title"), text(body, "description"),
                    text(body, "type"), text(body, "categoryId"), text(body, "association"), text(body, "groupId")));
        });
        server.on("POST /interactions/upload", req -> {
            JsonObject interaction = add(req, req.f("interactionTitle"), req.f("interactionDescription"),
                    req.f("interactionType"), req.f("categoryId"), req.f("association"), null);
            if (req.files.containsKey("interactionImage")) {
                interaction.addProperty("imageName", req.f("interactionImage"));
                interaction.addProperty("imageSize", req.files.get("interactionImage").length);
            }
            return reply("Interaction added", interaction);
        });
        server.on("GET /interactions/{}", req -> {
            JsonObject reply = reply(null, interaction(req));
            reply.addProperty("records", 1);
            return reply;
        });
        server.on("PUT /interactions/{}", req -> reply("Interaction updated",
                update(interaction(req), req, "interactionTitle", "interactionDescription")));
        server.on("DELETE /interactions/{}", req -> {
            JsonObject interaction = remove(server.interactions, req.id(0), "interaction");
            server.responses.values().removeIf(response -> response.get("interactionId").getAsLong() == req.id(0));
            return reply("Interaction deleted", interaction);
        });
        server.on("PUT /interactions/{}/category/{}", req -> {
            JsonObject interaction = interaction(req);
            find(server.categories, req.id(1), "category");
            interaction.addProperty("categoryId", req.id(1));
            return reply("Category changed", interaction);
        });
        server.on("PUT /interactions/{}/type", req -> {
            JsonObject interaction = interaction(req);
            interaction.addProperty("interactionType", require(req.f("interactionType"), "interactionType"));
            return reply("Type changed", interaction);
        });
        server.on("POST /interactions/{}/subscribe", req -> reply("Subscribed",
                server.join(interaction(req), req.id(0), server.requester(req), true, "subscribers")));
        server.on("DELETE /interactions/{}/subscribe", req -> reply("Unsubscribed",
                server.join(interaction(req), req.id(0), server.requester(req), false, "subscribers")));
        lists();
    }

    private void lists() {
        server.on("GET /users/{}/interactions", req -> {
            long userId = req.id(0);
            return list(req, i -> author(i) == userId);
        });
        server.on("GET /users/{}/interactions/subscribed", req -> {
            long userId = req.id(0);
            return list(req, i -> subscribers(i).contains(userId));
        });
        server.on("GET /interactions/feed", req -> {
            long requester = server.requester(req);
            return list(req, i -> category(i) != null && server.members(category(i)).contains(requester));
        });
        server.on("GET /interactions/friends", req -> {
            Set<Long> friends = friends(server.requester(req));
            return list(req, i -> friends.contains(author(i)));
        });
        server.on("GET /interactions/search", req -> {
            String searchText = require(req.q("searchText"), "searchText").toLowerCase();
            return list(req, i -> content(i).toLowerCase().contains(searchText));
        });
        server.on("GET /interactions/recommended", req -> recommend(req, server.requester(req)));
        server.on("GET /users/{}/interactions/recommended", req -> recommend(req, req.id(0)));
        server.on("GET /interactions/{}/users", req -> {
            JsonObject interaction = interaction(req);
            Set<Long> users = new HashSet<>();
            Long category = category(interaction);
            if (category != null) {
                users.addAll(server.members(category));
            }
            for (JsonObject response : server.responses.values()) {
                JsonObject other = server.interactions.get(response.get("interactionId").getAsLong());
                if (other == interaction || category != null && category.equals(category(other))) {
                    users.add(response.get("userId").getAsLong());
                }
            }
            users.remove(author(interaction));
            return server.users(req, users);
        });
    }

    /** The title and the description of an interaction as two sentences, which search and text analysis read. */
    static String content(JsonObject interaction) {
        return joined(". ", interaction, "interactionTitle", "interactionDescription");
    }

    private JsonObject add(Req req, String title, String description, String type, String categoryId,
            String association, String groupId) {
        JsonObject interaction = new JsonObject();
        interaction.addProperty("userId", server.requester(req));
        interaction.addProperty("interactionTitle", require(title, "title"));
        interaction.addProperty("interactionDescription", description);
        interaction.addProperty("interactionType", type);
        interaction.addProperty("categoryId", categoryId == null ? null : Long.valueOf(categoryId));
        interaction.addProperty("association", association);
        interaction.addProperty("groupId", groupId == null ? null : Long.valueOf(groupId));
        interaction.addProperty("interactionStatus", "OPEN");
        interaction.addProperty("subscribers", 0);
        interaction.addProperty("createdDate", System.currentTimeMillis());
        server.store(server.interactions, interaction, "interactionId");
        server.tasks.open(interaction);
        return interaction;
    }

    private JsonObject interaction(Req req) {
        return find(server.interactions, req.id(0), "interaction");
    }

    private static Long category(JsonObject interaction) {
        String category = text(interaction, "categoryId");
        return category == null ? null : Long.valueOf(category);
    }

    private static long author(JsonObject interaction) {
        return interaction.get("userId").getAsLong();
    }

    private Set<Long> subscribers(JsonObject interaction) {
        return server.members(interaction.get("interactionId").getAsLong());
    }

    /** The interactions that pass the test and the query's filters, a page of them. */
    private Object list(Req req, Predicate<JsonObject> test) {
        return page(req, filtered(req, test).collect(Collectors.toList()));
    }

    private Stream<JsonObject> filtered(Req req, Predicate<JsonObject> test) {
        return server.interactions.values().stream().filter(test)
                .filter(i -> matches(i, req, "interactionStatus", "interactionType", "categoryId", "association"));
    }

    private Object recommend(Req req, long userId) {
        List<JsonObject> found = filtered(req, i -> author(i) != userId && !subscribers(i).contains(userId))
                .sorted(Comparator.comparingInt((JsonObject i) -> subscribers(i).size()).reversed())
                .collect(Collectors.toList());
        return page(req, found);
    }

    /** The users who responded to the user's interactions, or to whose interactions the user responded. */
    private Set<Long> friends(long userId) {
        Set<Long> friends = new HashSet<>();
        for (JsonObject response : server.responses.values()) {
            long author = author(server.interactions.get(response.get("interactionId").getAsLong()));
            long responder = response.get("userId").getAsLong();
            if (author == userId) {
                friends.add(responder);
            }
            if (responder == userId) {
                friends.add(author);
            }
        }
        friends.remove(userId);
        return friends;
    }
}
