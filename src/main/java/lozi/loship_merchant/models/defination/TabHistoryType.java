/*
 * Two history tabs whose int values, 0 and 1, follow declaration order.
 */
package lozi.loship_merchant.models.defination;

public enum TabHistoryType {
    ADS(0), FREE_SHIP(1);

    private int value;
    TabHistoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
