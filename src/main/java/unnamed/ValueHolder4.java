/*
 * Holds one value in a public, non-final field that callers may reassign.
 */
package unnamed;

public class ValueHolder4<T> {

    public T value;

    public ValueHolder4(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
