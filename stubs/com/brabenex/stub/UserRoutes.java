package com.brabenex.stub;

import static com.brabenex.stub.StandInServer.remove;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;
import static com.brabenex.stub.StandInServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in back end: users, their sessions, associations and device tokens.
 */
final class UserRoutes {

    private static final String[] PROFILE = {"firstName", "middleName", "lastName", "birthDay", "birthMonth",
            "birthYear", "additionInformation"};

    private final StandInServer server;
    private final Map<Long, String> passwords = new HashMap<>();
    /** The user of each live access token. */
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, JsonObject> associations = new LinkedHashMap<>();
    /** Each user's device tokens, with their types. */
    private final Map<Long, Map<String, String>> devices = new HashMap<>();

    UserRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /users", this::addUser);
        server.on("POST /users/authenticate", this::authenticate);
        server.on("POST /users/logout", this::logout);
        server.on("PUT /users/password", this::changePassword);
        server.on("DELETE /users/{}", this::deleteUser);
        server.on("POST /users/devices", req -> {
            devices.computeIfAbsent(server.requester(req), id -> new HashMap<>())
                    .put(require(req.f("registeredId"), "registeredId"), req.f("type"));
            return true;
        });
        server.on("POST /associations", this::createAssociation);
        server.on("GET /associations", req -> {
            String owner = String.valueOf(server.requester(req));
            List<JsonObject> own = new ArrayList<>();
            associations.values().stream().filter(a -> owner.equals(text(a, "userId"))).forEach(own::add);
            return page(req, own);
        });
    }

    private Object addUser(Req req) {
        JsonObject user = new JsonObject();
        for (String name : new String[] {"screenName", "emailId", "password"}) {
            require(req.f(name), name);
        }
        for (JsonObject other : server.users.values()) {
            for (String name : new String[] {"screenName", "emailId"}) {
                if (req.f(name).equalsIgnoreCase(text(other, name))) {
                    throw new Fail(400, name + " " + req.f(name) + " is taken");
                }
            }
        }
        user.addProperty("screenName", req.f("screenName"));
        user.addProperty("emailId", req.f("emailId"));
        for (String name : PROFILE) {
            user.addProperty(name, req.f(name));
        }
        server.store(server.users, user, "userId");
        passwords.put(user.get("userId").getAsLong(), req.f("password"));
        return reply("User added", user);
    }

    private Object authenticate(Req req) {
        for (JsonObject user : server.users.values()) {
            long id = user.get("userId").getAsLong();
            if ((user.get("emailId").getAsString().equalsIgnoreCase(req.f("userName"))
                    || user.get("screenName").getAsString().equalsIgnoreCase(req.f("userName")))
                    && passwords.get(id).equals(req.f("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, id);
                JsonObject signedIn = user.deepCopy();
                signedIn.addProperty("accessToken", token);
                return signedIn;
            }
        }
        throw new Fail(401, "Wrong user name or password");
    }

    private Object logout(Req req) {
        String token = req.header("accessToken");
        String bearer = req.header("Authorization");
        if (token == null && bearer != null && bearer.startsWith("Bearer ")) {
            token = bearer.substring(7);
        }
        return token != null && sessions.remove(token) != null;
    }

    private Object changePassword(Req req) {
        long id = server.requester(req);
        if (!passwords.get(id).equals(req.f("currentPassword"))) {
            return false;
        }
        passwords.put(id, require(req.f("newPassword"), "newPassword"));
        return true;
    }

    private Object deleteUser(Req req) {
        JsonObject user = remove(server.users, req.id(0), "user");
        passwords.remove(req.id(0));
        sessions.values().removeIf(id -> id == req.id(0));
        return reply("User " + text(user, "screenName") + " deleted", user);
    }

    private Object createAssociation(Req req) {
        JsonObject association = new JsonObject();
        association.addProperty("userId", server.requester(req));
        association.addProperty("name", require(req.f("name"), "name"));
        return reply("Association created", server.store(associations, association, "associationId"));
    }
}
