/*
 * Loads a value of type T, possibly throwing IOException, and then releases it with close. Factory
 * builds a Loader from given data.
 */
package unnamed;

import java.io.IOException;

public interface Loader<T> {

    T load() throws IOException;

    void close();

    public static interface Factory<T> {

        Loader<T> create(T data);

        Class<T> getType();
    }
}
