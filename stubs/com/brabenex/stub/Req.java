package com.brabenex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in back end: one request, with its path ids, query, form fields, uploaded
 * files and JSON body.
 */
final class Req {

    private static final Pattern NAMES = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    final String method;
    final String path;
    final List<String> ids = new ArrayList<>();
    final Map<String, String> query;
    final Map<String, String> form = new HashMap<>();
    /** Uploaded files by field name; the form holds their file names. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Headers headers;
    /** The JSON body, or null. */
    JsonElement json;

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
        query = decode(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decode(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        }
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String q(String name) {
        return query.get(name);
    }

    String f(String name) {
        return form.get(name);
    }

    /** The path id at index i; one that is no number names nothing. */
    long id(int i) {
        try {
            return Long.parseLong(ids.get(i));
        } catch (NumberFormatException e) {
            throw new Fail(404, "No such id: " + ids.get(i));
        }
    }

    JsonObject body() {
        if (json == null || !json.isJsonObject()) {
            throw new Fail(400, "A JSON object is required as the body");
        }
        return json.getAsJsonObject();
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    /** The UTF-8 text of what is kept one char a byte. */
    private static String utf8(String bytes) {
        return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Reads the parts of a multipart body, kept one char a byte. */
    private void multipart(String body, String boundary) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            Matcher names = NAMES.matcher(part);
            if (split < 0 || !names.find()) {
                continue;
            }
            String content = part.substring(split + 4, part.length() - 2);
            if (names.group(3) != null) {
                form.put(names.group(1), utf8(names.group(3)));
                files.put(names.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(names.group(1), utf8(content));
            }
        }
    }
}
