/*
 * Each test opens LoSupplyOrderDetailActivity under Robolectric with an intent carrying eatery 501
 * and an order code. It then reaches through the activity's fragment to the presenter and checks
 * the order it loaded. StubServer is started once for the class, and each test signs in before it
 * runs. Loading finishes asynchronously, so the tests poll with await, which sleeps and drains the
 * main looper between checks. One test goes on through the rating screen and back, to see the
 * detail screen swap its rate button for the rating.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.user_rating.UserRatingActivity;
import stubserver.StubServer;

/**
 * A supply order's detail (LoSupplyOrderDetailActivity, LoSupplyOrderDetailFragment,
 * OrderDetailPresenter3) against the stand-in server: an order of the eatery opens with its lines;
 * an unknown code leaves the screen without one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyOrderDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every test's network calls go to this server, so it must be running before any activity
        // is built; it is started once for the whole class on port 443.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Signing in before each test means requests carry a merchant session whatever order the
        // tests run in.
        MerchantSession.signIn();
    }

    /**
     * Checks up to 200 times, 25 ms apart (about 5 s), and fails with an assertion if the
     * condition still does not hold after the last try.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Results posted back to the main thread only run when the main looper is idled, so
            // sleeping alone would never see them.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Static, so each call to open replaces it; tests use it to reach the last opened activity's
     * window and fragment manager.
     */
    static LoSupplyOrderDetailActivity shown;

    static OrderDetailPresenter3 open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoSupplyOrderDetailActivity.class)
                .putExtra("EATERY_ID", 501).putExtra("ORDER_ID", code);
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // when it is looked up in fragment_container.
        LoSupplyOrderDetailActivity activity = shown = Robolectric.buildActivity(LoSupplyOrderDetailActivity.class, intent).setup().get();
        LoSupplyOrderDetailFragment fragment = (LoSupplyOrderDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The cast fails with ClassCastException if the fragment holds any other presenter type.
        return (OrderDetailPresenter3) fragment.presenter;
    }

    @Test
    public void orderOfTheEateryOpensWithItsLines() throws Exception {
        OrderDetailPresenter3 presenter = open("LSP9102");
        await(() -> presenter.orderDetail != null);
        assertEquals("LSP9102", presenter.orderDetail.getCode());
        assertEquals(1, presenter.orderDetail.getLines().size());
        // The fee is compared with a 0.1 tolerance because it is a floating value.
        assertEquals(155000, presenter.orderDetail.getTotalUserFee(), 0.1);

        // Its creator rates the done order; the rating then shows in its place.
        View root = shown.getWindow().getDecorView();
        // isShown is true only if the view and all its ancestors are visible, so this waits until
        // the rate button is really on screen.
        await(() -> root.findViewById(R.id.tvRateLosupply) != null && root.findViewById(R.id.tvRateLosupply).isShown());
        MenuToolTest.tap(root.findViewById(R.id.tvRateLosupply));
        // Robolectric records the started intent but does not launch it, so the test builds
        // UserRatingActivity from that intent itself.
        Intent rate = shadowOf(shown).getNextStartedActivity();
        UserRatingActivity rating = Robolectric.buildActivity(UserRatingActivity.class, rate).setup().get();
        View form = rating.getWindow().getDecorView();
        await(() -> form.findViewById(R.id.llHeader) != null);
        form.findViewById(R.id.llHeader).performClick();
        ((EditText) form.findViewById(R.id.edt_rating_description)).setText("hàng tươi giao nhanh");
        form.findViewById(R.id.submitButton).performClick();
        // Waiting until the form finishes shows the submit went through before the detail screen
        // is checked.
        await(rating::isFinishing);
        await(() -> root.findViewById(R.id.clRatingContainer) != null && root.findViewById(R.id.clRatingContainer).isShown());
        assertEquals(View.GONE, root.findViewById(R.id.tvRateLosupply).getVisibility());
    }

    @Test
    public void paidOrderShowsItsPaymentStatus() throws Exception {
        open("LSP9102");
        LoSupplyOrderDetailFragment fragment = (LoSupplyOrderDetailFragment) shown.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the fragment's statusView is visible before its text is compared with the
        // paid-status string.
        await(() -> fragment.statusView.isShown());
        assertEquals(shown.getString(R.string.item_payment_status_paid), fragment.statusView.getText().toString());
    }

    @Test
    public void unknownCodeShowsNoOrder() throws Exception {
        OrderDetailPresenter3 presenter = open("LSP0000");
        // There is no result to wait for here, so the looper is drained for a fixed 40 × 25 ms
        // (about 1 s) before checking that orderDetail stayed null.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(presenter.orderDetail);
    }
}
