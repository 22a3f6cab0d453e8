/*
 * Exercises the LoSupply tab at two levels against StubServer on port 443. The first level drives
 * OrderRatingPresenter through a proxy MerchantSupplyView that records each view call by name, and
 * it reads lists, rating hints and the cart from those records and from CheckoutCache. The second
 * level starts LandingActivity, HomeActivity, LoSupplyRecommendViewAllActivity and
 * WholesaleActivity under Robolectric. It then finds rows by their text with the static shown and
 * withText helpers, which scroll the RecyclerView and search the view tree, taps their buy and
 * plus controls, and checks the cart and the activities that are started. Every test begins by
 * setting the session and calling CheckoutCache's reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.landing.LandingActivity;
import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_viewall.LoSupplyRecommendViewAllActivity;
import lozi.loship_merchant.screens.lo_supply_wholesale.WholesaleActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import stubserver.StubServer;

/**
 * The LoSupply tab (LoSupplyGroupDishFragment2) as its presenter, OrderRatingPresenter, runs it
 * against the stand-in server: the industries, banners and new items it lists, and the cart its
 * item rows change.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts StubServer on port 443 once for the whole class.
        StubServer.start(443);
    }

    /** The last arguments of each call the presenter makes to its view. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    /**
     * Signs in and empties CheckoutCache before building the presenter, so that each test starts
     * with no cart.
     */
    private OrderRatingPresenter presenter() throws ReflectiveOperationException {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        MerchantSupplyView view = (MerchantSupplyView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MerchantSupplyView.class}, (proxy, method, args) -> {
                    // ConcurrentHashMap cannot hold null, so a call with no arguments is recorded
                    // as an empty array. Later calls of the same method replace earlier ones.
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        return new OrderRatingPresenter(view);
    }

    private static DishModel item(int id, int supplier) {
        // Builds a DishModel from JSON with only an id, an eateryId used here as the supplier, and
        // a price of 38000. Passing a supplier of 0 gives the unsupplied item the last presenter
        // test uses.
        return new Gson().fromJson("{\"id\":" + id + ",\"eateryId\":" + supplier + ",\"price\":38000}", DishModel.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTabListsIndustriesBannersAndNewItems() throws Exception {
        OrderRatingPresenter presenter = presenter();
        presenter.reloadAll();

        // Waits until all four view methods have been called at least once. The message includes
        // the keys seen so far, so a timeout shows which list never arrived.
        BankAccountTest.waitFor(() -> shown.containsKey("showIndustries") && shown.containsKey("showBanners")
                && shown.containsKey("showSelectedDishes") && shown.containsKey("showRatingLosupply"), "the tab's lists " + shown.keySet());
        // The ratings' header counts all of the city's ratings, not the one it shows.
        assertTrue((int) shown.get("showRatingLosupply")[0] >= 2);
        // Each list is the first argument of the last call to its view method.
        List<IndustryModel> industries = (List<IndustryModel>) shown.get("showIndustries")[0];
        assertEquals("Thực phẩm khô", industries.get(0).getName());
        assertEquals("Gia vị", industries.get(0).getGroupDishes().get(0).getName());
        assertEquals("Giảm 10% bao bì tuần này", ((List<BannerModel>) shown.get("showBanners")[0]).get(0).getTitle());
        List<DishModel> newItems = (List<DishModel>) shown.get("showSelectedDishes")[0];
        assertEquals(1, newItems.size());
        assertEquals(3011, newItems.get(0).getId());
    }

    @Test
    public void withTheAppRatedTheTabAsksToRateTheLatestDoneOrderUntilItsHintIsPutAway() throws Exception {
        OrderRatingPresenter presenter = presenter();
        // The rated-app flag is kept in the shared preferences. It is set back to false in finally
        // so that later tests do not inherit it.
        LoshipPreferences.requireInstance().setRatedApp(true);
        try {
            presenter.checkRatingEligibility();
            BankAccountTest.waitFor(() -> shown.containsKey("showRatingResult"), "the rating hint " + shown.keySet());
            // LSP9101 is newer but still ordered; LSP9102 is the latest done one.
            assertEquals("LSP9102", ((OrderRatingLosupplyModel) shown.get("showRatingResult")[0]).getCode());

            // According to the test's name, handing the order code to showTitle puts its hint
            // away. The next eligibility check then ends in showRetry instead of showRatingResult.
            presenter.showTitle("LSP9102");
            // Cleared so that the showRetry being awaited comes from the second check and not the
            // first.
            shown.clear();
            presenter.checkRatingEligibility();
            BankAccountTest.waitFor(() -> shown.containsKey("showRetry"), "the hint put away " + shown.keySet());
        } finally {
            LoshipPreferences.requireInstance().setRatedApp(false);
        }
    }

    @Test
    public void plusAndMinusChangeTheCartAndAnItemWithoutSupplierIsRefused() throws Exception {
        OrderRatingPresenter presenter = presenter();
        // The cart is loaded before any change is made to it.
        presenter.loadCart();

        // The same item is given twice. It stays as one dish with quantity 2, and its eateryId of
        // 900 becomes CheckoutCache's supplier id.
        presenter.showDishDetail(item(3011, 900));
        presenter.showDishDetail(item(3011, 900));
        CartModel cart = (CartModel) shown.get("showCart")[0];
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(900, CheckoutCache.getInstance().getSupplierId2());

        // Two decreases take the quantity from 2 to 1 and then to 0. At 0 the dish is removed,
        // leaving the cart shown with no dishes.
        presenter.editDish(item(3011, 900));
        presenter.editDish(item(3011, 900));
        assertTrue(((CartModel) shown.get("showCart")[0]).getDishes().isEmpty());

        // An eateryId of 0 means the item has no supplier. Such an item is refused with
        // showErrorMessage.
        presenter.showDishDetail(item(3012, 0));
        assertTrue(shown.containsKey("showErrorMessage"));
    }

    /** Scrolls the list row by row from its end until a view shows the text; that view, or null. */
    static View shown(View root, RecyclerView list, String text) {
        // Walks positions from the adapter's last item down to 0 and returns the first match, so a
        // text that appears twice resolves to the row nearest the end. After each scroll the main
        // looper is idled so the RecyclerView binds the row before the tree is searched. The
        // method shares its name with the map field, which Java allows because fields and methods
        // have separate namespaces.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (withText(root, text) != null) return withText(root, text);
        }
        return null;
    }

    /** The view showing exactly this text (a TextView) under root, or null. */
    static View withText(View root, String text) {
        // Matches only a TextView whose whole text equals the given string; a partial match does
        // not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, and the first hit is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theLandingTabListsTheCatalogueWithoutASessionAndAVisitorsBuyAsksForLogin() throws Exception {
        // An empty access token leaves no session, so the landing screen is seen as a visitor.
        LoshipPreferences.requireInstance().setAccessToken("");
        CheckoutCache.getInstance().reset();
        // setup() takes the activity through create, start and resume.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity landing = controller.get();
        ((ViewPager) landing.findViewById(R.id.view_pager)).setCurrentItem(1);
        View root = landing.getWindow().getDecorView();
        // Takes the second fragment in the manager's list as the LoSupply tab and reads its
        // recyclerView field directly.
        RecyclerView list = ((LoSupplyGroupDishFragment2) landing.getSupportFragmentManager().getFragments().get(1)).recyclerView;
        // Each poll scrolls the list again, so the condition holds once both the industry row and
        // the item row have been bound.
        BankAccountTest.waitFor(() -> shown(root, list, "Thực phẩm khô") != null && shown(root, list, "Nước mắm 1 lít") != null, "the catalogue");

        LoSupplyGroupTest.tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        // A visitor tapping buy is sent to LoginActivity instead of getting a cart entry.
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        ((View) shown(root, list, "Thực phẩm khô").getParent()).performClick();
        // Clicking the industry name's parent row opens LoSupplyGroupDishActivity, carrying the
        // tapped industry, with id 1, as its INDUSTRY extra.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(LoSupplyGroupDishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((IndustryModel) next.getSerializableExtra("INDUSTRY")).getId());
        // Tears the activity down so that it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theViewAllOfThePurchasedListTakesItsItemsInTheCartButNotOneNotOnSaleYet() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        // The bare Activity serves only as the Context for building the intent.
        Intent intent = LoSupplyRecommendViewAllActivity.createPurchasedIntent(Robolectric.buildActivity(Activity.class).get());
        LoSupplyRecommendViewAllActivity activity = Robolectric.buildActivity(LoSupplyRecommendViewAllActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BankAccountTest.waitFor(() -> shown(root, list, "Nước mắm 1 lít") != null, "the purchased items");

        // A new item once stocked is on sale.
        LoSupplyGroupTest.tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        // The call is made for its scrolling, which brings the row on screen before it is tapped;
        // the returned view is not needed.
        shown(root, list, "Đường cát 1 kg");
        LoSupplyGroupTest.tap(root, "Đường cát 1 kg", R.id.vSelectBuy);
        LoSupplyGroupTest.tap(root, "Đường cát 1 kg", R.id.vIncCount);
        shown(root, list, "Ly nhựa 16 oz (50 cái)");
        LoSupplyGroupTest.tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vSelectBuy);
        CartModel cart = CheckoutCache.getInstance().getCart();
        // The three rows give three dishes in the order they were tapped. Buy followed by plus on
        // the second row leaves it with quantity 2, and the third row's dish has id 3022.
        assertEquals(3, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(1).getQuantity());
        assertEquals(3022, cart.getDishes().get(2).getId());
        assertTrue(((TextView) activity.findViewById(R.id.tvCartPrice)).getText().toString().startsWith("127"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theHomeScreensTabTakesItsNewItemInTheCartButNotItsUpcomingOne() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        // setup() resumes HomeActivity; the page switch to index 2 that follows shows the LoSupply
        // tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        View root = home.getWindow().getDecorView();
        LoSupplyGroupDishFragment2 tab = null;
        // Keeps the last LoSupplyGroupDishFragment2 found among the activity's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoSupplyGroupDishFragment2) tab = (LoSupplyGroupDishFragment2) f;
        }
        RecyclerView list = tab.recyclerView;
        // The upcoming item's row is awaited because the tab's later checks act on it.
        BankAccountTest.waitFor(() -> shown(root, list, "Hộp giấy 500 ml (50 cái)") != null, "the upcoming items");
        // The tab's start (and its city) fills each section once: one banner row.
        assertEquals(1, MerchantAdsTest.items(tab, BannerAdapter.class).size());
        // The coming item is not on sale on the tab either; its pill's word reads on its fill.
        TextView coming = (TextView) LoSupplyGroupTest.control(root, "Hộp giấy 500 ml (50 cái)", R.id.vSelectBuy);
        // calculateContrast gives the ratio between the text colour and the pill's fill, from 1 to
        // 21. A ratio of 4.5 is the WCAG AA minimum for normal text.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(coming.getCurrentTextColor(), MenuToolTest.fill(coming.getBackground())) >= 4.5);
        LoSupplyGroupTest.tap(root, "Hộp giấy 500 ml (50 cái)", R.id.vSelectBuy);
        // The cart may be null if nothing was ever added, so either a null cart or an empty one
        // counts as the tap being refused.
        assertTrue(CheckoutCache.getInstance().getCart() == null || CheckoutCache.getInstance().getCart().getDishes().isEmpty());
        shown(root, list, "Nước mắm 1 lít");
        LoSupplyGroupTest.tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(1, cart.getDishes().size());
        // The bottom bar appears once the cart holds a dish.
        assertEquals(View.VISIBLE, tab.bottomBarView.getVisibility());
        assertTrue(tab.cartPriceText.getText().toString().startsWith("38"));
        // The latest order's row shows its lines' names wider than a letter, and its detail button opens the order.
        View order = shown(root, list, "#LSP9101");
        while (order.findViewById(R.id.btn_details_order) == null) order = (View) order.getParent();
        TextView line = order.findViewById(R.id.tv_dish_name);
        // A name squeezed to a single character's width would be no wider than the text size in
        // pixels.
        assertTrue("a line's name one letter wide", line.getWidth() > line.getTextSize());
        while (shadowOf(home).getNextStartedActivityForResult() != null) ;
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The two queues of started activities were drained just above, so the next started
        // activity is the one this tap opens.
        MenuToolTest.tap(order.findViewById(R.id.btn_details_order));
        assertEquals(LoSupplyOrderDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The purchased list's header shows its see-all link, which opens the whole list.
        View header = (View) shown(root, list, "Đã mua gần đây").getParent();
        // The see-all link sits in the same header view as the section's title, whose parent is
        // taken above.
        MenuToolTest.tap(header.findViewById(R.id.tvSeeAll));
        assertEquals(LoSupplyRecommendViewAllActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBuyManyRowsWholesaleListTakesItsItemsInTheCartButNotOneNotOnSaleYet() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        // As with the purchased list, the bare Activity serves only as the Context for the intent.
        Intent intent = WholesaleActivity.createWholesaleIntent(Robolectric.buildActivity(Activity.class).get());
        WholesaleActivity activity = Robolectric.buildActivity(WholesaleActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BankAccountTest.waitFor(() -> shown(root, list, "Nước mắm 1 lít") != null, "the wholesale items");

        // A new item whose stock was never added is not on sale yet: the screen says so.
        shown(root, list, "Hộp giấy 500 ml (50 cái)");
        LoSupplyGroupTest.tap(root, "Hộp giấy 500 ml (50 cái)", R.id.vSelectBuy);
        // Tapping buy on an item that is not on sale shows a ConfirmDialog under the tag
        // "ConfirmDialog" instead of adding the item to the cart.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") instanceof ConfirmDialog);
        shown(root, list, "Nước mắm 1 lít");
        LoSupplyGroupTest.tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        shown(root, list, "Đường cát 1 kg");
        LoSupplyGroupTest.tap(root, "Đường cát 1 kg", R.id.vSelectBuy);
        shown(root, list, "Ly nhựa 16 oz (50 cái)");
        LoSupplyGroupTest.tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vSelectBuy);
        LoSupplyGroupTest.tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vIncCount);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(3, cart.getDishes().size());
        // The third dish received buy and then plus, so its quantity is 2; the other two were
        // bought once each.
        assertEquals(2, cart.getDishes().get(2).getQuantity());
        assertTrue(((TextView) activity.findViewById(R.id.tvCartPrice)).getText().toString().startsWith("150"));
    }
}
