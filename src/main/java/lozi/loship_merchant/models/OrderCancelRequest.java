/*
 * Wraps one integer cancel-note id in a BaseModel; the constructor sets it and the accessors read
 * or replace it.
 */
package lozi.loship_merchant.models;

public class OrderCancelRequest extends BaseModel {
    private int cancelNoteId;

    public OrderCancelRequest(int cancelNoteId) {
        this.cancelNoteId = cancelNoteId;
    }

    public int getCancelNoteId() {
        return cancelNoteId;
    }

    public void setCancelNoteId(int cancelNoteId) {
        this.cancelNoteId = cancelNoteId;
    }
}
