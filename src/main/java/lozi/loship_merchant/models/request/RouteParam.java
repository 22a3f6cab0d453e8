/*
 * Describes a route from a source stop to a destination stop, plus an integer distance. The
 * destination uses the RouteStopParamDest subclass, which adds a recipient-changed flag, while the
 * source is a plain RouteStopParam.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.BaseModel;

public class RouteParam extends BaseModel {
    private RouteStopParamDest destination;
    private int distance;
    private RouteStopParam source;

    public RouteStopParamDest getDestination() {
        return destination;
    }

    public int getDistance() {
        return distance;
    }

    public RouteStopParam getSource() {
        return source;
    }

    public void setDestination(RouteStopParamDest destination) {
        this.destination = destination;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setSource(RouteStopParam source) {
        this.source = source;
    }
}
