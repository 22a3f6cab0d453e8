package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * One extra fee line of a shipping fee: a title and its amount.
 */
public class ExtraFeesModel extends BaseModel {
    private String title;
    private double value;

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
