/*
 * Three ordered levels; max returns the one declared later, and l2 on a tie.
 */
package unnamed;

public enum Level {

    LOW,
    MEDIUM,
    HIGH;

    public static Level max(Level l1, Level l2) {
       return l1.ordinal() > l2.ordinal() ? l1 : l2;
    }
}
