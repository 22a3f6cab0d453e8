package lozi.ship.model.error;

/**
 * One error of a refused profile change (its code: 18 for a Facebook account already linked).
 */
public class ErrorUpdateProfileModel {
    private int code;

    public int getCode() {
        return code;
    }
}
