/*
 * Three independent checks. The first opens a banner's detail screen, buys its items through
 * LoSupplyGroupTest's card helpers and reads the CheckoutCache cart. The second opens the
 * copy-link screen for event 77 and compares the shown text with the clipboard. The third shows
 * RatingHintDialog in a bare FragmentActivity and drives it with a submit listener and two
 * EventBus posts. Only the first needs a signed-in session and the stub server's banners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import lozi.loship_merchant.R;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.screens.banner.DetailBannerActivity;
import lozi.loship_merchant.screens.banner.copy.CopyLinkBannerActivity;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A LoSupply event banner's link screen (CopyLinkBannerActivity, opened from the banner's detail)
 * and the rating comment dialog of the LoSupply tab (RatingHintDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyBannerLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server on port 443 once, before the banner test reads banners through
        // DataRepository.
        StubServer.start(443);
    }

    @Test
    public void theTabsBannerOfItemsListsThemAndTheyGoInTheCart() throws Exception {
        // The cart singleton is reset after signing in, so the order checks below see only this
        // test's purchases.
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        BannerModel banner = null;
        // Takes the repository's first emission and keeps the banner whose id is 402. If there is
        // none, banner stays null and goes into the intent as null.
        for (BannerModel b : DataRepository.getInstanceFromCompanion().getBanners().blockingFirst().getData()) {
            if (b.getId() == 402) banner = b;
        }
        DetailBannerActivity activity = Robolectric.buildActivity(DetailBannerActivity.class,
                DetailBannerActivity.newBannerIntent(RuntimeEnvironment.getApplication(), banner)).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The screen loads its items asynchronously, so the test waits until the helper finds the
        // first item's card in the list.
        BankAccountTest.waitFor(() -> LoSupplyTabTest.shown(root, list, "Nước mắm 1 lít") != null, "the banner's items");

        // A new item once stocked is on sale here as on the tab.
        LoSupplyGroupTest.tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        // The tap added no fragment tagged UP_COMING, so the item went into the cart and no
        // coming-soon notice appeared.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("UP_COMING") == null);
        LoSupplyTabTest.shown(root, list, "Đường cát 1 kg");
        LoSupplyGroupTest.tap(root, "Đường cát 1 kg", R.id.vSelectBuy);
        // The second tap on the same card raises that line to quantity 2, which is checked at
        // index 1 below.
        LoSupplyGroupTest.tap(root, "Đường cát 1 kg", R.id.vIncCount);
        LoSupplyTabTest.shown(root, list, "Ly nhựa 16 oz (50 cái)");
        LoSupplyGroupTest.tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vSelectBuy);
        // Lines stay in tap order: 3011 first, the line bought twice second, and 3022 third, all
        // under supplier 900.
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(3011, cart.getDishes().get(0).getId());
        assertEquals(2, cart.getDishes().get(1).getQuantity());
        assertEquals(3022, cart.getDishes().get(2).getId());
        assertEquals(900, cart.getSupplierId());
    }

    @Test
    public void theEventsLinkIsShownUnderItsTitleAndCopied() {
        CopyLinkBannerActivity activity = Robolectric.buildActivity(CopyLinkBannerActivity.class,
                CopyLinkBannerActivity.newIntent(RuntimeEnvironment.getApplication(), 77, "Tuần lễ bao bì")).setup().get();
        // Idling lets the screen fill the link text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View link = activity.findViewById(R.id.copy_link_text);
        // The shown text leaves out the scheme, while the copied text checked below includes it.
        assertEquals("events.example/su-kien/77", ((TextView) link).getText().toString());

        activity.findViewById(R.id.copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://events.example/su-kien/77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theRatingDialogSubmitsShowsTheRuleAndClosesWhenSent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda set a flag that the test can read, since captured
        // locals must be effectively final.
        boolean[] submitted = {false};
        RatingHintDialog dialog = RatingHintDialog.newInstance()
                .setTitle("Cảm ơn bạn đã đánh giá")
                .setSubmitListener(() -> {
                    submitted[0] = true;
                    // The listener is a Kotlin function type, so Java returns Unit.INSTANCE to
                    // satisfy it.
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show(activity.getSupportFragmentManager(), "rating");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cảm ơn bạn đã đánh giá", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Clicking the action button calls the submit listener synchronously, with no looper idle
        // before the check.
        dialog.requireView().findViewById(R.id.tv_action).performClick();
        assertTrue(submitted[0]);

        // The dialog receives error text only through this event; after an idle, the error view
        // must be visible.
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_MESSAGE_ERROR", "Nhận xét cần ít nhất 3 từ"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = dialog.requireView().findViewById(R.id.tv_message_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        // This event closes the dialog. The check accepts either a removal still in progress or a
        // dialog already detached.
        EventBus.getInstance().post(new Event("ORDER_RATING_SUBMITTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
