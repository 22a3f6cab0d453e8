package unnamed;

/**
 * What the add-to-cart control of a supply item shows: the buy button (not selected, out of stock,
 * upcoming) or the quantity stepper (first unit, several units, stock reached).
 */
public enum SelectionState {
    NOT_SELECT,
    SELECT_FIRST,
    SELECT_MUCH,
    OUT_STOCK,
    SELECT_MAX_STOCK,
    UPCOMING
}
