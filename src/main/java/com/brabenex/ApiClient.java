/*
 * Builds one HTTP request per call from a base path, a path and query parameters, optional
 * identity headers and a body, then sends it on a shared HttpClient and reads a 2xx reply's JSON
 * into a class the caller gives. The body is form fields, a file upload or a JSON model. Service
 * classes build their query and form maps with params and pass them to invokeAPI. invokeAPI reads
 * basePath and the bearer token on every call, so setBasePath and setAccessToken affect only
 * requests made after them. Every failure reaches the caller as an ApiException.
 */
package com.brabenex;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

/**
 * Sends the Api classes' requests to the back end over HTTP and reads each JSON reply into its
 * model.
 */
public class ApiClient {

    /**
     * One Gson for request bodies and replies; unlike the one in BaseModel, it writes compact
     * JSON.
     */
    private static final Gson GSON = new Gson();

    /**
     * One HttpClient, reused by every call made on this instance.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Prefixed to every path by plain concatenation, and every caller's path begins with "/", so a
     * base ending in "/" would give a double slash.
     */
    private String basePath = "http://localhost:8080";
    /**
     * The bearer token, separate from the per-call accessToken header that invokeAPI takes as an
     * argument.
     */
    private String accessToken;

    /**
     * Returns this so calls can chain; the new base applies to every later call, including calls
     * from services already built on this client.
     */
    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Every later request carries this token as {@code Authorization: Bearer}; null sends none.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Names and values in pairs, as query parameters or form fields; a null value is left out.
     */
    public static Map<String, Object> params(Object... pairs) {
        // A LinkedHashMap keeps the pairs in call order, so query strings and form fields come out
        // in that order; a repeated name keeps its first position but takes its last value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps by two, with pairs[i] as the name and pairs[i + 1] as its value, so an odd number
        // of arguments throws ArrayIndexOutOfBoundsException. For example, params("start", 0,
        // "end", null) gives {start=0}.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    /**
     * Sends one request and reads its JSON reply into returnType.
     *
     * @param form form fields, sent as a multipart form when one of them is a File, else URL-encoded
     * @param body a model sent as JSON where form is null
     * @throws ApiException for a reply outside 2xx, or when no reply came
     */
    public <T> T invokeAPI(String method, String path, Map<String, Object> query, Map<String, Object> form,
            Object body, String requesterId, String clientToken, String accessToken, Class<T> returnType)
            throws ApiException {
        // "?" is added even when the query is empty, and query must not be null because encode
        // iterates it; URI.create throws an unchecked IllegalArgumentException for a malformed URL
        // before the try block.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(basePath + path + "?" + encode(query)));
        // Each of these headers is added only when its value is non-null.
        header(request, "requesterId", requesterId);
        header(request, "clientToken", clientToken);
        header(request, "accessToken", accessToken);
        // This can go out together with a per-call accessToken header; a token "abc" gives "Bearer
        // abc".
        header(request, "Authorization", this.accessToken == null ? null : "Bearer " + this.accessToken);
        try {
            // The body is chosen in a fixed order: a form holding any File goes multipart, any
            // other form goes URL-encoded, and body is sent as JSON only when form is null, so a
            // call that gives both drops body.
            if (form != null && form.values().stream().anyMatch(File.class::isInstance)) {
                // A random UUID as the boundary makes a clash with field or file content unlikely.
                String boundary = UUID.randomUUID().toString();
                request.header("Content-Type", "multipart/form-data; boundary=" + boundary);
                request.method(method, HttpRequest.BodyPublishers.ofByteArray(multipart(form, boundary)));
            } else if (form != null) {
                request.header("Content-Type", "application/x-www-form-urlencoded");
                request.method(method, HttpRequest.BodyPublishers.ofString(encode(form)));
            } else if (body != null) {
                request.header("Content-Type", "application/json");
                request.method(method, HttpRequest.BodyPublishers.ofString(GSON.toJson(body)));
            } else {
                // With neither a form nor a body, the request carries an empty body under whatever
                // method was given.
                request.method(method, HttpRequest.BodyPublishers.noBody());
            }
            // Blocks until the whole reply has been read as a string.
            HttpResponse<String> reply = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // Integer division groups status codes by hundreds: 201 gives 2 and passes, while 404
            // gives 4 and throws with the reply body kept.
            if (reply.statusCode() / 100 != 2) {
                throw new ApiException(reply.statusCode(), reply.body());
            }
            // Gson maps JSON fields onto returnType's fields by name; an empty body yields null,
            // not an object.
            return GSON.fromJson(reply.body(), returnType);
        } catch (IOException | InterruptedException e) {
            // Network failures and interruption both become an ApiException with code 0.
            throw new ApiException(e);
        }
    }

    /**
     * Skipping null values lets callers pass every optional header without checking it first.
     */
    private static void header(HttpRequest.Builder request, String name, String value) {
        if (value != null) {
            request.header(name, value);
        }
    }

    /**
     * Joins name=value pairs with "&" and URL-encodes each value in UTF-8 after String.valueOf;
     * {start=0, query="a b"} gives "start=0&query=a+b".
     */
    private static String encode(Map<String, Object> values) {
        StringJoiner joined = new StringJoiner("&");
        values.forEach((name, value) -> joined.add(name + "=" + URLEncoder.encode(String.valueOf(value),
                StandardCharsets.UTF_8)));
        return joined.toString();
    }

    /**
     * Builds the whole multipart body in memory: each field, in map order, opens with "--" plus
     * the boundary and a Content-Disposition line, and the body ends with the closing boundary
     * followed by "--".
     */
    private static byte[] multipart(Map<String, Object> form, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> field : form.entrySet()) {
            String disposition = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"";
            // A File part carries its file name and the octet-stream type, and the whole file is
            // read at once; an unreadable file throws IOException, which invokeAPI wraps.
            if (field.getValue() instanceof File) {
                File file = (File) field.getValue();
                out.writeBytes((disposition + "; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.writeBytes(Files.readAllBytes(file.toPath()));
            } else {
                // Any other value is written in its string form.
                out.writeBytes((disposition + "\r\n\r\n" + field.getValue()).getBytes(StandardCharsets.UTF_8));
            }
            // The CRLF ends each part's content before the next boundary.
            out.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.writeBytes(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
