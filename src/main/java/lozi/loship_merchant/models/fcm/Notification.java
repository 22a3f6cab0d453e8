/*
 * Holds a push notification's title and body as strings, with getters only.
 */
package lozi.loship_merchant.models.fcm;

import lozi.loship_merchant.models.BaseModel;

public class Notification extends BaseModel {
    private String body;
    private String title;

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }
}
