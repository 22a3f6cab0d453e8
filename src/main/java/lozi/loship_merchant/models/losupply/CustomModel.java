/*
 * Holds one customization group of a supply dish: its options, selection type, quantity limit,
 * quantity and note. toString builds a text key by appending each option's own toString to the
 * group name. clone copies only the descriptive fields, so a copy starts with no options attached.
 */
package lozi.loship_merchant.models.losupply;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.ship.model.defination.SelectionType;

public class CustomModel extends BaseModel {
    private boolean active;
    /**
     * Options in this group; DishModel's price methods add each option's price times its quantity
     * from this list.
     */
    private List<CustomOptionModel> customOptions;
    private int dishId;
    private int id;
    private int limitQuantity;
    private String name;
    private String note;
    private int quantity;
    private SelectionType selectionType;

    public boolean getActive() {
        return active;
    }

    public List<CustomOptionModel> getCustomOptions() {
        return customOptions;
    }

    public int getDishId() {
        return dishId;
    }

    public int getId() {
        return id;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getQuantity() {
        return quantity;
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCustomOptions(List<CustomOptionModel> customOptions) {
        this.customOptions = customOptions;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }

    @Override
    public String toString() {
        // The key is the group name with every option's text appended in list order, so two groups
        // with the same name and the same options give the same string.
        String result = name;
        // A null option list leaves the key as the bare name.
        if (customOptions != null) {
            for (CustomOptionModel option : customOptions) {
                result = result.concat(option.toString());
            }
        }
        return result;
    }

    @Override
    public CustomModel clone() {
        // The copy keeps id, name, selection type, limit and note. The active flag, dishId,
        // quantity and the option list stay at their defaults, so the list is null and the copy's
        // toString returns only the name.
        CustomModel product = new CustomModel();
        product.setId(id);
        product.setName(name);
        product.setSelectionType(selectionType);
        product.setLimitQuantity(limitQuantity);
        product.setNote(note);
        return product;
    }
}
