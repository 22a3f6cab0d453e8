/*
 * Gson target for a geocoding reply: a status string, an optional error message and a list of
 * results, each read as a Geocoding. There are only getters, so the values come from
 * deserialization.
 */
package lozi.loship_merchant.models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class GeoCodingResponse extends BaseModel {
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("results")
    private List<Geocoding> results = null;
    @Expose
    @SerializedName("status")
    private String status;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public List<Geocoding> getResults() {
        return this.results;
    }

    public String getStatus() {
        return this.status;
    }
}
