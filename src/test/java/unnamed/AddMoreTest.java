/*
 * Exercises the supplier add-more screen under Robolectric against StubServer. Each test opens
 * LosupplyAddMoreActivity for supplier 900 and waits until DishCartPresenter2 has its dish list.
 * It then calls the fragment's onDishRemoved and onDishEdited callbacks directly and checks the
 * CheckoutCache cart, the total label and the activity's result. The cart singleton is replaced by
 * an empty CartModel before each test, so counts start from zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import lozi.loship_merchant.R;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.screens.lo_supply.losupply_add_more.LosupplyAddMoreActivity;
import stubserver.StubServer;

/**
 * Adding more items to an order under review (LosupplyAddMoreActivity, LosupplyAddMoreFragment,
 * DishCartPresenter2) against the stand-in catalogue: an item taken goes into the cached cart and
 * the screen's total; taking the last one out asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoreTest {

    /**
     * Served on port 443 for the whole class; it is started once and not stopped here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // CheckoutCache is shared across tests, so the fresh cart keeps one test's items out of
        // the next.
        MerchantSession.signIn();
        CheckoutCache.getInstance().setCart(new CartModel());
    }

    /**
     * The one-element array hands the built activity back to the caller beside the returned
     * fragment; a non-null dish list from the presenter marks that the catalogue request has
     * answered.
     */
    static LosupplyAddMoreFragment open(Activity[] host) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LosupplyAddMoreActivity.class).putExtra("SUPPLIER_ID", 900);
        host[0] = Robolectric.buildActivity(LosupplyAddMoreActivity.class, intent).setup().get();
        LosupplyAddMoreFragment fragment = (LosupplyAddMoreFragment) ((LosupplyAddMoreActivity) host[0])
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        DishCartPresenter2 presenter = (DishCartPresenter2) fragment.presenter;
        InvoiceScreenTest.await(() -> presenter.getDishes() != null);
        return fragment;
    }

    @Test
    public void itemTakenGoesIntoTheCartAndTheTotal() throws Exception {
        Activity[] host = new Activity[1];
        LosupplyAddMoreFragment fragment = open(host);
        // No code is chosen: no row reads as left out of a promotion.
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.recyclerView.getChildCount() > 0);
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            assertFalse(fragment.recyclerView.getChildAt(i).findViewById(R.id.tv_warning_unsupported).isShown());
        }
        DishModel dish = ((DishCartPresenter2) fragment.presenter).getDishes().get(0);
        // onDishRemoved is called twice on the same dish, with quantities 1 then 2; the cart ends
        // with one entry of quantity 2, so a repeated dish updates its entry rather than adding a
        // line.
        dish.setQuantity(1);
        fragment.onDishRemoved(dish);
        dish.setQuantity(2);
        fragment.onDishRemoved(dish);
        ShadowLooper.idleMainLooper();
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        String total = ((TextView) host[0].findViewById(R.id.totalPriceView)).getText().toString();
        // Only the start of the label is compared, so text after the formatted dish total does not
        // fail the check.
        assertTrue(total, total.startsWith(CurrencyFormatter.formatNumber(cart.getDishesTotal())));
        assertTrue(cart.getDishesTotal() > 0);
        host[0].findViewById(R.id.confirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(host[0]).getResultCode());
        assertTrue(host[0].isFinishing());
    }

    @Test
    public void lastOneOutAsksFirst() throws Exception {
        Activity[] host = new Activity[1];
        LosupplyAddMoreFragment fragment = open(host);
        DishModel dish = ((DishCartPresenter2) fragment.presenter).getDishes().get(1);
        // The second dish goes in with quantity 1, then onDishEdited on it shows a ConfirmDialog,
        // found by its simple class name as tag, while the cart still holds the item.
        dish.setQuantity(1);
        fragment.onDishRemoved(dish);
        ShadowLooper.idleMainLooper();
        fragment.onDishEdited(dish);
        ShadowLooper.idleMainLooper();
        ConfirmDialog dialog = (ConfirmDialog) fragment.getParentFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().size());
        // The positive button empties the cart and resets the row, and the activity stays open.
        dialog.getView().findViewById(R.id.confirm_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CheckoutCache.getInstance().getCart().getDishes().isEmpty());
        // The item's row is back to none taken.
        assertEquals(0, ((DishCartPresenter2) fragment.presenter).getDishes().get(1).getQuantity());
        assertFalse(host[0].isFinishing());
    }
}
