/*
 * Pairs a push message's notification part with its data part. Both have getters only and are null
 * until they are filled in.
 */
package lozi.loship_merchant.models.fcm;

import lozi.loship_merchant.models.BaseModel;

public class FCMModel extends BaseModel {
    private Notification notification;
    private Data data;

    public Data getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
