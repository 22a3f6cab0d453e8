/*
 * Two languages, each tied to a lowercase code string that getValue returns.
 */
package lozi.loship_merchant.models.language;

public enum LanguageType {
    EN("en"),

    VI("vi");

    public String value;

    LanguageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
