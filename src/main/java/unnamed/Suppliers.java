package unnamed;

/**
 * Factories for ValueProvider: one shared provider that always returns false, and ofInstance,
 * whose provider returns the same captured object on every get.
 */
public class Suppliers {
    public static final ValueProvider<Boolean> FALSE_SUPPLIER =
            new ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return false;
                }
            };

    public static <T> ValueProvider<T> ofInstance(final T instance) {
        return new ValueProvider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }
}
