package lozi.ship.model.request;

/**
 * The code a phone received, sent back to be checked (RegisterPhonePresenter).
 */
public class VerifyPhoneParam {
    private String phoneNumber;
    private String countryCode;
    private String code;
    private String appHash;

    public VerifyPhoneParam(String phoneNumber, String countryCode, String code, String appHash) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.code = code;
        this.appHash = appHash;
    }
}
