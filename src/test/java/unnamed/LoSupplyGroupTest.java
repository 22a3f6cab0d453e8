/*
 * Exercises LoSupply group screens end to end. A recording proxy stands in for SelectDishView2 and
 * captures presenter callbacks, while the activity tests tap cards through the static helpers tap,
 * control and confirm, which other test classes reuse. The cart lives in the CheckoutCache
 * singleton, so tests that check it reset or seed it after signing in, then read it back after
 * each tap. Waits go through BankAccountTest.waitFor with a condition and a label, and idling the
 * main looper runs posted work between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishActivity;
import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishRedirectActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.widget.ReviewOrderView;
import stubserver.StubServer;

/**
 * A LoSupply group (the group screen, SupplyDishFragment, as its presenter SelectDishPresenter2
 * runs it) against the stand-in server: the group's items are listed and one goes in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyGroupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server on port 443 once, before any test fetches groups, industries or
        // orders.
        StubServer.start(443);
    }

    /**
     * Maps each view method name to the arguments of its latest call. A concurrent map copes with
     * the callbacks and the test's polling running on different threads.
     */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    @Test
    @SuppressWarnings("unchecked")
    public void aGroupListsItsItemsAndOneGoesInTheCart() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        SelectDishView2 view = (SelectDishView2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SelectDishView2.class}, (proxy, method, args) -> {
                    // A ConcurrentHashMap rejects null values, so calls with no arguments are
                    // stored as an empty array instead.
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        SelectDishPresenter2 presenter = new SelectDishPresenter2(view);
        // The group is fetched synchronously with blockingFirst before it is handed to the
        // presenter.
        GroupDishModel group = DataRepository.getInstanceFromCompanion().getGroupDish(301).blockingFirst().getData();
        presenter.setGroup(group);
        presenter.loadGroupDishes();
        // Only showCart is awaited, so the showDishes entry must already be there by then, or the
        // read below throws.
        BankAccountTest.waitFor(() -> shown.containsKey("showCart"), "the group's items");
        List<DishModel> items = (List<DishModel>) shown.get("showDishes")[0];
        assertEquals(2, items.size());
        assertEquals(3011, items.get(0).getId());

        // Adding the same dish twice merges it into one line of quantity 2 rather than creating
        // two lines.
        presenter.addDishToCart(items.get(0));
        presenter.addDishToCart(items.get(0));
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(900, cart.getSupplierId());
        // Decreasing takes that line from 2 back to 1, and the line stays in the cart.
        presenter.decreaseDishQuantity(items.get(0));
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());

        // An item with no supplier (eatery 0) is refused and the cart stays as it was.
        DishModel stray = new Gson().fromJson("{\"id\":3099,\"price\":1000}", DishModel.class);
        presenter.addDishToCart(stray);
        // The refusal reaches the view as a showInvalidDishError call, and the cart doesn't gain
        // the dish.
        assertTrue(shown.containsKey("showInvalidDishError"));
        assertFalse(CheckoutCache.getInstance().getCart().isDishExisted(stray));
    }

    /** Taps the control of that id on the card of the item named, as a user can (shown, sized, enabled), past the control's half-second tap filter. */
    static void tap(View root, String item, int id) {
        // Moving the clock on by a full second puts the next tap past the control's filter, and
        // idling then runs whatever the tap posted.
        MenuToolTest.tap(control(root, item, id));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control of that id on the card of the item named. */
    static View control(View root, String item, int id) {
        // Starts from the view showing the item's name and climbs parent by parent until one
        // contains the id, so it finds the control on that item's own card.
        View card = LoSupplyTabTest.withText(root, item);
        while (card.findViewById(id) == null) card = (View) card.getParent();
        return card.findViewById(id);
    }

    /** Presses the positive button of the confirm dialog the screen shows. */
    static void confirm(FragmentActivity activity) {
        // Clicks the positive button of every ConfirmDialog currently added, then idles so the
        // confirmed action runs.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) f.requireView().findViewById(R.id.confirm_positive).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabsIndustryOpensItsGroupsWhoseItemsGoInTheCartAfterTheSupplierChangeIsConfirmed() throws Exception {
        MerchantSession.signIn();
        // Seeds a cart from supplier 777, so that buying from supplier 900 below causes the
        // supplier-change prompt.
        CheckoutCache.getInstance().setCart(new Gson().fromJson(
                "{\"supplyId\":777,\"dishes\":[{\"id\":7771,\"eateryId\":777,\"quantity\":1,\"price\":1000}]}", CartModel.class));
        // Index 0 is the industry opened first; index 1 opens the packaging screen further down.
        List<IndustryModel> industries = DataRepository.getInstanceFromCompanion().getIndustries().blockingFirst().getData();
        IndustryModel industry = industries.get(0);
        LoSupplyGroupDishActivity activity = Robolectric.buildActivity(LoSupplyGroupDishActivity.class,
                LoSupplyGroupDishActivity.createIntent(RuntimeEnvironment.getApplication(), industry)).setup().get();
        View root = activity.getWindow().getDecorView();
        BankAccountTest.waitFor(() -> LoSupplyTabTest.withText(root, "Đường cát 1 kg") != null, "the group's items");
        assertTrue(LoSupplyTabTest.withText(root, "Gia vị") != null);

        // The cart holds another supplier's item: buying asks first, and the cart stays until confirmed.
        tap(root, "Nước mắm 1 lít", R.id.vSelectBuy);
        // Until confirmation the cart still belongs to 777, so the tap only raised the prompt.
        assertEquals(777, CheckoutCache.getInstance().getCart().getSupplierId());
        confirm(activity);
        // The switch to supplier 900 completes asynchronously after confirmation, hence the wait.
        BankAccountTest.waitFor(() -> CheckoutCache.getInstance().getCart().getSupplierId() == 900, "the new supplier's cart");

        // Increasing the first line gives quantity 2, and the next buy appends item 3012 as the
        // second line.
        tap(root, "Nước mắm 1 lít", R.id.vIncCount);
        tap(root, "Đường cát 1 kg", R.id.vSelectBuy);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(2, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(3012, cart.getDishes().get(1).getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rll_bottom_bar).getVisibility());
        // Only the start of the total is checked, which doesn't depend on how the amount is
        // grouped or which currency sign follows.
        assertTrue(((TextView) activity.findViewById(R.id.tvCartPrice)).getText().toString().startsWith("98"));

        // A quantity typed on the card is the item's new quantity.
        View card = LoSupplyTabTest.withText(root, "Đường cát 1 kg");
        while (card.findViewById(R.id.edCountItemValue) == null) card = (View) card.getParent();
        // The count field is found by climbing from the item's name, just as control does for
        // buttons.
        EditText count = card.findViewById(R.id.edCountItemValue);
        count.setText("5");
        // The Done action commits the typed 5 to the second cart line, the one bought last.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(5, CheckoutCache.getInstance().getCart().getDishes().get(1).getQuantity());

        // Bao bì's screen: its coming item is not on sale yet.
        LoSupplyGroupDishActivity packaging = Robolectric.buildActivity(LoSupplyGroupDishActivity.class,
                LoSupplyGroupDishActivity.createIntent(RuntimeEnvironment.getApplication(), industries.get(1))).setup().get();
        // A second activity opens for industry 1 while the first stays alive; the cart singleton
        // is shared between them.
        View boxes = packaging.getWindow().getDecorView();
        BankAccountTest.waitFor(() -> LoSupplyTabTest.withText(boxes, "Hộp giấy 500 ml (50 cái)") != null, "Bao bì's items");
        // Its cards stand apart: one card's name ends before the next one's begins.
        android.graphics.Rect box = new android.graphics.Rect(), cup = new android.graphics.Rect();
        LoSupplyTabTest.withText(boxes, "Hộp giấy 500 ml (50 cái)").getGlobalVisibleRect(box);
        LoSupplyTabTest.withText(boxes, "Ly nhựa 16 oz (50 cái)").getGlobalVisibleRect(cup);
        // Screen rectangles are compared, so the first card's right edge must lie strictly left of
        // the second card's left edge.
        assertTrue("the cards run into each other", box.right < cup.left);
        // The on-sale item's buy button is not greyed out, and the coming item's "Sắp có" pill is: each word reads on its fill.
        for (String item : new String[]{"Ly nhựa 16 oz (50 cái)", "Hộp giấy 500 ml (50 cái)"}) {
            TextView buy = (TextView) control(boxes, item, R.id.vSelectBuy);
            // The contrast ratio between the text colour and the background fill must be above 3
            // for both the on-sale button and the coming pill.
            assertTrue(item + ": the word does not read on its fill", androidx.core.graphics.ColorUtils.calculateContrast(buy.getCurrentTextColor(), MenuToolTest.fill(buy.getBackground())) > 3);
        }
        // Tapping the coming item must leave the cart at the two lines it already had.
        tap(boxes, "Hộp giấy 500 ml (50 cái)", R.id.vSelectBuy);
        assertEquals(2, CheckoutCache.getInstance().getCart().getDishes().size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aLinkToAGroupOpensItThroughTheHomeScreenAndItsItemsGoInTheCart() throws Exception {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        Intent next = null;
        // next isn't reset inside the loop, so for 999 it must still be null, and only 302 sets
        // it. That matches the check group == 302 equal to next != null.
        for (int group : new int[]{999, 302}) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                    .putExtra("MOVE_TAB_LO_SUPPLY", "MOVE_TAB_LO_SUPPLY").putExtra("GROUP_DISH_ID", group)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every started activity and keeps only the one aimed at the redirect screen.
            for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(LoSupplyGroupDishRedirectActivity.class.getName())) next = i;
            }
            // A link to a group the server doesn't know opens nothing.
            assertEquals(group == 302, next != null);
        }
        LoSupplyGroupDishRedirectActivity activity = Robolectric.buildActivity(LoSupplyGroupDishRedirectActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the screen loads once its slide-in ends
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Items load only after the idle above, and the wait covers that load.
        BankAccountTest.waitFor(() -> LoSupplyTabTest.shown(root, list, "Hộp giấy 500 ml (50 cái)") != null, "the group's items");
        // The coming item is not on sale yet.
        tap(root, "Hộp giấy 500 ml (50 cái)", R.id.vSelectBuy);
        // After reset the cart may be null or empty; the refused tap must leave it in either
        // state.
        assertTrue(CheckoutCache.getInstance().getCart() == null || CheckoutCache.getInstance().getCart().getDishes().isEmpty());
        LoSupplyTabTest.shown(root, list, "Ly nhựa 16 oz (50 cái)");
        tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vSelectBuy);
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().size());
        // The supplier is read through getSupplierId2, which must report 900 after the first buy.
        assertEquals(900, CheckoutCache.getInstance().getSupplierId2());
        // The cart's total shows in the bottom bar, not in the delivering order's strip above the list.
        TextView total = activity.findViewById(R.id.rll_bottom_bar).findViewById(R.id.tv_total_price);
        // Both the bar and the strip contain a tv_total_price view, so each lookup is scoped to
        // its parent to read the right one.
        assertEquals("45,000 đ", total.getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.vv_review_order).findViewById(R.id.tv_total_price)).getText().toString().contains("45,000"));
        // The card shows its count control once bought: one more goes in from there.
        tap(root, "Ly nhựa 16 oz (50 cái)", R.id.vIncCount);
        // Once an item is bought its card shows the count control, and a tap there raises the line
        // to 2.
        assertEquals(2, CheckoutCache.getInstance().getCart().getDishes().get(0).getQuantity());
    }

    /** The delivering order's strip above a group's items opens that order's detail, for the signed-in eatery. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theDeliveringOrdersStripOpensThatOrdersDetail() throws Exception {
        MerchantSession.signIn();
        GroupDishModel group = DataRepository.getInstanceFromCompanion().getGroupDish(302).blockingFirst().getData();
        LoSupplyGroupDishRedirectActivity activity = Robolectric.buildActivity(LoSupplyGroupDishRedirectActivity.class,
                LoSupplyGroupDishRedirectActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
        View strip = activity.findViewById(R.id.vv_review_order);
        BankAccountTest.waitFor(() -> strip.isShown() && strip.findViewById(R.id.tv_order_detail).isShown(), "the delivering order");
        // Clears what the screen started earlier, so the next started activity is the one the tap
        // opened.
        shadowOf(activity).clearNextStartedActivities();
        MenuToolTest.tap(strip.findViewById(R.id.tv_order_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoSupplyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the strip's order code as ORDER_ID and the eatery 501 as EATERY_ID; a
        // missing eatery would read as 0 and fail.
        assertEquals(((ReviewOrderView) strip).order.getCode(), detail.getStringExtra("ORDER_ID"));
        assertEquals(501, detail.getIntExtra("EATERY_ID", 0));
    }
}
