/*
 * Read-only holder of a district's id, slug, display name and its CityModel. With no constructor
 * or setters shown, getCity returns null until the field is filled.
 */
package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * A district and the city it belongs to.
 */
public class DistrictModel extends BaseModel {
    private int id;
    private String slug;
    private String displayName;
    private CityModel city;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CityModel getCity() {
        return city;
    }
}
