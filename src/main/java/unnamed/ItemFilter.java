package unnamed;

/**
 * A value observer that can also test single items.
 *
 * @param <T> the item type.
 */
public interface ItemFilter<T> extends ValueObserver<T> {

    /**
     * @param item the item to test
     * @return whether the item passed
     */
    boolean test(T item);
}
