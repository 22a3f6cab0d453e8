package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import stubserver.StubServer;

/**
 * The LoSupply dish detail: its presenter (DishPresenter, as DishDetailsFragment opens it from a dish
 * id) loads the dish from the stand-in and shows it; its buy button puts the dish in the cart, one
 * more each tap, for the dish's supplier; share asks the item's link; the order placed closes the
 * screen. An unknown id ends not found.
 */
@RunWith(RobolectricTestRunner.class)
public class DishDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** What the presenter showed, by the DishView call's name, with its arguments. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();
    private final Map<String, Integer> times = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
    }

    private DishPresenter presenter() {
        DishView view = (DishView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DishView.class},
                (proxy, method, args) -> {
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    times.merge(method.getName(), 1, Integer::sum);
                    return null;
                });
        return new DishPresenter(view);
    }

    @Test
    public void dishIsShownAddedToTheCartAndShared() throws Exception {
        DishPresenter presenter = presenter();
        presenter.onDishRemovedAt(3012);
        BankAccountTest.waitFor(() -> shown.containsKey("showRelatedDishes"), "the dish and its group");
        DishModel dish = (DishModel) shown.get("showDishDetailsSection")[0];
        assertEquals("Đường cát 1 kg", dish.getName());

        presenter.onDishHidden(dish);
        presenter.onDishHidden(dish);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(900, cart.getSupplierId());
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(44000, ((CartModel) shown.get("showCart")[0]).getDishesTotal(), 0.1);

        presenter.onAddDish();
        BankAccountTest.waitFor(() -> shown.containsKey("showShareDialog"), "the share link");
        assertTrue(((String) shown.get("showShareDialog")[1]).endsWith("/3012"));
    }

    /**
     * The review screen, once the order is placed, posts the back event: the dish screen closes,
     * once, however often the screen was refreshed.
     */
    @Test
    public void placedOrderClosesTheScreen() throws Exception {
        DishPresenter presenter = presenter();
        presenter.onRefresh();
        presenter.onRefresh();
        EventBus.getInstance().post(new ValueEvent<>("BACK_TO_LOSUPPLY_FRAGMENT", new android.util.Pair<>(3012, 0)));
        BankAccountTest.waitFor(() -> shown.containsKey("finish"), "the screen closed");
        assertEquals(1, (int) times.get("finish"));
    }

    @Test
    public void unknownDishEndsNotFound() throws Exception {
        presenter().onDishRemovedAt(999999);
        BankAccountTest.waitFor(() -> shown.containsKey("showDishNotFound"), "not found");
        assertFalse(shown.containsKey("showDishDetailsSection"));
    }
}
