package lozi.ship.model.response;

import java.util.List;

import lozi.ship.model.error.ErrorUpdateProfileModel;

/**
 * The body of a 400 answer to a profile change: its errors.
 */
public class ProfileUpdateErrorModel {
    private List<ErrorUpdateProfileModel> errors;

    public List<ErrorUpdateProfileModel> getErrors() {
        return errors;
    }
}
