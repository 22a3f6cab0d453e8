/*
 * Maps classes to FileEncoder instances and looks one up by type, with register and find both
 * synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> type, FileEncoder<T> listener) {
        entries.add(new TypeEntry<>(type, listener));
    }

    /**
     * Scans in registration order and returns the first encoder whose type is the requested class
     * or a supertype of it, else null. For example, with Object registered before String,
     * find(String.class) returns the Object encoder.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> FileEncoder<T> find(Class<T> type) {
        for (TypeEntry<?> entry : entries) {
            if (entry.matches(type)) {
                return (FileEncoder<T>) entry.listener;
            }
        }
        return null;
    }

    public static final class TypeEntry<T> {
        public final Class<T> type;
        public final FileEncoder<T> listener;

        public TypeEntry(Class<T> type, FileEncoder<T> listener) {
            this.type = type;
            this.listener = listener;
        }

        public boolean matches(Class<?> incoming) {
            return type.isAssignableFrom(incoming);
        }
    }
}
