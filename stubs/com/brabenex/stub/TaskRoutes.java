package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.matches;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.text;
import static com.brabenex.stub.StandInServer.update;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end, in place of its workflow engine: one review task for each
 * interaction posted. An unassigned task belongs to every user's role.
 */
final class TaskRoutes {

    private final StandInServer server;
    private final Map<Long, JsonObject> tasks = new LinkedHashMap<>();

    TaskRoutes(StandInServer server) {
        this.server = server;
        server.on("GET /users/{}/tasks/{}", req -> reply(null, find(tasks, req.id(1), "task")));
        server.on("POST /tasks/{}/assign/{}", req -> {
            JsonObject task = find(tasks, req.id(0), "task");
            task.addProperty("assignedTo", req.id(1));
            return reply("Task assigned", update(task, req, "comment", "dueDate"));
        });
        server.on("POST /users/{}/tasks/{}/complete", req -> {
            JsonObject task = find(tasks, req.id(1), "task");
            task.addProperty("completed", true);
            return reply("Task completed", update(task, req, "transition", "comment"));
        });
        server.on("GET /users/{}/tasks", req -> list(req, task -> req.ids.get(0).equals(text(task, "assignedTo"))));
        server.on("GET /users/{}/tasks/roles", req -> list(req, task -> text(task, "assignedTo") == null));
        server.on("GET /users/{}/tasks/search", req -> list(req, task -> visible(req, task)
                && (req.q("searchString") == null
                        || text(task, "name").toLowerCase().contains(req.q("searchString").toLowerCase()))));
        server.on("GET /users/{}/entities/{}/tasks", req -> list(req, task -> visible(req, task)
                && req.ids.get(1).equals(text(task, "entityId"))));
    }

    /** Opens the review task of a new interaction. */
    void open(JsonObject interaction) {
        JsonObject task = new JsonObject();
        task.addProperty("entityId", interaction.get("interactionId").getAsLong());
        task.addProperty("name", "Review " + text(interaction, "interactionTitle"));
        task.addProperty("type", text(interaction, "interactionType"));
        String association = text(interaction, "association");
        task.addProperty("organizationId", association != null && association.matches("\\d+") ? Long.valueOf(association) : null);
        task.addProperty("completed", false);
        server.store(tasks, task, "taskId");
    }

    /** Whether the task is the path user's, or unassigned when the query searches by user roles. */
    private static boolean visible(Req req, JsonObject task) {
        return req.ids.get(0).equals(text(task, "assignedTo"))
                || "true".equals(req.q("searchByUserRoles")) && text(task, "assignedTo") == null;
    }

    private Object list(Req req, Predicate<JsonObject> test) {
        return page(req, tasks.values().stream().filter(test)
                .filter(task -> matches(task, req, "completed", "type", "organizationId"))
                .collect(Collectors.toList()));
    }
}
