/*
 * reverse delegates to reverseList, which rejects a null list and then reverses the list in place
 * with Collections.reverse.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ListUtils2 extends ListUtils {
    public static final <T> void reverseList(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }

    public static final <T> void reverse(List<T> list) {
        reverseList(list);
    }
}
