/*
 * Gson model of a distance-matrix JSON reply: lists of origin and destination address strings, a
 * list of RowModel rows, an overall status string and an optional error message. Callers check
 * status and errorMessage on this object, then go through rows to reach the ElementModel entries.
 */
package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class DistanceMatrixModel extends BaseModel {

    /**
     * The three lists start as null, and Gson leaves them null when the key is missing, so callers
     * must null-check before iterating rather than expect an empty list.
     */
    @SerializedName("destination_addresses")
    @Expose
    private List<String> destinationAddresses = null;
    @SerializedName("origin_addresses")
    @Expose
    private List<String> originAddresses = null;
    /**
     * Each RowModel is expected to line up with one entry of originAddresses, but nothing here
     * checks that the counts match.
     */
    @SerializedName("rows")
    @Expose
    private List<RowModel> rows = null;
    /**
     * status is kept as a raw string, not an enum, so any value the server sends is accepted
     * without validation.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * errorMessage reads "error_message" and stays null when the reply carries no such key.
     */
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getOriginAddresses() {
        return originAddresses;
    }

    public List<RowModel> getRows() {
        return rows;
    }

    public String getStatus() {
        return status;
    }

    public void setDestinationAddresses(List<String> destinationAddresses) {
        this.destinationAddresses = destinationAddresses;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOriginAddresses(List<String> originAddresses) {
        this.originAddresses = originAddresses;
    }

    public void setRows(List<RowModel> rows) {
        this.rows = rows;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
