package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.language.LanguageType;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity;
import lozi.loship_merchant.screens.settings.activity.SettingsActivity;
import lozi.loship_merchant.widget.ReviewOrderView;
import stubserver.StubServer;

/**
 * Settings → Languages as the settings screen opens it (LanguagesActivity with the screen to go on
 * to): the picked row is kept, later calls say it, Done starts the given screen as a new task, and
 * the app's screens then read in that language (English, then Vietnamese again).
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /** The preferences outlive the test (a process-wide singleton): the app's texts go back to Vietnamese. */
    @After
    public void restoreLanguage() {
        LoshipPreferences.requireInstance().saveLanguage(LanguageDefaults.DEFAULT);
    }

    /** From the settings screen, picks the language in the row at this place and taps Done; the screen it goes on to. */
    private static Intent pick(int row) throws Exception {
        SettingsActivity settings = SettingsScreenTest.open();
        View languages = settings.findViewById(R.id.tv_changed_language);
        assertTrue(ManageFragmentTest.tappable(languages));
        languages.performClick();
        Intent picker = shadowOf(settings).getNextStartedActivity();
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity.class, picker).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BankAccountTest.waitFor(() -> list.getChildCount() == 2 && ManageFragmentTest.tappable(list.getChildAt(row)), "the two languages");

        list.getChildAt(row).performClick();
        View done = activity.findViewById(R.id.tv_done);
        assertTrue(ManageFragmentTest.tappable(done));
        done.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static String languageRow() {
        return ((TextView) SettingsScreenTest.open().findViewById(R.id.tv_changed_language)).getText().toString();
    }

    @Test
    public void thePickedLanguageIsKeptAndTheAppReadsInIt() throws Exception {
        assertEquals("Ngôn ngữ", languageRow());
        Intent next = pick(1);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(LanguageType.EN, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
        assertEquals("en", ApiClient2.headerInterceptor.headers.get("X-Language"));
        assertEquals("Language", languageRow());
        assertEquals("Settings", ResourceUtils2.getString(R.string.activity_settings_actionbar));
        // Home's tabs read English, the store tab and the LoSupply tab's search too.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        java.util.List<String> texts = MenuToolTest.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Store") && !texts.contains("Cửa hàng"));
        BankAccountTest.waitFor(() -> MenuToolTest.texts(home.getWindow().getDecorView()).contains("Search items"), "the LoSupply tab's search");
        assertTrue(!MenuToolTest.texts(home.getWindow().getDecorView()).contains("Tìm sản phẩm"));
        // The store tab's link is an address: not translated, and copied as shown.
        HomeActivity store = MerchantTabTest.openTab(501);
        assertEquals(LoshipLauncher.WEB + "bunbocolan", MerchantTabTest.copiedLink(store));
        // The row that opens the store's page on Loship says so (it read "Open the app").
        assertEquals(java.util.List.of("Open in Loship"), MenuToolTest.texts(store.findViewById(ResourceIds5.btnGotoLoship)));
        MerchantTabTest.close();
        // The LoSupply checkout reads English too.
        lozi.loship_merchant.models.cart.CartModel cart = new lozi.loship_merchant.models.cart.CartModel();
        cart.setSupplierId(900);
        cart.addDishWithMerging(new com.google.gson.Gson().fromJson("{\"id\":3011,\"eateryId\":900,\"price\":38000,\"quantity\":1}",
                lozi.loship_merchant.models.losupply.DishModel.class));
        CheckoutCache.getInstance().setCart(cart);
        View checkout = Robolectric.buildActivity(LoSupplyOrderProcessActivity.class, LoSupplyOrderProcessActivity
                .createNoGroupDishIntent(home)).setup().get().getWindow().getDecorView();
        BankAccountTest.waitFor(() -> MenuToolTest.texts(checkout).contains("Order for another store"), "the checkout's eatery");
        assertTrue(MenuToolTest.texts(checkout).containsAll(java.util.Arrays.asList("Place order", "Choose a promotion code")));
        // A LoSupply item's strip of the order on its way counts it in words that read for one order.
        Intent item = new Intent(home, LoSupplyRecommendActivity.class).putExtra("LOSUPPY_ITEM_ID", 3012).putExtra("IS_SWITCH_MERCHANT", false);
        ReviewOrderView strip = Robolectric.buildActivity(LoSupplyRecommendActivity.class, item).setup().get().findViewById(R.id.vvReviewOrder);
        BankAccountTest.waitFor(strip::isShown, "the order on its way");
        assertEquals("Orders being delivered: 1", strip.quantityText.getText().toString());
        // The promotion centre's rows read their discount, its cap in đ and their dates.
        lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity promotions = PromotionCentreTest.open(null);
        PromotionListFragment list = PromotionCentreTest.await(promotions, PromotionListFragment.class);
        BankAccountTest.waitFor(() -> PromotionCentreTest.shows(list.recyclerView, "BUNBO10"), "the seeded code's row");
        java.util.List<String> row = MenuToolTest.texts(PromotionCentreTest.rowShowing(list.recyclerView, "BUNBO10"));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("Discount 10% (up to " + CurrencyFormatter.formatNumber(20000) + "đ)",
                "From " + DateUtils.formatDateOnly("2026-12-01T00:00:00.000Z") + " to " + DateUtils.formatDateOnly("2026-12-31T23:59:59.000Z"))));
        // The free-ship package on offer reads its orders and run time (it read "Free delivery for the eatery's orders").
        MerchantFreeShipActivity freeShip = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.factory.createEateryIntent(home, 501)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(freeShip) instanceof FreeShipPurchaseFragment
                && ((FreeShipPurchaseFragment) BankAccountTest.top(freeShip)).adapter.getModelAdapter().getItemCount() > 0, "the packages");
        ShadowLooper.idleMainLooper();
        java.util.List<String> offer = MenuToolTest.texts(freeShip.getWindow().getDecorView());
        assertTrue(offer.toString(), offer.contains("50 orders in " + DurationFormatter.INSTANCE.formatDuration(604800)));

        pick(0);
        assertEquals(LanguageType.VI, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
        assertEquals("Ngôn ngữ", languageRow());
        assertEquals("Cài đặt", ResourceUtils2.getString(R.string.activity_settings_actionbar));
    }
}
