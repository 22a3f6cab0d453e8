package lozi.loship_merchant.models.maps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of a place-autocomplete answer: the places that match the typed text.
 */
public class SearchItemLocation {

    @SerializedName("predictions")
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
