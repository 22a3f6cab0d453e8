/*
 * Drives the stock tab's fragments inside a bare FragmentActivity against the stub server,
 * clicking rows by their visible text and idling the main looper until the expected text, dialog
 * or fragment appears. Each test starts signed in. open() mounts InventoryIndustryFragment in a
 * container, and shown, rows and row read whichever fragment currently fills that container or
 * fragment_container. The first test walks from industry to group to dish, then on to the stock
 * screen and its export map. The others check the stock screen's dialog when it is opened by id,
 * the return to industries when a dish selection ends, and the empty state for an eatery the
 * account does not hold.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.screens.manage.inventory.dish_detail.LoSupplyStockRecommendActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import stubserver.StubServer;

/**
 * The stock tab: the industries holding stock, an industry's groups, a group's dishes, a dish
 * opens its stock screen, whose export opens the map where the cells holding it are suggested; a
 * dish opened for a switched eatery tells which, an unknown dish is told; the end of a dish
 * selection closes the groups; an eatery the account does not hold shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StockTabTest {

    /**
     * Starts the stub server on port 443 once for the class, before any screen sends requests to
     * it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Runs before each test, so every test begins from the session that MerchantSession.signIn
        // sets up.
        MerchantSession.signIn();
    }

    /**
     * Polls for at most 750 rounds of 20 ms each, about 15 seconds plus idle time. If the
     * condition never holds, it returns without failing, and the assertion that follows reports
     * the actual state.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            // Robolectric's main looper runs posted work only when idled, so without this the
            // screens would never receive the server's replies.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The fragment is placed by the app's container id, so the empty activity gets a FrameLayout
     * with that id. commitNow applies the transaction at once, so the fragment's view exists when
     * this returns.
     */
    private static FragmentActivity open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new InventoryIndustryFragment()).commitNow();
        return activity;
    }

    /** The texts of the current screen's rows, laid out. */
    private static Fragment shown(FragmentActivity activity) {
        // The fragment in container, or, when none is there, the one in fragment_container. rows
        // and row also read LoSupplyStockRecommendActivity through that second id.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown != null ? shown : activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Only the RecyclerView's attached children are read, so rows outside the laid-out area are
     * not included.
     */
    private static List<String> rows(FragmentActivity activity) {
        Fragment shown = shown(activity);
        RecyclerView list = shown.getView().findViewById(R.id.recycler_view);
        // Lets the list lay out pending adapter changes before its children are read.
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        texts(list, out);
        return out;
    }

    /**
     * Walks depth-first in child order. It collects only visible TextViews, but it still descends
     * into hidden ViewGroups, so a visible TextView inside a gone layout is collected too.
     */
    private static void texts(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) out.add(((TextView) child).getText().toString());
            else if (child instanceof ViewGroup) texts((ViewGroup) child, out);
        }
    }

    /**
     * Returns the first attached row whose collected texts contain exactly this string, or null. A
     * null here makes the caller's performClick throw.
     */
    private static View row(FragmentActivity activity, String text) {
        Fragment shown = shown(activity);
        RecyclerView list = shown.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> out = new ArrayList<>();
            // The list is built afresh for each child, so a match always belongs to that row
            // alone.
            if (list.getChildAt(i) instanceof ViewGroup) texts((ViewGroup) list.getChildAt(i), out);
            else if (list.getChildAt(i) instanceof TextView) out.add(((TextView) list.getChildAt(i)).getText().toString());
            if (out.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void industryThenGroupThenDishOpensItsStockAndCells() throws Exception {
        FragmentActivity activity = open();
        waitUntil(() -> rows(activity).contains("Thực phẩm khô"));
        // Only the industry whose group holds stock (dish 3011 in cell A-01); the header first.
        assertEquals(List.of("Ngành hàng", "Thực phẩm khô"), rows(activity));

        // The click replaces the industries with that industry's groups, and rows then reads the
        // new fragment's list.
        row(activity, "Thực phẩm khô").performClick();
        waitUntil(() -> rows(activity).contains("Gia vị"));
        assertEquals(List.of("Gia vị"), rows(activity));

        row(activity, "Gia vị").performClick();
        waitUntil(() -> rows(activity).contains("Nước mắm 1 lít"));
        // Each dish row gives its name and then its price, in list order.
        assertEquals(List.of("Nước mắm 1 lít", "38,000", "Đường cát 1 kg", "22,000"), rows(activity));

        row(activity, "Nước mắm 1 lít").performClick();
        // Takes the intent the dish click recorded. The click starts the stock screen itself, not
        // another screen first.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.manage.inventory.dish_detail.LoSupplyStockRecommendActivity", next.getComponent().getClassName());
        assertEquals(3011, ((DishModel) next.getSerializableExtra("LOSUPPY_ITEM")).getId());

        // The stock screen shows the dish; its export opens the map of the cells holding it.
        LoSupplyStockRecommendActivity screen = Robolectric.buildActivity(LoSupplyStockRecommendActivity.class, next).setup().get();
        String export = activity.getString(R.string.dish_info_export);
        // The stock the warehouse's cells hold (24 in A-01), which loads after the dish.
        String stock = activity.getString(R.string.current_stock_count, "24");
        waitUntil(() -> rows(screen).contains(export) && rows(screen).contains(stock));
        assertEquals(List.of("Nước mắm 1 lít", "38,000 đ", stock, export), rows(screen).subList(0, 4));
        // Clicks every touchable view in the export row, so the test does not depend on which
        // child holds the listener.
        for (View button : row(screen, export).getTouchables()) button.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapExportActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(3011, ((LineModel) map.getSerializableExtra("LINE_EXPORT")).getDishId());
        assertEquals(24, ((LineModel) map.getSerializableExtra("LINE_EXPORT")).getQuantity());

        MapExportActivity cells = Robolectric.buildActivity(MapExportActivity.class, map).setup().get();
        ViewGroup zoom = cells.findViewById(R.id.zoom_layout);
        waitUntil(() -> ImportToolTest.cell(zoom, "A-01") != null);
        // A-01 holds the dish and gets the suggestion drawable; A-02 keeps the plain cell
        // background.
        assertEquals(R.drawable.pellet_suggest, shadowOf(ImportToolTest.cell(zoom, "A-01").findViewById(ResourceIds5.frameCell).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.pellete_bg, shadowOf(ImportToolTest.cell(zoom, "A-02").findViewById(ResourceIds5.frameCell).getBackground()).getCreatedFromResId());
        RecyclerView line = cells.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // The export line's position text ends with the suggested cell's name.
        assertTrue(((TextView) line.findViewById(R.id.tvPosition)).getText().toString().endsWith("A-01"));
    }

    /** What the stock screen opened by a dish id, as home opens it, tells in its dialog. */
    private static String told(int dishId, boolean switchedEatery) throws Exception {
        // Builds the stock screen from the companion's intent for a dish id. The Activity is never
        // set up and serves only as the intent's Context.
        LoSupplyStockRecommendActivity screen = Robolectric.buildActivity(LoSupplyStockRecommendActivity.class, LoSupplyStockRecommendActivity.companion
                .createIntentForItemId(Robolectric.buildActivity(android.app.Activity.class).get(), dishId, switchedEatery, true)).setup().get();
        // Waits for a ConfirmDialog among the screen's fragments. If none appears, the
        // findFirst().get() that follows throws NoSuchElementException.
        waitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
        Fragment dialog = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog).findFirst().get();
        return ((TextView) dialog.requireView().findViewById(R.id.confirm_message)).getText().toString();
    }

    @Test
    public void stockScreenOpenedByIdTellsTheSwitchedEateryOrAnUnknownDish() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With switchedEatery set, the dialog names the current merchant.
        assertEquals(app.getString(R.string.activity_settings_currentMerchant, "Bún Bò Cô Lan"), told(3011, true));
        // Id 999999 is absent from the catalogue, so the not-found message is shown instead.
        assertEquals(app.getString(R.string.item_losuppy_not_found_desc), told(999999, false));
    }

    @Test
    public void finishingTheDishSelectionClosesTheGroups() throws Exception {
        FragmentActivity activity = open();
        waitUntil(() -> rows(activity).contains("Thực phẩm khô"));
        row(activity, "Thực phẩm khô").performClick();
        waitUntil(() -> rows(activity).contains("Gia vị"));
        // Signals the end of a dish selection through the shared use case directly, while the
        // groups are showing.
        EateryUseCase.getSharedInstance().notifyFinishSelectDish();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InventoryIndustryFragment);
        assertEquals(InventoryIndustryFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void eateryNotHeldShowsTheEmptyState() throws Exception {
        // Saves eatery 999, which the signed-in account does not hold, before open(), so the tab's
        // first load already asks about it.
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":999,\"name\":\"X\"}", EateryModel.class));
        FragmentActivity activity = open();
        waitUntil(() -> rows(activity).contains("Chưa có sản phẩm trong kho"));
        assertEquals(List.of("Chưa có sản phẩm trong kho"), rows(activity));
    }
}
