package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewinderRegistry {
    public final Map<Class<?>, Loader.Factory<?>> factories = new HashMap<>();

    /**
     * Fallback when no factory matches. Its getType throws, so it must never be registered,
     * because wrap calls getType on every registered factory.
     */
    public static final Loader.Factory<?> defaultFactory = new Loader.Factory<Object>() {
        @Override
        public Class<Object> getType() {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public Loader<Object> create(Object data) {
            return new DirectRewinder(data);
        }
    };

    /**
     * Returns a {@link Loader} that produces the given data.
     *
     * <p>If there are no registered factories for the type of the data, a loader that simply returns
     * the data given is returned.
     *
     * @param data The data to wrap.
     * @param <T>  The type of the data.
     */
    public synchronized <T> Loader<T> wrap(T data) {
        Preconditions3.checkNotNull(data);
        @SuppressWarnings("unchecked") Loader.Factory<T> result =
                (Loader.Factory<T>) factories.get(data.getClass());
        if (result == null) {
            for (Loader.Factory<?> factory : factories.values()) {
                if (factory.getType().isAssignableFrom(data.getClass())) {
                    result = (Loader.Factory<T>) factory;
                    break;
                }
            }
        }

        if (result == null) {
            result = (Loader.Factory<T>) defaultFactory;
        }

        return result.create(data);
    }

    /**
     * Registers a factory to be used when a {@link Loader} for data with the type the factory
     * handles is requested.
     *
     * @param factory The factory to register.
     */
    public synchronized void register(Loader.Factory<?> factory) {
        // One factory per type. Registering the same type again replaces the earlier factory.
        factories.put(factory.getType(), factory);
    }

    public static final class DirectRewinder implements Loader<Object> {
        public final Object wrapped;

        public DirectRewinder(Object wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Object load() {
            return wrapped;
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }
}
