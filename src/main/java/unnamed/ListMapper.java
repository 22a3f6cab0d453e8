/*
 * Rx map step that hands each incoming list to applyCartQuantitiesAndReturn with the stored
 * presenter. It then emits that same list and ignores the call's result.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;

public final class ListMapper implements Function<Object, Object> {

    public final CartDishListPresenter presenter;

    public ListMapper(CartDishListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws a ClassCastException for any input that is not a List.
        obj = (List) obj;
        CartDishListPresenter.applyCartQuantitiesAndReturn(presenter, ((List) (obj)));
        return obj;
    }
}
