/*
 * Holds one customization group of a dish, such as a choice list, with its selection type, limits
 * and the options the customer can pick. DishModel adds up option price times option quantity
 * across these groups when it prices a dish. toString builds a text key from the name and option
 * values, and clone makes a partial copy without options.
 */
package lozi.loship_merchant.models.menu;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.defination.SelectionType;

public class CustomModel extends BaseModel {

    /**
     * These options feed DishModel's price sums, so their price and quantity fields decide how
     * much this group adds to a dish.
     */
    private List<CustomOptionModel> customOptions;
    private int id;
    private int dishId;
    private String name;
    private SelectionType selectionType;
    private String note;
    private boolean active;
    private boolean isAvailableForSale;
    private int limitQuantity;
    private int quantity;




    public List<CustomOptionModel> getCustomOptions() {
        return customOptions;
    }

    public void setCustomOptions(List<CustomOptionModel> customOptions) {
        this.customOptions = customOptions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean getActive() {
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

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Starts from name and appends each option's toString, which is its value, with no separator.
     * For example, name "Size" with options "S" and "L" gives "SizeSL". With a null option list
     * the result is just the name.
     */
    @Override
    public String toString() {
        String string = name;
        if (customOptions != null) {
            for (CustomOptionModel item : customOptions) {
                string = string.concat(item.toString());
            }
        }

        return string;
    }

    /**
     * Copies only id, name, selection type, limit quantity and note. Options stay null, dishId and
     * quantity are 0, and both flags are false, so callers must attach options before any
     * DishModel price sum walks this copy.
     */
    @Override
    public CustomModel clone() {
        CustomModel custom = new CustomModel();
        custom.setId(this.id);
        custom.setName(this.name);
        custom.setSelectionType(this.selectionType);
        custom.setLimitQuantity(this.limitQuantity);
        custom.setNote(this.note);
        return custom;
    }
}
