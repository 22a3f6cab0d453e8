/*
 * Holds a target screen name and three int ids. The fields are public and also exposed through
 * getters, and each id defaults to 0.
 */
package lozi.loship_merchant.models.fcm;

public class ScreenInfo {
    public FCMScreenInfoName name;
    public int eventId;
    public int superCategoryId;
    public int eateryId;

    public int getEateryId() {
        return eateryId;
    }

    public int getEventId() {
        return eventId;
    }

    public FCMScreenInfoName getName() {
        return name;
    }

    public int getSuperCategoryId() {
        return superCategoryId;
    }
}
