/*
 * Wraps one message string. It has only a getter, so nothing in this class sets it.
 */
package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;

public class MessageDone extends BaseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
