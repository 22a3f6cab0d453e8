/*
 * Holds one selectable option inside a customization group: its display value, note, unit price,
 * limit and the quantity chosen. DishModel multiplies price by quantity for each option to build a
 * dish's price. CustomModel.toString joins the option values into a text key.
 */
package lozi.loship_merchant.models.menu;

import lozi.loship_merchant.models.BaseModel;

public class CustomOptionModel extends BaseModel {

    private int id;
    private String value;
    private String note;
    /**
     * The price is a float, so price times quantity is worked out in float before DishModel adds
     * it to its double total.
     */
    private float price;
    private boolean active;
    private boolean isAvailableForSale;
    private int limitQuantity;
    private int quantity;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAvailableForSale() {
        return isAvailableForSale;
    }

    public void setAvailableForSale(boolean availableForSale) {
        isAvailableForSale = availableForSale;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    /**
     * Returns only the value, which may be null, and CustomModel.toString appends it directly.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Copies id, value, note, price and limit, but quantity stays 0 and both flags stay false. For
     * example, a copied option priced 10000 adds 0 to a dish total until its quantity is set.
     */
    @Override
    public CustomOptionModel clone() {
        CustomOptionModel customOption = new CustomOptionModel();
        customOption.setId(this.id);
        customOption.setValue(this.value);
        customOption.setNote(this.note);
        customOption.setPrice(this.price);
        customOption.setLimitQuantity(this.limitQuantity);
        return customOption;
    }
}
