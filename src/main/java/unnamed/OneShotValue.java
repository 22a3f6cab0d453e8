/*
 * Holds a value that consume hands out once; every later call returns null.
 */
package unnamed;

public final class OneShotValue<T> {
    public boolean consumed;
    public final T value;

    public OneShotValue(T value) {
        this.value = value;
    }

    public final T consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
