package lozi.loship_merchant.models.request;

/**
 * The body of a dish create or update. Boxed fields stay null when unset, and Gson's default
 * leaves null fields out, so only the fields that were set are sent.
 */
public class DishParam {
    private Integer groupDishId;
    private String name;
    private Double price;
    private String description;
    private String image;
    private Boolean active;
    private Boolean isAvailableForSale;

    public void setGroupDishId(Integer groupDishId) {
        this.groupDishId = groupDishId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAvailableForSale(Boolean availableForSale) {
        this.isAvailableForSale = availableForSale;
    }
}
