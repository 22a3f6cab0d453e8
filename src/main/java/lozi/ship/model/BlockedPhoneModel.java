package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * A phone number the server refused, and when (epoch milliseconds); CorePreferences keeps one a
 * number.
 */
public class BlockedPhoneModel extends BaseModel {
    private String phoneNumber;
    private long errorAt;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getErrorAt() {
        return errorAt;
    }
}
