package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.matches;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.remove;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;
import static com.brabenex.stub.StandInServer.update;

import com.google.gson.JsonObject;

import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end: interaction categories and their subscribers.
 */
final class CategoryRoutes {

    private final StandInServer server;

    CategoryRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /categories", req -> {
            JsonObject category = req.body().deepCopy();
            require(text(category, "categoryName"), "categoryName");
            category.addProperty("subscribers", 0);
            return reply("Category created", server.store(server.categories, category, "categoryId"));
        });
        server.on("PUT /categories/{}", req -> reply("Category updated",
                update(category(req), req, "categoryName", "categoryDescription")));
        server.on("DELETE /categories/{}", req -> reply("Category deleted",
                remove(server.categories, req.id(0), "category")));
        server.on("GET /categories", req -> list(req, category -> true));
        server.on("POST /categories/{}/subscribe", req -> reply("Subscribed",
                server.join(category(req), req.id(0), server.requester(req), true, "subscribers")));
        server.on("DELETE /categories/{}/subscribe", req -> reply("Unsubscribed",
                server.join(category(req), req.id(0), server.requester(req), false, "subscribers")));
        server.on("GET /users/{}/categories", req -> {
            long userId = req.id(0);
            return list(req, category -> server.members(category.get("categoryId").getAsLong()).contains(userId));
        });
    }

    private JsonObject category(Req req) {
        return find(server.categories, req.id(0), "category");
    }

    private Object list(Req req, Predicate<JsonObject> test) {
        return page(req, server.categories.values().stream().filter(test)
                .filter(category -> matches(category, req, "interactionType", "association"))
                .collect(Collectors.toList()));
    }
}
