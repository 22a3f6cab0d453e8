/*
 * Presenter for the dish group list. It passes lists straight to the view and shows an error after
 * the base failure handling. Once the view is ready, it listens on the EventBus and hides progress
 * when a FINISH_SELECT_DISH_FRAGMENT event arrives.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.menu.GroupDishModel;
import kotlin.jvm.internal.Intrinsics;

public final class SelectDishPresenter extends BasePresenter3<GroupDishListView> implements GroupDishContract {
    public SelectDishPresenter(GroupDishListView listGroupDishesView) {
        super(listGroupDishesView);
        Intrinsics.checkNotNullParameter(listGroupDishesView, "view");
    }

    public static final void handleEvent(SelectDishPresenter presenter, Event event) {
        // areEqual tolerates a null key, which simply does not match.
        if (Intrinsics.areEqual(event.getKey(), "FINISH_SELECT_DISH_FRAGMENT")) {
            presenter.view.hideProgress();
        }
    }

    @Override
    public void setListGroupDishes(List<? extends GroupDishModel> list) {
        Intrinsics.checkNotNullParameter(list, "listGroupDishes");
        view.showGroupDishes(list);
    }

    @Override
    public void onRequestFailed() {
        // The base handling runs first; only then does the view show its error.
        super.onRequestFailed();
        view.showError();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        SelectDishPresenter presenter = this;
        // Subscribes each time the view stands and keeps the subscription in disposables.
        disposables.add(EventBus.getInstance().subscribe(event -> handleEvent(presenter, event)));
    }

}
