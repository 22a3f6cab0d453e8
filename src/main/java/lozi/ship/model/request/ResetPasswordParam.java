package lozi.ship.model.request;

import java.io.Serializable;

/**
 * A new password for the account of a phone number, with the token that proves the phone.
 * Serializable, as it is handed to the password screen in its arguments.
 */
public class ResetPasswordParam implements Serializable {

    private final String phoneNumber;
    private String password;
    private String token;

    public ResetPasswordParam(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
