/*
 * Describes a custom choice group on a dish: its dish id, its own id, name, note, selection type,
 * a quantity limit and two status flags. Every field is an object type, so each stays null until
 * its setter runs.
 */
package lozi.loship_merchant.models.request;

import lozi.ship.model.defination.SelectionType;

public class DishCustomParam {
    private Boolean active;
    private Boolean isAvailableForSale;
    private Integer dishId;
    private Integer id;
    private Integer limitQuantity;
    private String name;
    private String note;
    private SelectionType selectionType;

    public Boolean getActive() {
        return active;
    }

    public Integer getDishId() {
        return dishId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLimitQuantity() {
        return limitQuantity;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    /**
     * Like getActive, this returns a Boolean that may be null, so a comparison through
     * Boolean.TRUE.equals avoids the NullPointerException that unboxing would throw.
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

    public void setDishId(Integer dishId) {
        this.dishId = dishId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimitQuantity(Integer limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }
}
