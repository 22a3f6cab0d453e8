/*
 * Holds the app id and app transaction id for a ZaloPay payment. Here appid is an int, unlike the
 * String in EPayInfoModel.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

import lozi.payment.payment_sdk.domain.entities.BaseModel;

public class ZaloPayInfoModel extends BaseModel {

    private int appid;
    private String apptransid;

    public int getAppid() {
        return appid;
    }

    public String getApptransid() {
        return apptransid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setApptransid(String apptransid) {
        this.apptransid = apptransid;
    }
}
