/*
 * Holds two order counts and a total income, with plain getters and setters.
 */
package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

public class MerchantStats extends BaseModel {
    private int totalOrder;
    private int totalOrderDone;
    /**
     * totalIncome is a double while the two counts are ints. Nothing here checks that
     * totalOrderDone stays at or below totalOrder.
     */
    private double totalIncome;

    public double getTotalIncome() {
        return totalIncome;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public int getTotalOrderDone() {
        return totalOrderDone;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public void setTotalOrderDone(int totalOrderDone) {
        this.totalOrderDone = totalOrderDone;
    }
}
