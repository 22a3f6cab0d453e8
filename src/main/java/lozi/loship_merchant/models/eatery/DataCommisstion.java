/*
 * Wraps a single CommissionModel under the field name data, which is null until setData is called.
 */
package lozi.loship_merchant.models.eatery;

public class DataCommisstion {
    private CommissionModel data;

    public CommissionModel getData() {
        return data;
    }

    public void setData(CommissionModel data) {
        this.data = data;
    }
}
