/*
 * Pairs an id and a CityType with a city model and a district model, using plain accessors. Its
 * toString embeds the toString output of both nested models, and prints null for either one that
 * is unset.
 */
package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.defination.CityType;

public class AdministrationModel extends BaseModel {

    private int id;
    /**
     * Its values come from CityType.
     */
    private CityType type;

    private CityModel city;
    private DistrictModel district;

    public AdministrationModel() {
    }

    public CityModel getCity() {
        return city;
    }

    public DistrictModel getDistrict() {
        return district;
    }

    public int getId() {
        return id;
    }

    public CityType getType() {
        return type;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public void setDistrict(DistrictModel district) {
        this.district = district;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(CityType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AdministrationModel{" +
                "id=" + id +
                ", type=" + type +
                ", city=" + city +
                ", district=" + district +
                '}';
    }
}
