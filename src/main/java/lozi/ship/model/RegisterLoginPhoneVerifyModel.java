package lozi.ship.model;

/**
 * The answer to a checked phone code: the session token the next step of the flow carries.
 */
public class RegisterLoginPhoneVerifyModel {
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
