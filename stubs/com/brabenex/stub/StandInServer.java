package com.brabenex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A stand-in for the back end, which can't be had here: a plain in-memory HTTP server that stores
 * what it is sent and computes each answer from it. It knows the caller by the requesterId header,
 * a user id. Its calls are registered by the *Routes classes beside it.
 */
public final class StandInServer {

    static final Gson GSON = new Gson();

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> interactions = new LinkedHashMap<>();
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    final Map<Long, JsonObject> responses = new LinkedHashMap<>();
    /** The subscribers or followers of each interaction, category and group, by its id. */
    private final Map<Long, Set<Long>> members = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private long lastId;
    final TaskRoutes tasks;

    private StandInServer() {
        new UserRoutes(this);
        new InteractionRoutes(this);
        new CategoryRoutes(this);
        new ResponseRoutes(this);
        new NotificationRoutes(this);
        new GroupRoutes(this);
        tasks = new TaskRoutes(this);
        new AnalysisRoutes(this);
    }

    /**
     * Listens on localhost at port, or at a free port for 0; getAddress() tells which.
     */
    public static HttpServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", standIn::dispatch);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in back end on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * Registers a call as "METHOD /path", where {} stands for an id.
     */
    void on(String route, Function<Req, Object> handler) {
        routes.put(route, handler);
    }

    /** Stores item in items under a new id, which it shows under idName. */
    JsonObject store(Map<Long, JsonObject> items, JsonObject item, String idName) {
        long id = ++lastId;
        item.addProperty(idName, id);
        items.put(id, item);
        return item;
    }

    /** The requester, who must be a user. */
    long requester(Req req) {
        String id = req.header("requesterId");
        if (id == null || !id.matches("\\d+") || !users.containsKey(Long.parseLong(id))) {
            throw new Fail(401, "requesterId must name a user");
        }
        return Long.parseLong(id);
    }

    /** A page of the users whose ids are given. */
    Object users(Req req, Set<Long> ids) {
        return page(req, users.values().stream().filter(user -> ids.contains(user.get("userId").getAsLong()))
                .collect(Collectors.toList()));
    }

    Set<Long> members(long id) {
        return members.computeIfAbsent(id, key -> new LinkedHashSet<>());
    }

    /** Adds or removes the user as a member of item, and shows the count under countName. */
    JsonObject join(JsonObject item, long id, long userId, boolean add, String countName) {
        if (add) {
            members(id).add(userId);
        } else {
            members(id).remove(userId);
        }
        item.addProperty(countName, members(id).size());
        return item;
    }

    static JsonObject find(Map<Long, JsonObject> items, long id, String what) {
        JsonObject item = items.get(id);
        if (item == null) {
            throw new Fail(404, "No such " + what + ": " + id);
        }
        return item;
    }

    static JsonObject remove(Map<Long, JsonObject> items, long id, String what) {
        JsonObject item = find(items, id, what);
        items.remove(id);
        return item;
    }

    /** Sets each of the named properties that the form gives. */
    static JsonObject update(JsonObject item, Req req, String... names) {
        for (String name : names) {
            if (req.f(name) != null) {
                item.addProperty(name, req.f(name));
            }
        }
        return item;
    }

    static String require(String value, String name) {
        if (value == null || value.isBlank()) {
            throw new Fail(400, name + " is required");
        }
        return value;
    }

    /** A property as text, or null where it is missing. */
    static String text(JsonObject item, String name) {
        JsonElement value = item.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The named properties that item has, joined by the separator. */
    static String joined(String separator, JsonObject item, String... names) {
        return Arrays.stream(names).map(name -> text(item, name)).filter(Objects::nonNull)
                .collect(Collectors.joining(separator));
    }

    /** Whether item has each property that the query names with the value it gives. */
    static boolean matches(JsonObject item, Req req, String... names) {
        for (String name : names) {
            if (req.q(name) != null && !req.q(name).equals(text(item, name))) {
                return false;
            }
        }
        return true;
    }

    static JsonObject reply(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject failure = reply(message, null);
        failure.addProperty("status", "error");
        return failure;
    }

    /** The items from start up to end (exclusive), with records the count of all. */
    static JsonObject page(Req req, List<? extends JsonElement> items) {
        int start = Math.max(0, req.q("start") == null ? 0 : Integer.parseInt(req.q("start")));
        int end = Math.min(items.size(), req.q("end") == null ? items.size() : Integer.parseInt(req.q("end")));
        JsonArray list = new JsonArray();
        items.subList(Math.min(start, end), end).forEach(list::add);
        JsonObject reply = reply(null, null);
        reply.add("list", list);
        reply.addProperty("records", items.size());
        return reply;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            Req req = new Req(exchange);
            answer = route(req).apply(req);
        } catch (Fail fail) {
            code = fail.code;
            answer = failure(fail.getMessage());
        } catch (NumberFormatException e) {
            code = 400;
            answer = failure("Not a number: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = failure(String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The route that matches the request with the fewest ids, which it fills in. */
    private Function<Req, Object> route(Req req) {
        String[] path = req.path.split("/");
        String best = null;
        for (String route : routes.keySet()) {
            String[] pattern = route.substring(route.indexOf(' ') + 1).split("/");
            if (route.startsWith(req.method + " ") && pattern.length == path.length && fits(pattern, path)
                    && (best == null || route.split("\\{}", -1).length < best.split("\\{}", -1).length)) {
                best = route;
            }
        }
        if (best == null) {
            throw new Fail(404, "No such call: " + req.method + " " + req.path);
        }
        String[] pattern = best.substring(best.indexOf(' ') + 1).split("/");
        for (int i = 0; i < path.length; i++) {
            if (pattern[i].equals("{}")) {
                req.ids.add(path[i]);
            }
        }
        return routes.get(best);
    }

    private static boolean fits(String[] pattern, String[] path) {
        for (int i = 0; i < path.length; i++) {
            if (!pattern[i].equals("{}") && !pattern[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }
}
