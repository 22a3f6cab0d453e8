package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * An uploaded photo, known by its URL.
 */
public class LoziPhotoModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
