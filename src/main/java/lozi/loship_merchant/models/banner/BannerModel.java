package lozi.loship_merchant.models.banner;

import lozi.loship_merchant.models.BaseModel;

/**
 * A LoSupply banner as the server lists it. The object it points at is objId (of objType); the
 * detail screen reads type to choose what it lists. A banner built with isDefault true is the
 * placeholder shown while the real banners load.
 */
public class BannerModel extends BaseModel {
    private int id;
    private String name;
    private String title;
    private String image;
    private int objId;
    private BannerObjType objType;
    private BannerType type;
    private int superCategoryId;
    private boolean isDefault;

    public BannerModel() {
    }

    public BannerModel(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getObjId() {
        return objId;
    }

    public BannerObjType getObjType() {
        return objType;
    }

    public BannerType getType() {
        return type;
    }

    public int getSuperCategoryId() {
        return superCategoryId;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
