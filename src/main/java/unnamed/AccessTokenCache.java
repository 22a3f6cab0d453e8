/*
 * Holds JSON objects in one process-wide concurrent map keyed by string; lookups return null for
 * unknown keys, and a put replaces any earlier value for that key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AccessTokenCache {
    public static final ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();

    public static final JSONObject getCachedToken(String accessToken) {
        return cache.get(accessToken);
    }

    public static final void putCachedToken(String key, JSONObject value) {
        cache.put(key, value);
    }
}
