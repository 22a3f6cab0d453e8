/*
 * Holds the data part of a push message: a raw payload string, its action and type, a supply-buyer
 * flag and optional screen info. Only the isSupplyBuyer flag has a setter, so the other fields
 * cannot be changed through this class.
 */
package lozi.loship_merchant.models.fcm;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.defination.FCMAction;
import lozi.loship_merchant.models.defination.FCMType;

public class Data extends BaseModel {
    private String data;
    private FCMAction action;
    private FCMType type;
    private boolean isSupplyBuyer;
    private ScreenInfo screenInfo;

    public FCMAction getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public FCMType getType() {
        return type;
    }

    public ScreenInfo getScreenInfo() { return screenInfo; }

    public boolean isSupplyBuyer() {
        return isSupplyBuyer;
    }

    public void setSupplyBuyer(boolean supplyBuyer) {
        isSupplyBuyer = supplyBuyer;
    }
}
