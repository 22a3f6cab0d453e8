package unnamed;

/**
 * A wrapper that holds a single value.
 *
 * @param <T> the wrapped data type.
 */
public abstract class ValueWrapper2<T> extends BaseWrapper {

    /**
     * Holds the given value. The field is public and can be replaced directly.
     */
    public T value;

    public ValueWrapper2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
