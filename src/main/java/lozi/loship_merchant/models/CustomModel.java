/*
 * Serializable, mutable description of one customization group for a dish: an id, a name, a note,
 * a selection type, a quantity limit and its list of CustomOption entries. It only stores values;
 * LineModel.totalPriceOfLine walks its options to add up their prices.
 */
package lozi.loship_merchant.models;

import java.util.List;

import lozi.loship_merchant.models.defination.SelectionType;

public class CustomModel extends BaseModel {
    private int id;
    /**
     * An int field, so it reads 0 until it is set.
     */
    private int limitQuantity;

    private String note;
    private String name;
    private SelectionType selectionType;

    /**
     * May be null; LineModel.totalPriceOfLine checks for that before it iterates, and skips the
     * group.
     */
    private List<CustomOption> customOptions;

    public List<CustomOption> getCustomOptions() {
        return customOptions;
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

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public void setCustomOptions(List<CustomOption> customOptions) {
        this.customOptions = customOptions;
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

    public void setSelectionType(SelectionType selectionType) {
        this.selectionType = selectionType;
    }
}
