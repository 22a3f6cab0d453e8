/*
 * Names the screens a push message can target, and parses a raw string back into a constant.
 */
package lozi.loship_merchant.models.fcm;

import com.google.gson.annotations.SerializedName;

public enum FCMScreenInfoName {
    /**
     * Each serialized name matches its constant's value string, so Gson and parse accept the same
     * text.
     */
    @SerializedName("default")
    DEFAULT("default"),
    @SerializedName("event")
    EVENT("event");

    public String value;

    FCMScreenInfoName(String value) {
        this.value = value;
    }

    /**
     * Does a linear scan that compares with equals, so matching is case-sensitive; null or unknown
     * input returns null instead of throwing.
     */
    public static FCMScreenInfoName parse(String value) {
        for (FCMScreenInfoName item : FCMScreenInfoName.values()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
