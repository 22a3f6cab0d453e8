package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import stubserver.StubServer;

/**
 * The dish detail screen as the catalogue opens it (LoSupplyRecommendActivity with the dish's id):
 * the dish shows, and its buy button, then its plus and minus and a quantity typed in its field,
 * change the cart, which the bottom bar then totals; its rating reads at the list's end.
 */
@RunWith(RobolectricTestRunner.class)
public class DishDetailsScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void dishOpensAndGoesIntoTheCart() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoSupplyRecommendActivity.class)
                .putExtra("LOSUPPY_ITEM_ID", 3012).putExtra("IS_SWITCH_MERCHANT", false);
        LoSupplyRecommendActivity activity = Robolectric.buildActivity(LoSupplyRecommendActivity.class, intent).setup().get();
        DishDetailsFragment fragment = (DishDetailsFragment) BankAccountTest.top(activity);
        BankAccountTest.waitFor(() -> fragment.adapter.getModelAdapter().getItemCount() > 3, "the dish's sections");
        assertEquals(3012, fragment.getDishId());
        // The item's ratings header counts its ratings.
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(fragment, RatingLosupplyHeaderItem.class).size() == 1, "the item's ratings");
        assertEquals(1, MerchantAdsTest.items(fragment, RatingLosupplyHeaderItem.class).get(0).count);
        // Its buy button stands apart from its price; bought once, its stepper's minus shows.
        View item = MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, DishSupplyItem.class).get(0));
        View buy = item.findViewById(R.id.vSelectBuy), price = item.findViewById(R.id.tvPrice);
        int[] at = new int[2], by = new int[2];
        buy.getLocationOnScreen(at);
        price.getLocationOnScreen(by);
        assertTrue(by[0] + price.getWidth() < at[0]);
        MenuToolTest.tap(buy);
        assertNotNull(((ImageView) item.findViewById(R.id.imvRemoveItem)).getDrawable());
        BankAccountTest.waitFor(() -> fragment.getViewBinding().rllBottomBar.getVisibility() == View.VISIBLE, "the cart bar");
        assertTrue(fragment.getViewBinding().tvCartPrice.getText().toString().startsWith("22"));
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
        // Its plus, plus and minus change the cart too: two in it, and the bar totals them.
        for (int id : new int[]{R.id.vIncCount, R.id.vIncCount, R.id.vDescCount}) {
            MenuToolTest.tap(MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, DishSupplyItem.class).get(0)).findViewById(id));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(2, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
        assertTrue(fragment.getViewBinding().tvCartPrice.getText().toString().startsWith("44"));
        // A quantity typed in the stepper's field is the cart's.
        EditText count = MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, DishSupplyItem.class).get(0)).findViewById(R.id.edCountItemValue);
        MenuToolTest.tap(count);
        count.setText("4");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
        assertTrue(fragment.getViewBinding().tvCartPrice.getText().toString().startsWith("88"));
        // So is one typed on a card among the same group's, once bought there.
        BankAccountTest.waitFor(() -> !MerchantAdsTest.items(fragment, RecommendSupplyAdapter.class).isEmpty(), "the same group's cards");
        androidx.recyclerview.widget.RecyclerView cards = MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, RecommendSupplyAdapter.class).get(0)).findViewById(R.id.horizontal_list);
        MenuToolTest.tap(LoSupplyGroupTest.control(cards, "Nước mắm 1 lít", R.id.vSelectBuy));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText typed = (EditText) LoSupplyGroupTest.control(cards, "Nước mắm 1 lít", R.id.edCountItemValue);
        MenuToolTest.tap(typed);
        typed.setText("5");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Nước mắm 1 lít", CheckoutCache.getInstance().getCart().getDishes().get(1).getName());
        assertEquals(5, CheckoutCache.getInstance().getCart().getDishes().get(1).getQuantity());
        // At the list's end its rating reads above the strip of the order on its way.
        View strip = activity.findViewById(R.id.vvReviewOrder);
        BankAccountTest.waitFor(strip::isShown, "the order on its way");
        View rating = MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, MerchantRatingItem.class).get(0));
        int[] row = new int[2], over = new int[2];
        rating.getLocationOnScreen(row);
        strip.getLocationOnScreen(over);
        assertTrue(row[1] + rating.getHeight() <= over[1]);
    }

    /** The share dialog, open while the screen turns, still copies the dish's share text. */
    @Test
    public void theShareDialogOpenWhileTheScreenTurnsStillCopies() throws Exception {
        MerchantSession.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoSupplyRecommendActivity.class)
                .putExtra("LOSUPPY_ITEM_ID", 3012).putExtra("IS_SWITCH_MERCHANT", false);
        ActivityController<LoSupplyRecommendActivity> screen = Robolectric.buildActivity(LoSupplyRecommendActivity.class, intent).setup();
        DishDetailsFragment fragment = (DishDetailsFragment) BankAccountTest.top(screen.get());
        BankAccountTest.waitFor(() -> !MerchantAdsTest.items(fragment, ShareLinkDelegate.class).isEmpty(), "the share row");
        MenuToolTest.tap(MerchantAdsTest.view(fragment, MerchantAdsTest.items(fragment, ShareLinkDelegate.class).get(0)).findViewById(R.id.share_button));
        BankAccountTest.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("SHOW_DIALOG_SHARE_LINK_LOSUPPLY") != null, "the share dialog");
        screen.recreate();
        BankAccountTest.waitFor(() -> BankAccountTest.top(screen.get()) != null && BankAccountTest.top(screen.get()).isResumed(), "the turned screen");
        View dialog = ((ShareLinkDialog) screen.get().getSupportFragmentManager().findFragmentByTag("SHOW_DIALOG_SHARE_LINK_LOSUPPLY")).getView();
        String text = ((android.widget.TextView) dialog.findViewById(R.id.tv_description)).getText().toString();
        assertTrue(text.contains("3012"));
        // The dialog spans the screen's width, so its text reads in lines, not a narrow column.
        assertTrue(dialog.getWidth() * 2 > screen.get().getWindow().getDecorView().getWidth());
        dialog.findViewById(R.id.ll_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.get().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
