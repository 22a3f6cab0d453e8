/*
 * Turns Open Graph action properties into org.json values. toJson walks the action's keys and
 * hands each value to toJsonValue. That method recurses through toJsonObject and toJsonArray for
 * nested objects and lists, and calls the given PhotoConverter for photos. Values it cannot
 * convert come back as null, and JSONObject.put then leaves their key out.
 */
package unnamed;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts Open Graph share content into JSON.
 */
public final class ShareJsonUtil {

    public static final ShareJsonUtil INSTANCE = new ShareJsonUtil();

    public static final JSONObject toJson(
            ShareOpenGraphAction action,
            PhotoConverter photoConverter) throws JSONException {
        // A null action yields null, not an empty object.
        if (action == null) {
            return null;
        }
        JSONObject result = new JSONObject();

        Set<String> keys = action.d();
        for (String key : keys) {
            Object value = action.a(key);
            Object jsonValue = toJsonValue(value, photoConverter);
            // put throws JSONException for a NaN or infinite number, and here that escapes toJson;
            // put with a null value removes the key.
            result.put(key, jsonValue);
        }
        return result;
    }

    public static final Object toJsonValue(
            Object value,
            PhotoConverter photoConverter) throws JSONException {
        if (value == null) {
            // An explicit null is kept as JSONObject.NULL, unlike unconvertible values, which
            // become null and are dropped from objects.
            return JSONObject.NULL;
        }
        Class<?> valueClass = value.getClass();
        // These classes are final, so the checks match exact types; Short, Byte, Character and any
        // other type fall through to null.
        if (String.class.isAssignableFrom(valueClass) ||
                Boolean.class.isAssignableFrom(valueClass) ||
                Double.class.isAssignableFrom(valueClass) ||
                Float.class.isAssignableFrom(valueClass) ||
                Integer.class.isAssignableFrom(valueClass) ||
                Long.class.isAssignableFrom(valueClass)) {
            return value;
        }
        // Any failure in a nested conversion, such as a NaN inside a nested object, turns the
        // whole nested value into null instead of propagating.
        try {
            if (SharePhoto.class.isAssignableFrom(valueClass)) {
                // Without a converter, a photo becomes null.
                return photoConverter != null ? photoConverter.convert((SharePhoto)value) : null;
            } else if (ShareOpenGraphObject.class.isAssignableFrom(valueClass)) {
                return INSTANCE.toJsonObject((ShareOpenGraphObject)value, photoConverter);
            } else if (List.class.isAssignableFrom(valueClass)) {
                return INSTANCE.toJsonArray((List<?>)value, photoConverter);
            }
        } catch (Exception e) {
            // a failed conversion yields null
        }
        return null;
    }

    public static interface PhotoConverter {
        /**
         * Converts a SharePhoto into a JSONObject.
         */
        public JSONObject convert(SharePhoto photo);
    }

    public final JSONArray toJsonArray(List<?> list, PhotoConverter photoConverter) throws JSONException {
        JSONArray result = new JSONArray();
        for (Object value : list) {
            Object jsonValue = toJsonValue(value, photoConverter);
            result.put(jsonValue);
        }
        return result;
    }

    public final JSONObject toJsonObject(
            ShareOpenGraphObject object,
            PhotoConverter photoConverter) throws JSONException {
        JSONObject result = new JSONObject();
        Set<String> keys = object.d();
        for (String key : keys) {
            Object value = object.a(key);
            Object jsonValue = toJsonValue(value, photoConverter);
            result.put(key, jsonValue);
        }
        return result;
    }
}
