/*
 * Gson model of one cell of a distance-matrix row: parsed distance and duration objects, a loosely
 * typed traffic duration and a per-cell status string. A cell's own status can differ from the
 * status of the whole reply.
 */
package lozi.loship_merchant.models.tracking_maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lozi.loship_merchant.models.BaseModel;

public class ElementModel extends BaseModel {

    @SerializedName("distance")
    @Expose
    private DistanceModel distance;
    @SerializedName("duration")
    @Expose
    private DurationModel duration;
    /**
     * Declared as Object, so Gson fills it with a generic structure, such as a map for a JSON
     * object. Callers must cast or inspect it rather than get a typed model.
     */
    @SerializedName("duration_in_traffic")
    @Expose
    private Object durationInTraffic;
    /**
     * The per-cell status is kept separate from DistanceMatrixModel.status, so a reply can succeed
     * overall while single cells fail.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public DistanceModel getDistance() {
        return distance;
    }

    public DurationModel getDuration() {
        return duration;
    }

    public Object getDurationInTraffic() {
        return durationInTraffic;
    }

    public String getStatus() {
        return status;
    }

    public void setDistance(DistanceModel distance) {
        this.distance = distance;
    }

    public void setDuration(DurationModel duration) {
        this.duration = duration;
    }

    public void setDurationInTraffic(Object durationInTraffic) {
        this.durationInTraffic = durationInTraffic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
