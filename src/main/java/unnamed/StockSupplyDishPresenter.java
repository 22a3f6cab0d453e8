/*
 * Shows the loading state, fetches the group's dishes from DataRepository and tells the view to
 * show them, the empty state or an error.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * Loads the supply dishes of one group that the eatery stocks (isStocking).
 */
public final class StockSupplyDishPresenter extends BasePresenter3<StockSupplyDishView> implements BaseView2 {
    public final DataRepository repository = DataRepository.getInstanceFromCompanion();

    public StockSupplyDishPresenter(StockSupplyDishView view) {
        super(view);
    }

    public void loadDishes(GroupDishModel groupDish) {
        view.showLoading();
        subscribe(repository.getDishesByGroupDish(groupDish, true), this::onDishes, error -> {
            // Both outcomes hide the loading state that loadDishes showed.
            view.hideLoading();
            view.showError();
        });
    }

    private void onDishes(List<DishModel> dishes) {
        view.hideLoading();
        // A null list counts as empty.
        if (dishes == null || dishes.isEmpty()) {
            view.showEmpty();
        } else {
            view.showDishes(dishes);
        }
    }
}
