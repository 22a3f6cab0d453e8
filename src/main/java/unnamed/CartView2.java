package unnamed;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.GroupDishModel;
import androidx.lifecycle.LifecycleOwner;

/**
 * Screen contract for the cart: loading state, cart contents, grouped dishes, empty state and item
 * count.
 */
public interface CartView2 extends BaseView2 {
    public void showLoading();

    public void hideLoading();

    public void showCart(CartModel cartModel);

    public void showDishes(int cartListVisibility, HashMap<Integer, Pair2<GroupDishModel, List<DishModel>>> items2, LifecycleOwner owner,
                           LiveData<DishModel> pagedListImages, MutableEmitter<DishModel> haveSelectedDish);

    public void showEmptyCart();

    public void showCount(String countItem, int numPriceView);
}
