/*
 * Callbacks a group-dish screen implements to show dish groups with a LifecycleOwner, a message or
 * an empty state, and to react when a dish is clicked, removed, added or edited.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import androidx.lifecycle.LifecycleOwner;

public interface GroupDishView2 extends BaseView2 {

    void showGroups(final List<? extends GroupDishModel> data, LifecycleOwner owner);
    void showMessage(final String message);
    void onDishClicked(final DishModel dishModel);
    void showEmpty();
    void onDishRemoved(final DishModel dishModel);
    void onDishAdded(DishModel dishModel);
    void onDishEdited(DishModel dishModel);
}
