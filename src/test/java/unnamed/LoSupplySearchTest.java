/*
 * Drives DishCartPresenter directly, with a java.lang.reflect.Proxy as its view that records every
 * view call by method name, after signing in through MerchantSession and resetting CheckoutCache,
 * against StubServer on port 443. Each test first opens a search with onSearchStart. Each query
 * then goes through onSearchChanged, and the helper waits for hideProgress before it reads
 * showSearchResults. The cart checks call addDish, decreaseDish and onDishClicked on the presenter
 * and read the result from the CheckoutCache singleton rather than from the view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * The LoSupply search (SearchDishActivity's DishSearchFragment) as its presenter, DishCartPresenter,
 * runs it against the stand-in server: the items a query finds, and the cart they are put in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplySearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts StubServer on port 443 once, before any test of the class runs; nothing here
        // stops it afterwards.
        StubServer.start(443);
    }

    /**
     * Holds the last arguments of each view method, keyed by method name. It is a concurrent map
     * so that entries written by whichever thread calls the view can be read by the test thread
     * while it polls.
     */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    /**
     * Builds a fresh presenter with its session and cart state reset, so one test's cart does not
     * carry into another.
     */
    private DishCartPresenter presenter() {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        DishListView7 view = (DishListView7) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DishListView7.class}, (proxy, method, args) -> {
                    // ConcurrentHashMap rejects null values, so a call without arguments (args is
                    // null) is stored as an empty array. A repeated call of the same method
                    // overwrites the earlier entry.
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        DishCartPresenter presenter = new DishCartPresenter(view);
        // Opens the search with 501 and an empty query before any real query is typed.
        presenter.onSearchStart(501, "");
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private List<DishModel> search(DishCartPresenter presenter, String query) throws InterruptedException {
        // Cleared first so that a hideProgress left over from an earlier query cannot end the wait
        // early, and so that showSearchResults is known to belong to this query.
        shown.clear();
        presenter.onSearchChanged(query);
        // hideProgress is the signal that the answer has arrived. The results are read only after
        // it, from the first argument of the last showSearchResults call.
        BankAccountTest.waitFor(() -> shown.containsKey("hideProgress"), "the answer to " + query);
        return (List<DishModel>) shown.get("showSearchResults")[0];
    }

    @Test
    public void aSearchFindsTheItemsAndAFoundItemGoesIntoTheCart() throws Exception {
        DishCartPresenter presenter = presenter();
        List<DishModel> found = search(presenter, "50 cái");
        assertEquals(2, found.size());
        assertTrue(found.get(0).getName().contains("50 cái"));
        assertTrue(shown.containsKey("clearDishes"));

        presenter.addDish(found.get(0));
        // The first item is added twice and the second once. The cart keeps one entry per item, so
        // it holds 2 dishes and the first has quantity 2.
        presenter.addDish(found.get(0));
        presenter.addDish(found.get(1));
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(2, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertTrue(shown.containsKey("showCart"));

        // Lowering the first item takes its quantity from 2 to 1. Lowering the second item from 1
        // removes it, which leaves a single dish.
        presenter.decreaseDish(found.get(0));
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
        presenter.decreaseDish(found.get(1));
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().size());

        // The different-supplier dialog's yes empties the cart and puts the taken item in alone.
        presenter.onDishClicked(found.get(1));
        BankAccountTest.waitFor(() -> CheckoutCache.getInstance().getCart().getDishes().get(0).getId()
                == found.get(1).getId(), "the cart of the other supplier");
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().size());
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
    }

    @Test
    public void aQueryThatFindsNothingShowsTheEmptyNoteAndTheSameQueryIsNotAskedAgain() throws Exception {
        DishCartPresenter presenter = presenter();
        assertTrue(search(presenter, "không có món này").isEmpty());
        assertTrue(shown.containsKey("showEmpty"));

        shown.clear();
        presenter.onSearchChanged(" không có món này ");
        // A fixed pause is used instead of waitFor because the check is that no call arrives: the
        // padded query must not trigger showError2 within 200 ms.
        Thread.sleep(200);
        assertFalse(shown.containsKey("showError2"));
    }
}
