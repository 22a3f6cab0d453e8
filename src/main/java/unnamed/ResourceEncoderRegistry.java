/*
 * Keeps DataFetcherFactory entries keyed by data class, in registration order; register and
 * getEncoder are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void register(Class<Z> dataClass, DataFetcherFactory<Z> encoder) {
    encoders.add(new EncoderEntry<>(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z> DataFetcherFactory<Z> getEncoder(Class<Z> dataClass) {
    int size = encoders.size();
    // The first entry whose class equals the request or is a supertype of it wins. For example,
    // with Object registered before String, getEncoder(String.class) returns Object's entry. No
    // match returns null.
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (DataFetcherFactory<Z>) entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final DataFetcherFactory<T> encoder;

    public EncoderEntry(Class<T> dataClass, DataFetcherFactory<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
