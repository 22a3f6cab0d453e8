/*
 * Four check-box actions; allValues builds a new array on every call.
 */
package unnamed;

public enum CheckAction {
    DISABLE,
    ENABLE,
    CHECK,
    UNCHECK;

    public static final CheckAction[] allValues() {
        return new CheckAction[]{DISABLE, ENABLE, CHECK, UNCHECK};
    }
}
