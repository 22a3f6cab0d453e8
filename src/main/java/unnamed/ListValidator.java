package unnamed;

import java.util.List;

/**
 * Stateless shared instance. Hands the list to DataRepository.passList and returns the same list.
 */
public final class ListValidator implements KeyMapper {
    public static final ListValidator instance = new ListValidator();

    @Override
    public final Object apply(Object obj) {
        final List list = (List) obj;
        DataRepository.passList(list);
        return list;
    }
}
