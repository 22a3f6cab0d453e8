/*
 * Three selection states; allStates returns a new array of them in declaration order.
 */
package unnamed;

public enum  SelectState {
    NOT_SELECT, SELECT, SELECT_LESS;

    public static final SelectState[] allStates() {
        return new SelectState[]{NOT_SELECT, SELECT, SELECT_LESS};
    }
}
