/*
 * Holds a contract's id, eatery id, end time string, VAT flag and commission value, with plain
 * accessors.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class ContractModel extends BaseModel{
    private int id;

    private float commisionValue;

    private int eateryId;

    /**
     * The end time is kept as a raw string and is not parsed here.
     */
    private String endAt;

    private boolean vat;

    public float getCommisionValue() {
        return commisionValue;
    }

    public int getEateryId() {
        return eateryId;
    }

    public String getEndAt() {
        return endAt;
    }

    public int getId() {
        return id;
    }

    public boolean getVat() {
        return vat;
    }

    /**
     * Accepts an int, which widens into the float field, so any value set here is a whole number;
     * for example, 15 is stored as 15.0f.
     */
    public void setCommisionValue(int commisionValue) {
        this.commisionValue = commisionValue;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVat(boolean vat) {
        this.vat = vat;
    }
}
