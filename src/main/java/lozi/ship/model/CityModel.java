/*
 * Holds a city's numeric id, slug and name; the no-argument constructor leaves them as 0 and null,
 * while the other constructor sets all three at once.
 */
package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * A city as the administration API lists it.
 */
public class CityModel extends BaseModel {
    private int id;
    private String slug;
    private String name;

    public CityModel() {
    }

    public CityModel(int id, String slug, String name) {
        this.id = id;
        this.slug = slug;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
