package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.BaseModel;

/**
 * The distance of a distance matrix element: a display text and its value in metres.
 */
public class DistanceModel extends BaseModel {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private int value;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
