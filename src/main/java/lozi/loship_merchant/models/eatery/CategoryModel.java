/*
 * Carries a category's id, slug, mobile image string and value, plus a selection flag. No
 * constructor is declared, so the fields start as 0, null and false until their setters run.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class CategoryModel extends BaseModel {
    private int id;
    private String slug;
    private String imageMobile;
    private String value;

    /**
     * This is a selection state kept next to the descriptive fields. It starts false and changes
     * only through setSelected.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public String getSlug() {
        return slug;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
