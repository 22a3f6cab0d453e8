/*
 * Collects the request fields for a free-ship order: package id, eatery id, start time, payment
 * data and a MoMo payment request. Two accessor pairs use names that differ from their fields,
 * which matters when reading or serializing by field name.
 */
package lozi.loship_merchant.models.free_ship;

import lozi.loship_merchant.models.order.CreateOrderPaymentData;
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest;

public class FreeShipOrderParam {
    private int shippingFeePackageId;
    private int eateryId;
    private MomoPaymentRequest momoPaymentApp;
    private int startTime;
    private CreateOrderPaymentData payment;

    public int getEateryId() {
        return eateryId;
    }

    public MomoPaymentRequest getMomoPaymentApp() {
        return momoPaymentApp;
    }

    public CreateOrderPaymentData getPayment() {
        return payment;
    }

    /**
     * This returns shippingFeePackageId, and setRegisterPackageId writes the same field.
     */
    public int getRegisterPackageId() {
        return shippingFeePackageId;
    }

    /**
     * This reads startTime as an int, and setStartDate writes the same field.
     */
    public int getStartDate() {
        return startTime;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setMomoPaymentApp(MomoPaymentRequest momoPaymentApp) {
        this.momoPaymentApp = momoPaymentApp;
    }

    public void setPayment(CreateOrderPaymentData payment) {
        this.payment = payment;
    }

    public void setRegisterPackageId(int registerPackageId) {
        this.shippingFeePackageId = registerPackageId;
    }

    public void setStartDate(int startDate) {
        this.startTime = startDate;
    }
}
