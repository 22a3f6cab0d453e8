/*
 * Static set factories: a shared empty set, a HashSet or insertion-ordered LinkedHashSet sized
 * from the number of arguments, and setOf, which returns the empty set when given nothing and
 * converts the array otherwise.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class SetBuilders
  extends SetsKt__SetsJVMKt
{
  public static final <T> Set<T> emptySet()
  {
    return EmptySet.INSTANCE;
  }
  
  public static final <T> HashSet<T> hashSetOf(T... elements)
  {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // mapCapacity turns the element count into an initial capacity, so the set need not resize
    // while it is filled.
    HashSet set = new HashSet(MapsKt__MapsJVMKt.mapCapacity(elements.length));
    ArraysKt___ArraysKt.toCollection(elements, set);
    return set;
  }
  
  public static final <T> Set<T> linkedSetOf(T... elements)
  {
    Intrinsics.checkNotNullParameter(elements, "elements");
    LinkedHashSet set = new LinkedHashSet(MapsKt__MapsJVMKt.mapCapacity(elements.length));
    ArraysKt___ArraysKt.toCollection(elements, set);
    return (Set)set;
  }
  
  public static final <T> Set<T> setOf(T... elements)
  {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // Duplicate elements collapse; with no elements the shared EmptySet is returned instead of a
    // new set.
    return elements.length > 0 ? ArraysKt___ArraysKt.toSet(elements) : SetBuilders.emptySet();
  }
}
