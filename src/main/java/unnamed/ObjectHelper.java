/*
 * Null-tolerant helpers: an equality test with a shared predicate built on it, a non-null check, a
 * positive-int check, and three-way int and long comparisons.
 */
package unnamed;

import java.util.Objects;

public final class ObjectHelper {
  public static final KeyComparator<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

  public static boolean equalsObjects(Object lhs, Object rhs) {
    // The same reference, including two nulls, is equal; equals is never called on a null lhs.
    return lhs == rhs || (lhs != null && lhs.equals(rhs));
  }

  public static <T> KeyComparator<T, T> identityPredicate() {
    return (KeyComparator<T, T>) EQUALS_PREDICATE;
  }

  public static <T> T requireNonNull(T object, String message) {
    return Objects.requireNonNull(object, message);
  }

  public static int checkPositive(int n, String name) {
    if (n <= 0) {
      // For example, checkPositive(0, "count") throws with "count > 0 required but it was 0".
      throw new IllegalArgumentException(name + " > 0 required but it was " + n);
    }
    return n;
  }

  public static int compareInts(int left, int right) {
    // Compares instead of subtracting, so extremes such as Integer.MIN_VALUE against 1 cannot
    // overflow into the wrong sign.
    return left < right ? -1 : left > right ? 1 : 0;
  }

  public static int compareLongs(long left, long right) {
    return left < right ? -1 : left > right ? 1 : 0;
  }

  public static final class EqualsPredicate implements KeyComparator<Object, Object> {
    @Override
    public boolean test(Object l, Object r) {
      return ObjectHelper.equalsObjects(l, r);
    }
  }
}
