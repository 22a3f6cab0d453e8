/*
 * Holds the app id and app transaction id returned for an ePay payment. Unlike ZaloPayInfoModel,
 * appid here is a String.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class EPayInfoModel extends BaseModel {

    private String apptransid;
    private String appid;

    public String getAppid() {
        return appid;
    }

    public String getApptransid() {
        return apptransid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setApptransid(String apptransid) {
        this.apptransid = apptransid;
    }
}
