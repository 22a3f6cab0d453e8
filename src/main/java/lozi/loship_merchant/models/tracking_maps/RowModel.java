package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

/**
 * One origin's row of a distance matrix: an element a destination.
 */
public class RowModel extends BaseModel {

    @SerializedName("elements")
    @Expose
    private List<ElementModel> elements;

    public List<ElementModel> getElements() {
        return elements;
    }
}
