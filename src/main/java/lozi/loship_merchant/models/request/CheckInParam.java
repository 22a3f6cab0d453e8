/*
 * Request body for a check-in that carries an open flag and optional tracking data.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.BaseModel;

public class CheckInParam extends BaseModel {
    private String trackingData;
    private boolean open;

    /**
     * Sets only open; trackingData stays null until setTrackingData runs.
     */
    public CheckInParam(boolean open) {
        this.open = open;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setTrackingData(String trackingData) {
        this.trackingData = trackingData;
    }
}
