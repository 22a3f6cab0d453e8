/*
 * Holds a commission status string, a total commission debt and a total order count. It does not
 * extend BaseModel, and DataCommisstion wraps it as its data field.
 */
package lozi.loship_merchant.models.eatery;

public class CommissionModel {
    private String commissionStatus;
    /**
     * Stored as a double, so fractional amounts are subject to binary floating-point rounding.
     */
    private double totalCommissionDebt;
    private int totalOrder;

    public String getCommissionStatus() {
        return commissionStatus;
    }

    public double getTotalCommissionDebt() {
        return totalCommissionDebt;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public void setTotalCommissionDebt(double totalCommissionDebt) {
        this.totalCommissionDebt = totalCommissionDebt;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }
}
