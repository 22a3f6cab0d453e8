/*
 * Wraps the array in a fixed-size list backed by it, so add and remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static <T> List<T> toList(T[] arr) {
        return Arrays.asList(arr);

    }
}
