/*
 * Converts a JSONObject into an Android Bundle, key by key. jsonToBundle skips JSON nulls and
 * turns nested objects into nested Bundles by recursion. Every other value goes to the
 * BundlePutter registered in the static converters map for that value's exact class. Booleans,
 * integers, longs, doubles, strings and JSONArrays of strings are stored with the matching Bundle
 * put call, and any other class throws IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BundleConverter {
    /**
     * Keyed by exact runtime class, not by subtype, so a value whose class is not one of these
     * keys falls through to the unsupported-type error in jsonToBundle. The map is public and
     * mutable, so entries added or replaced at runtime take effect on the next lookup.
     */
    public static final Map<Class<?>, BundlePutter> converters = new HashMap<>();

    static {
        converters.put(Boolean.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putBoolean(key, (Boolean) value);
            }
        });
        converters.put(Integer.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putInt(key, (Integer) value);
            }
        });
        converters.put(Long.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putLong(key, (Long) value);
            }
        });
        converters.put(Double.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putDouble(key, (Double) value);
            }
        });
        converters.put(String.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putString(key, (String) value);
            }
        });
        // A String[] value is rejected outright; only a JSONArray of strings becomes a string
        // list.
        converters.put(String[].class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                throw new IllegalArgumentException("Unexpected type from JSON");
            }
        });
        converters.put(JSONArray.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                JSONArray jsonArray = (JSONArray) value;
                List<String> list = new ArrayList<String>();
                // An empty JSONArray still stores an empty ArrayList under the key, so the key is
                // present after conversion rather than missing.
                if (jsonArray.length() == 0) {
                    bundle.putStringArrayList(key, (ArrayList<String>) list);
                } else {
                    int count = jsonArray.length();
                    for (int i = 0; i < count; i++) {
                        Object element = jsonArray.get(i);
                        // Every element must be a String. ["a","b"] becomes a two-item list, while
                        // ["a", 1] throws on the Integer. A JSON null element comes back as
                        // JSONObject.NULL and throws as well.
                        if (!(element instanceof String)) {
                            throw new IllegalArgumentException("Unexpected type in an array: " + element.getClass());
                        }
                        list.add((String) element);
                    }
                    bundle.putStringArrayList(key, (ArrayList<String>) list);
                }
            }
        });

    }

    /**
     * Walks the keys in the order jsonObject.keys() yields them, writing into a fresh Bundle.
     * Example: {"a":true,"b":{"c":"x"},"d":null} gives a=true and b=Bundle{c="x"}, with no entry
     * for d. Any failure propagates as an exception, and the partly filled bundle is not returned.
     */
    public static final Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        final Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);

            // Handle null values
            if (value == JSONObject.NULL) continue;

            // Handle JSONObjects recursively
            if (value instanceof JSONObject) {
                // Nesting depth is limited only by the call stack, since each nested object adds
                // one recursive call.
                bundle.putBundle(key, jsonToBundle((JSONObject) value));
                continue;
            }

            // Look up the appropriate converter
            BundlePutter putter = converters.get(value.getClass());
            if (putter != null) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                putter.putValue(bundle, key, value);
            } else {
                // A JSON value whose class has no converter stops the whole conversion here, for
                // example a number whose boxed class is not Integer, Long or Double.
                throw new IllegalArgumentException("Unsupported type: " + value.getClass());
            }
        }

        return bundle;
    }

    public interface BundlePutter {
        void putValue(Bundle bundle, String key, Object value) throws JSONException;
    }

}
