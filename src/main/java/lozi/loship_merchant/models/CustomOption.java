/*
 * One selectable option inside a customization group, holding its price, quantity, limit, note and
 * value; getTotalPrice gives the amount that LineModel adds per option.
 */
package lozi.loship_merchant.models;

public class CustomOption extends BaseModel {
    private int id;
    private int limitQuantity;
    private int quantity;

    private double price;

    private String note;
    private String value;

    public int getId() {
        return id;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public String getNote() {
        return note;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Treats an unset quantity of 0 as 1 and writes that 1 back into the field, so the call
     * changes state. For example, price 5000 with quantity 0 returns 5000, and getQuantity then
     * returns 1; negative quantities pass through unchanged.
     */
    public double getTotalPrice() {
        if (this.quantity == 0) {
            this.quantity = 1;
        }
        return this.price * this.quantity;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
