/*
 * Promotion list filters, each carrying its own string; callers need getValue rather than name(),
 * since COMING's value is "upcoming".
 */
package lozi.loship_merchant.models.promotion;

public enum FilterType {
    ALL("all"),
    COMING("upcoming"),
    ACTIVE("active"),
    EXPIRED("expired");

    private final String value;

    FilterType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
