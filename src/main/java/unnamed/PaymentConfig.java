/*
 * Mutable holder of the payment SDK's settings, filled one setter at a time.
 */
package unnamed;

/**
 * Settings of the payment SDK (LoPaySdk): set each one, then build() before init.
 */
public class PaymentConfig {
    private String version;
    private String baseUrl;
    private int timeout;
    private String partnerCode;
    private String secretKey;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Returns the same instance, not a copy, so a setter called after build() still changes the
     * object already handed on, and nothing is validated.
     */
    public PaymentConfig build() {
        return this;
    }
}
