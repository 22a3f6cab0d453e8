/*
 * Part of the stand-in API server (see StubServer): one HTTP call, its path parameters, query,
 * JSON body and the account its X-Access-Token names, and the answers in the app's envelope:
 * {"data": ..., "pagination": ...} on success, {"errors": [{"code": .., "message": ..}]} on failure,
 * which is what the app's BaseResponse / ErrorResponse parsing reads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    public final HttpExchange exchange;
    public final Map<String, String> params = new HashMap<>();
    private final Store store;
    private JsonObject body;

    Call(HttpExchange exchange, Store store) {
        this.exchange = exchange;
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        return Integer.parseInt(params.get(name));
    }

    /** The decoded query parameter, or null. */
    public String query(String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The JSON object sent as body; an empty object when there is none. */
    public JsonObject body() throws IOException {
        if (body == null) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return body;
    }

    /** The account whose token the call carries, or null. */
    public JsonObject user() {
        return store.accountForToken(exchange.getRequestHeaders().getFirst("X-Access-Token"));
    }

    public void ok(JsonElement data) throws IOException {
        ok(data, data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0);
    }

    /** A page of a list of total entries. */
    public void ok(JsonElement data, int total) throws IOException {
        page(data, total, null);
    }

    /** A last page of a list, its nextUrl as the list's readers take the end (null, or "" for some). */
    public void page(JsonElement data, int total, String nextUrl) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        if (data != null && data.isJsonArray()) {
            JsonObject pagination = new JsonObject();
            pagination.addProperty("total", total);
            pagination.addProperty("nextUrl", nextUrl);
            envelope.add("pagination", pagination);
        }
        send(200, envelope);
    }

    public void error(int status, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject envelope = new JsonObject();
        envelope.add("errors", errors);
        send(status, envelope);
    }

    /** The answer for an id the store does not hold. */
    public void notFound(String what) throws IOException {
        error(404, 404, "Không tìm thấy " + what);
    }

    public void send(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Answers bytes of this type (a photo served back, for one), or 404 when there are none. */
    public void send(int status, String type, byte[] bytes) throws IOException {
        if (bytes == null) {
            notFound("ảnh " + exchange.getRequestURI().getPath());
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
