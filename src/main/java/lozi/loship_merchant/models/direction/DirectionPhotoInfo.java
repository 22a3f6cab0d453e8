package lozi.loship_merchant.models.direction;

import lozi.loship_merchant.models.BaseModel;

/**
 * A photo that shows the way to an eatery. A photo sent up carries only its URL.
 */
public class DirectionPhotoInfo extends BaseModel {
    private String name;
    private String url;

    public DirectionPhotoInfo(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
