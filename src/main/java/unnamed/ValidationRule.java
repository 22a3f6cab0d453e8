/*
 * Five validation kinds. getAll returns a new array of them in declaration order on each call.
 */
package unnamed;

public enum ValidationRule {
    PHONE,
    NAME,
    CITIZEN_NUMBER,
    STRING_NOT_EMPTY,
    CARD_NUMBER;

    public static ValidationRule[] getAll() {
        return new ValidationRule[]{PHONE, NAME, CITIZEN_NUMBER, STRING_NOT_EMPTY, CARD_NUMBER};
    }
}
