/*
 * RxJava Function that casts its input to a List, hands it to DataRepository.passList, and returns
 * the same list so the stream continues with it.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;

public final class ListValidator implements Function {
    public static final ListValidator instance = new ListValidator();

    @Override
    public final Object apply(Object obj) {
        final List list = (List) obj;
        DataRepository.passList(list);
        return list;
    }
}
