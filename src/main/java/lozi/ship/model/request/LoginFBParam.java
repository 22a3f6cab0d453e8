package lozi.ship.model.request;

/**
 * The body of a Facebook sign-in: the access token the Facebook login gave.
 */
public class LoginFBParam {

    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
