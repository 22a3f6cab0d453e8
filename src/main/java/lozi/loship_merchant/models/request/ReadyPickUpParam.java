/*
 * Holds a single ready-to-pick-up flag in a public field, which can be read or set directly as
 * well as through the accessors.
 */
package lozi.loship_merchant.models.request;

public class ReadyPickUpParam {
    public boolean readyToPickUp;

    public ReadyPickUpParam(boolean readyToPickUp) {
        this.readyToPickUp = readyToPickUp;
    }

    public boolean isReadyToPickUp() {
        return readyToPickUp;
    }

    public void setReadyToPickUp(boolean readyToPickUp) {
        this.readyToPickUp = readyToPickUp;
    }
}
