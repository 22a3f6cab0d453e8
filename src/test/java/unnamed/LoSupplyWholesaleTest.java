/*
 * Drives DishCartPresenter2 through a proxy CartView that records each view call by name, after
 * signing in and resetting CheckoutCache, against StubServer on port 443. The single test loads
 * the list and waits for showDishes. It then changes the cart with onDishDetail and
 * onDishSelected, reads the quantities back from CheckoutCache, and checks that a null item leads
 * to showEmpty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
import stubserver.StubServer;

/**
 * The wholesale list (WholesaleActivity's SupplyDishFragment2) as its presenter, DishCartPresenter2,
 * runs it against the stand-in server: the items it lists, and the cart its plus and minus change.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyWholesaleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts StubServer on port 443 once for the class.
        StubServer.start(443);
    }

    /**
     * A concurrent map, so a view call made on another thread can be read by the test thread while
     * waitFor polls.
     */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    private DishCartPresenter2 presenter() throws ReflectiveOperationException {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        CartView view = (CartView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CartView.class},
                (proxy, method, args) -> {
                    // ConcurrentHashMap cannot hold null, so a call without arguments is stored as
                    // an empty array.
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        return new DishCartPresenter2(view);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theListShowsTheItemsAndPlusMinusChangeTheCart() throws Exception {
        DishCartPresenter2 presenter = presenter();
        presenter.loadDishes();
        // showDishes is the signal that the list has arrived. Its first argument holds the 4
        // wholesale items.
        BankAccountTest.waitFor(() -> shown.containsKey("showDishes"), "the wholesale items");
        List<DishModel> items = (List<DishModel>) shown.get("showDishes")[0];
        assertEquals(4, items.size());

        // The cart is reloaded before it is changed.
        presenter.reloadCart();
        DishModel item = new Gson().fromJson("{\"id\":3011,\"eateryId\":900,\"price\":38000}", DishModel.class);
        // onDishDetail adds the item; two calls leave one dish with quantity 2. onDishSelected
        // then lowers that quantity to 1.
        presenter.onDishDetail(item);
        presenter.onDishDetail(item);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        presenter.onDishSelected(item);
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());

        // A null item leads the presenter to call showEmpty.
        presenter.onDishDetail(null);
        assertTrue(shown.containsKey("showEmpty"));
    }
}
