/*
 * Null-tolerant compare: identical references give 0, null sorts before any non-null value, and
 * otherwise a's compareTo decides.
 */
package unnamed;

public class ComparableUtils {
    public static final < T extends Comparable<?>> int compare(T a, T b) {
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        }

        if (b == null) {
            return 1;
        } else {
            return ((Comparable)a).compareTo(b);
        }
    }
}
