package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.joined;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.remove;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;
import static com.brabenex.stub.StandInServer.update;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end: groups, their followers and ideas.
 */
final class GroupRoutes {

    private final StandInServer server;
    private final Map<Long, JsonObject> groups = new LinkedHashMap<>();

    GroupRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /groups", req -> {
            JsonObject group = req.body().deepCopy();
            require(text(group, "title"), "title");
            group.addProperty("userId", server.requester(req));
            group.addProperty("followers", 0);
            return reply("Group created", server.store(groups, group, "groupId"));
        });
        server.on("PUT /groups/{}", req -> reply("Group updated", update(group(req), req, "title", "description")));
        server.on("DELETE /groups/{}", req -> reply("Group deleted", remove(groups, req.id(0), "group")));
        server.on("POST /groups/{}/follow", req -> reply("Following",
                server.join(group(req), req.id(0), server.requester(req), true, "followers")));
        server.on("DELETE /groups/{}/follow", req -> reply("Not following",
                server.join(group(req), req.id(0), server.requester(req), false, "followers")));
        server.on("GET /groups", req -> list(req, group -> true));
        server.on("GET /groups/recommended", req -> {
            long requester = server.requester(req);
            return page(req, groups.values().stream()
                    .filter(group -> group.get("userId").getAsLong() != requester && !followers(group).contains(requester))
                    .sorted(Comparator.comparingInt((JsonObject group) -> followers(group).size()).reversed())
                    .collect(Collectors.toList()));
        });
        server.on("GET /users/{}/groups", req -> {
            long userId = req.id(0);
            return list(req, group -> followers(group).contains(userId));
        });
        server.on("GET /groups/search", req -> {
            String query = require(req.q("query"), "query").toLowerCase();
            return list(req, group -> joined(" ", group, "title", "description").toLowerCase()
                    .contains(query));
        });
        server.on("GET /groups/{}/followers", req -> server.users(req, followers(group(req))));
        server.on("GET /groups/{}/ideas", req -> {
            String groupId = text(group(req), "groupId");
            return page(req, server.interactions.values().stream()
                    .filter(interaction -> groupId.equals(text(interaction, "groupId"))).collect(Collectors.toList()));
        });
    }

    private JsonObject group(Req req) {
        return find(groups, req.id(0), "group");
    }

    private Set<Long> followers(JsonObject group) {
        return server.members(group.get("groupId").getAsLong());
    }

    private Object list(Req req, Predicate<JsonObject> test) {
        return page(req, groups.values().stream().filter(test).collect(Collectors.toList()));
    }
}
