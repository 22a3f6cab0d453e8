/*
 * Wraps a single int fixed at construction.
 */
package unnamed;

public class ValueHolder2 {
    public final int value;

    public ValueHolder2(int value) {
        this.value = value;
    }
}
