/*
 * Identifies the order a notification refers to by id, code and owning eatery id, plus a flag
 * marking a LoSupply order.
 */
package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;

public class OrderNotiModel extends BaseModel {
    private int id;
    private String code;
    private int eateryId;
    /**
     * The field keeps the is prefix while its accessors are isLoSupplyOrder and setLoSupplyOrder.
     * If unset, the fields read as 0, null and false.
     */
    private boolean isLoSupplyOrder;

    public String getCode() {
        return code;
    }

    public int getEateryId() {
        return eateryId;
    }

    public int getId() {
        return id;
    }

    public boolean isLoSupplyOrder() {
        return isLoSupplyOrder;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoSupplyOrder(boolean loSupplyOrder) {
        isLoSupplyOrder = loSupplyOrder;
    }
}
