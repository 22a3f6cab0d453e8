/*
 * Part of the stand-in API server (see StubServer): its state, held in memory. Loaded from the seed
 * file (a JSON object of named collections: accounts, eateries, groups, orders, wallets, ...); calls
 * change it and later calls see the change. Tokens given by the login live here too.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final JsonObject root;
    /** Sessions outlive a restart of the server in this process, as a real server's session store does. */
    private static final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    private Store(JsonObject root) {
        this.root = root;
    }

    public static Store load(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** A top-level object of the seed (for example "configs"). */
    public synchronized JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    /** A named collection; an empty one is made on first use. */
    public synchronized JsonArray collection(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String collection, Predicate<JsonObject> test) {
        for (JsonElement e : collection(collection)) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject byId(String collection, int id) {
        return find(collection, o -> o.has("id") && o.get("id").getAsInt() == id);
    }

    public synchronized JsonArray all(String collection, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : collection(collection)) {
            if (test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** Adds the object to the collection under a new id and returns it. */
    public synchronized JsonObject insert(String collection, JsonObject object) {
        object.addProperty("id", nextId++);
        collection(collection).add(object);
        return object;
    }

    public synchronized boolean remove(String collection, int id) {
        JsonArray array = collection(collection);
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Copies each field of changes onto target. */
    public synchronized JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!"id".equals(e.getKey())) target.add(e.getKey(), e.getValue());
        }
        return target;
    }

    /** A new random token bound to the account. */
    public synchronized String issueToken(int accountId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), accountId);
        return token.toString();
    }

    public synchronized JsonObject accountForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("accounts", id);
    }

    /** Ids of the eateries the account owns. */
    public List<Integer> eateryIdsOf(JsonObject account) {
        List<Integer> ids = new ArrayList<>();
        int owner = account.get("id").getAsInt();
        for (JsonElement e : all("eateries", o -> o.get("ownerId").getAsInt() == owner)) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }
}
