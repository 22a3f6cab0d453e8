/*
 * Describes one option of a custom choice in a request; every field is boxed, so each can stay
 * null instead of taking zero or false.
 */
package lozi.loship_merchant.models.request;

public class CustomOptionParam {
    private Boolean active;
    private Boolean isAvailableForSale;
    private Integer customId;
    private Integer id;
    private Integer limitQuantity;
    private Double price;
    private String value;

    public Boolean getActive() {
        return active;
    }

    public Integer getCustomId() {
        return customId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLimitQuantity() {
        return limitQuantity;
    }

    public Double getPrice() {
        return price;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it into a boolean throws a
     * NullPointerException when it was never set.
     */
    public Boolean isAvailableForSale() {
        return isAvailableForSale;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAvailableForSale(Boolean availableForSale) {
        isAvailableForSale = availableForSale;
    }

    public void setCustomId(Integer customId) {
        this.customId = customId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimitQuantity(Integer limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    /**
     * Takes a primitive double that is autoboxed, so once price has been set, this setter cannot
     * put it back to null.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
