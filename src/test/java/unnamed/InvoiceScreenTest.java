/*
 * Tests the cart's invoice screen against the StubServer started once on port 443. Before each
 * test, the seed merchant is signed in, VAT starts as DISABLE, and a fresh cart for supplier 501
 * is put in CheckoutCache. Each test opens LosupplyUtilitiesActivity and waits until the presenter
 * has chosen the eatery's invoice, 91. It then toggles VAT or sets the recipient and presses back.
 * Results are read from the activity's finishing state, the error dialog's tag, and the cart that
 * stays in CheckoutCache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.screens.lo_supply_order_utilities.LosupplyUtilitiesActivity;
import stubserver.StubServer;

/**
 * The order's invoice screen (LosupplyUtilitiesActivity, InvoiceFragment, CartInvoicePresenter)
 * against the stand-in server: the eatery's chosen invoice info goes on the cart when VAT is
 * switched on; a recipient without a phone number keeps the screen open with its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InvoiceScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        // Storing DISABLE as the last invoice status is why the VAT toggle is expected to start
        // unchecked.
        LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.DISABLE);
        CartModel cart = new CartModel();
        cart.setSupplierId(501);
        CheckoutCache.getInstance().setCart(cart);
    }

    /**
     * Up to 600 rounds of 25 ms each, about 15 s. It asserts at the end, so a timeout fails the
     * test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The one-element array passes the built activity back out, so the caller can check whether it
     * finished. The method returns only after selectedInvoice is loaded.
     */
    static InvoiceFragment open(LosupplyUtilitiesActivity[] host) throws InterruptedException {
        host[0] = Robolectric.buildActivity(LosupplyUtilitiesActivity.class,
                LosupplyUtilitiesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        InvoiceFragment fragment = (InvoiceFragment) host[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        CartInvoicePresenter presenter = (CartInvoicePresenter) fragment.presenter;
        await(() -> presenter.selectedInvoice != null);
        return fragment;
    }

    @Test
    public void vatSwitchedOnPutsTheChosenInvoiceOnTheCart() throws Exception {
        LosupplyUtilitiesActivity[] host = new LosupplyUtilitiesActivity[1];
        InvoiceFragment fragment = open(host);
        assertEquals(91, ((CartInvoicePresenter) fragment.presenter).selectedInvoice.getId());
        RecyclerView list = fragment.recyclerView;
        ShadowLooper.idleMainLooper();
        // The VAT toggle sits on the row at adapter position 0. The row must be bound, which the
        // looper idle before this line ensures.
        InvoiceViewHolder row = (InvoiceViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        ToggleButton vat = row.getToggle();
        assertFalse(vat.isChecked());
        vat.performClick();
        ShadowLooper.idleMainLooper();
        // Back writes the VAT choice and the selected invoice 91 onto the cart, then closes the
        // screen.
        fragment.onBackPressed();
        assertTrue(host[0].isFinishing());
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertTrue(cart.isInvoice());
        assertEquals(Integer.valueOf(91), cart.getInvoiceId());
    }

    @Test
    public void recipientWithoutPhoneKeepsTheScreenOpen() throws Exception {
        LosupplyUtilitiesActivity[] host = new LosupplyUtilitiesActivity[1];
        InvoiceFragment fragment = open(host);
        // With VAT on, the recipient set by the link click has no phone number, so back leaves the
        // screen open and shows the error dialog under the tag checked below. Giving the number
        // through the long click lets the next back close the screen, and the number is kept on
        // the cart's merchant address.
        fragment.onVatToggled(true);
        fragment.onLinkClicked("Chị Hoa");
        fragment.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(host[0].isFinishing());
        assertNotNull(fragment.getParentFragmentManager().findFragmentByTag("showPlaceOrderErrorByNotHaveRelativePhone"));
        fragment.onLinkLongClicked("0912345678");
        fragment.onBackPressed();
        assertTrue(host[0].isFinishing());
        assertEquals("0912345678", CheckoutCache.getInstance().getCart().getMerchantAddress().getPhoneNumber());
    }
}
