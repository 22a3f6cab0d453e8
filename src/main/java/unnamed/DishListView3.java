package unnamed;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The group-dish screen as CartDishListPresenter drives it (LoSupplyGroupDishFragment): the groups
 * of an industry with their dishes, the cart bar, and the order detail opened from the latest
 * orders.
 */
public interface DishListView3 extends BaseView {

    /** Every group loaded so far, keyed by its place in the industry; groupId is the one just loaded. */
    void showGroupDishes(int groupId, HashMap<Integer, Pair<GroupDishModel, List<DishModel>>> menu,
                         LifecycleOwner lifecycleOwner, LiveData<DishModel> selectedDishes,
                         MutableLiveData<DishModel> pendingDishes);

    /** A group came back without dishes. */
    void showEmptyDishes();

    void showCart(CartModel cart);

    /** Opens the order of that code for the eatery. */
    void showMessage(String orderCode, int eateryId);

    /** The dish has no supplier (eatery id 0), so it can't go in the cart. */
    void showMissingSupplier();

    void closeScreen();
}
