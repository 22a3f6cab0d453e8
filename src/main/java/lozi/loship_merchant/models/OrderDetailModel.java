/*
 * Extends the order with who created it, an estimated delivery time string for a hanging order,
 * and two discount values. The two @SerializedName keys equal their field names, so they only pin
 * the JSON names Gson uses.
 */
package lozi.loship_merchant.models;

import com.google.gson.annotations.SerializedName;

public class OrderDetailModel extends OrderModel {

    @SerializedName("createdBy")
    private CustomerModel createdBy;

    @SerializedName("hangingOrderEstimatedDeliveredAt")
    private String hangingOrderEstimatedDeliveredAt;

    /**
     * Nothing in this class writes these two fields, so they keep 0 and false unless filled by
     * reflection, such as Gson's.
     */
    private double activeDiscountOnTotalLinePrice;
    private boolean isActiveDiscountOnTotalLine;

    public double getActiveDiscountOnTotalLinePrice() {
        return activeDiscountOnTotalLinePrice;
    }

    public CustomerModel getCreatedBy() {
        return createdBy;
    }

    public String getHangingOrderEstimatedDeliveredAt() {
        return hangingOrderEstimatedDeliveredAt;
    }

    public boolean isActiveDiscountOnTotalLine() {
        return isActiveDiscountOnTotalLine;
    }

    public void setCreatedBy(CustomerModel createdBy) {
        this.createdBy = createdBy;
    }

    public void setHangingOrderEstimatedDeliveredAt(String hangingOrderEstimatedDeliveredAt) {
        this.hangingOrderEstimatedDeliveredAt = hangingOrderEstimatedDeliveredAt;
    }
}
