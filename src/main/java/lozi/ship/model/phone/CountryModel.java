package lozi.ship.model.phone;

import lozi.loship_merchant.models.BaseModel;

/**
 * A country a phone number can belong to: its calling code and flag image.
 */
public class CountryModel extends BaseModel {
    private int id;
    private String name;
    private String countryCode;
    private String image;

    public CountryModel() {
    }

    /** A country known only by its calling code, e.g. "84". */
    public CountryModel(String countryCode) {
        this.countryCode = countryCode;
    }

    public CountryModel(int id, String name, String countryCode, String image) {
        this.id = id;
        this.name = name;
        this.countryCode = countryCode;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getImage() {
        return image;
    }
}
