/*
 * Serializable result of a fee estimate: shipping fee, actual shipping fee, distance, whether an
 * invoice is used, and a tax value, all set at construction. The fees and the distance can be
 * changed afterwards, while the invoice flag and the tax value are final.
 */
package lozi.loship_merchant.models;

public class EstimateOrderFee extends BaseModel {
    private double shippingFee;

    private double actualShippingFee;
    private double distance;
    private final boolean isUsingInvoice;
    private final double taxValue;

    public EstimateOrderFee(double shippingFee, double actualShippingFee, double distance, boolean isUsingInvoice, double taxValue) {
        this.shippingFee = shippingFee;
        this.actualShippingFee = actualShippingFee;
        this.distance = distance;
        this.isUsingInvoice = isUsingInvoice;
        this.taxValue = taxValue;
    }

    public double getActualShippingFee() {
        return actualShippingFee;
    }

    public double getDistance() {
        return distance;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getTaxValue() {
        return taxValue;
    }

    public boolean isUsingInvoice() {
        return isUsingInvoice;
    }

    public void setActualShippingFee(double vendorShippingMoney) {
        this.actualShippingFee = vendorShippingMoney;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * An argument of type float, int or long selects this overload rather than the double one,
     * because float is the more specific widening target; the value is then stored as double.
     */
    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Leaves isUsingInvoice and taxValue out of its output.
     */
    @Override
    public String toString() {
        return "EstimateOrderFee{" +
                "shippingFee=" + shippingFee +
                ", actualShippingFee=" + actualShippingFee +
                ", distance=" + distance +
                '}';
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }
}
