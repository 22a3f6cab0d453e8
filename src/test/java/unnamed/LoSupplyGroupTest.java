package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import stubserver.StubServer;

/**
 * A LoSupply group (the group screen, SupplyDishFragment, as its presenter SelectDishPresenter2
 * runs it) against the stand-in server: the group's items are listed and one goes in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyGroupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    @Test
    @SuppressWarnings("unchecked")
    public void aGroupListsItsItemsAndOneGoesInTheCart() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        SelectDishView2 view = (SelectDishView2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SelectDishView2.class}, (proxy, method, args) -> {
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        SelectDishPresenter2 presenter = new SelectDishPresenter2(view);
        GroupDishModel group = DataRepository.getInstanceFromCompanion().getGroupDish(301).blockingFirst().getData();
        presenter.setGroup(group);
        presenter.loadGroupDishes();
        BankAccountTest.waitFor(() -> shown.containsKey("showCart"), "the group's items");
        List<DishModel> items = (List<DishModel>) shown.get("showDishes")[0];
        assertEquals(2, items.size());
        assertEquals(3011, items.get(0).getId());

        presenter.addDishToCart(items.get(0));
        presenter.addDishToCart(items.get(0));
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(900, cart.getSupplierId());
        presenter.decreaseDishQuantity(items.get(0));
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());

        // An item with no supplier (eatery 0) is refused and the cart stays as it was.
        DishModel stray = new Gson().fromJson("{\"id\":3099,\"price\":1000}", DishModel.class);
        presenter.addDishToCart(stray);
        assertTrue(shown.containsKey("showInvalidDishError"));
        assertFalse(CheckoutCache.getInstance().getCart().isDishExisted(stray));
    }
}
