package lozi.loship_merchant.models.request;

/**
 * The body of a dish group create or update. Boxed fields stay null when unset, and Gson's
 * default leaves null fields out, so only the fields that were set are sent.
 */
public class GroupDishParam {
    private String name;
    private Boolean active;
    private Boolean isAvailableForSale;
    private Boolean isExtraGroupDish;
    private Boolean isPinned;

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAvailableForSale(Boolean availableForSale) {
        this.isAvailableForSale = availableForSale;
    }

    public void setExtraGroupDish(Boolean extraGroupDish) {
        this.isExtraGroupDish = extraGroupDish;
    }

    public void setPinned(Boolean pinned) {
        this.isPinned = pinned;
    }
}
