/*
 * Data for a MoMo payment request. It does not extend BaseModel, so unlike the other entities it
 * is not Serializable.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

public class MomoPaymentRequest {

    private double amount;
    private String data;
    private String customerNumber;

    public double getAmount() {
        return amount;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getData() {
        return data;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The float is widened to double, so any float rounding stays. Example: 0.1f is stored as
     * 0.10000000149011612.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }
}
