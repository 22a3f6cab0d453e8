/*
 * Holds the numeric id and username of the eatery a notification refers to, exposed only through
 * getters.
 */
package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;

/**
 * The eatery a notification is about.
 */
public class EateryNotiModel extends BaseModel {
    private int id;
    private String username;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
