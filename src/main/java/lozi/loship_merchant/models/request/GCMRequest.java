package lozi.loship_merchant.models.request;

/**
 * Body that registers this device's push token for the signed-in account.
 */
public class GCMRequest {
    public String token;
    public String deviceId;

    public GCMRequest(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }
}
