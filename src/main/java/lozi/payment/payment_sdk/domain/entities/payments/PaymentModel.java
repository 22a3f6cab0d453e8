/*
 * ZaloPay payment data with an app id and a transaction token. It has no setters; Gson fills the
 * private fields when it parses.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class PaymentModel extends BaseModel {

    private int appId;
    private String zpTransToken;

    public int getAppId() {
        return appId;
    }

    public String getZpTransToken() {
        return zpTransToken;
    }
}
