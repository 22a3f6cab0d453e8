/*
 * Pairs a Status with either a user name or an eatery id, depending on which constructor is used,
 * leaving the other at null or 0. No setters are declared, so the values are set only at
 * construction.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class EateryStatus extends BaseModel {
    private Status status;
    private String userName;
    private int eateryId;

    public int getEateryId() {
        return eateryId;
    }

    public Status getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public EateryStatus() {
    }

    public EateryStatus(Status status, String userName) {
        this.userName = userName;
        this.status = status;
    }

    public EateryStatus(Status status, int eateryId) {
        this.eateryId = eateryId;
        this.status = status;
    }
}
