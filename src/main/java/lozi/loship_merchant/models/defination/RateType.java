package lozi.loship_merchant.models.defination;

/**
 * The merchant's rating of an order's shipper, as the rating request sends it.
 */
public enum RateType {
    GOOD("good"),
    NEUTRAL("neutral"),
    BAD("bad");

    private final String value;

    RateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
