/*
 * Packs a fragment and a dish into a no-argument Kotlin callback. Invoking it looks up the
 * fragment's presenter at that moment and, if there is one, calls its onDishDelete with the dish.
 * showDeleteConfirm uses it as the confirm action of its second dialog.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.losupply.DishModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowDishDetailAction extends Lambda implements Function0 {
    public final SupplyDishFragment2 fragment;
    public final DishModel dish;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        DishActionListener2 presenter = SupplyDishFragment2.getPresenterOf(fragment);
        if (presenter != null) {
            presenter.onDishDelete(dish);
        }
    }

    public ShowDishDetailAction(SupplyDishFragment2 fragment, DishModel dish) {
        super(0);
        this.fragment = fragment;
        this.dish = dish;
    }
}
