/*
 * Holds the x, y and z values of one reading; each setter fills one axis, and the class has no
 * getters.
 */
package lozi.loship_merchant.models.tracking;

import lozi.loship_merchant.models.BaseModel;

/**
 * One accelerometer reading sent with tracking data.
 */
public class MotionSensor extends BaseModel {
    private float x;
    private float y;
    private float z;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
