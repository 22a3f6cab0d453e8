/*
 * Opens the order detail screen against the stub server by putting an order code in the intent,
 * and checks what the signed-in merchant sees and can do. The checks cover the list rows, handing
 * an order over, the no-order dialog, pull to refresh, calling the shipper, printing, exporting,
 * report cards and rating a delivered order's shipper. Each code selects a different stub order.
 * Replies arrive asynchronously, so the tests poll with await, which idles the main looper between
 * checks. Robolectric shadows catch the activities, services, popup and toast the screen produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.profile.ProfileModel;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.rating.activity.RatingShipperActivity;
import stubserver.StubServer;

/** The order detail opened as a push or a link opens it: by the order's code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Creates the preferences instance with the application context, so the later
        // requireInstance calls in the tests find it.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Sets only the "code_order" extra, and setup drives the activity through its lifecycle to
     * resumed before it is returned.
     */
    private static OrderActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("code_order", code);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 rounds, each sleeping 25 ms and then running 25 ms of main-looper time,
        // so it waits roughly 15 s at most. It returns quietly on timeout, and the assertion that
        // follows reports the failure.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void orderOpenedByCodeListsItsRows() throws Exception {
        OrderActivity activity = open("LS9001");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("LS9001", activity.presenter.order.getCode());
        // info, print, one row a line, actions and the order's action row at least
        int lines = activity.presenter.order.getLines().size();
        // The bound 4 + lines covers the info, print, actions and order-action rows plus one row
        // per line. For example, 3 lines need at least 7 rows.
        assertTrue(list.getAdapter().getItemCount() + " rows for " + lines + " lines", list.getAdapter().getItemCount() >= 4 + lines);
        // Its "ready to hand over" button is as high as its layout makes it (40dp; it shrank to its
        // text); tapped, the order is handed over and the greyed row is as high as its layout (48dp).
        float dp = activity.getResources().getDisplayMetrics().density;
        // Heights are compared in pixels. Under the xxhdpi qualifier the density is 3, so 40dp is
        // 120 px and 48dp is 144 px.
        assertEquals(Math.round(40 * dp), activity.findViewById(R.id.btn_order_action).getHeight());
        MenuToolTest.tap(activity.findViewById(R.id.btn_order_action));
        String handedOver = activity.getString(R.string.order_ready_to_pick);
        // The handed-over row is found by its text only after the server has answered the tap.
        await(() -> LoSupplyTabTest.withText(list, handedOver) != null);
        assertEquals(Math.round(48 * dp), LoSupplyTabTest.withText(list, handedOver).getHeight());
        // The popup telling it: the code and "Quản lý" (spans of their own colours) read on its fill.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView told = popup.getContentView().findViewById(R.id.tvContent);
        assertEquals("Đơn LS9001 đã sẵn sàng. Xem trong Quản lý", told.getText().toString());
        int fill = ((android.graphics.drawable.ColorDrawable) popup.getContentView().getBackground()).getColor();
        android.text.style.ForegroundColorSpan[] spans = ((android.text.Spanned) told.getText()).getSpans(0, told.length(), android.text.style.ForegroundColorSpan.class);
        // Expects two coloured spans, and each must reach a 4.5:1 contrast ratio against the
        // popup's fill colour, the WCAG level for normal text.
        assertEquals(2, spans.length);
        for (android.text.style.ForegroundColorSpan span : spans) {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(span.getForegroundColor(), fill) >= 4.5);
        }
    }

    /** A handed-over order stays so when a tap on its line draws its rows again; no "could not report ready" shows. */
    @Test
    public void aHandedOverOrderStaysHandedOverWhenItsRowsAreDrawnAgain() throws Exception {
        OrderActivity activity = open("LS9007");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // This order is waited on through its action button, because the tap below needs that
        // button to exist.
        await(() -> activity.findViewById(R.id.btn_order_action) != null);
        MenuToolTest.tap(activity.findViewById(R.id.btn_order_action));
        String handedOver = activity.getString(R.string.order_ready_to_pick);
        await(() -> LoSupplyTabTest.withText(list, handedOver) != null);
        // Tapping a line's row redraws the list. The checks after it show that the handed-over row
        // survives, the action button is not rebuilt and the latest toast is not the ready-to-pick
        // error.
        MenuToolTest.tap(list.findContainingItemView(activity.findViewById(R.id.tv_line_name)));
        ShadowLooper.idleMainLooper();
        assertNotNull(LoSupplyTabTest.withText(list, handedOver));
        assertEquals(null, activity.findViewById(R.id.btn_order_action));
        assertTrue(!activity.getString(R.string.fragment_orders_readyToPickUpError).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownCodeIsToldInTheNoOrderDialog() throws Exception {
        OrderActivity activity = open("KHONGCO");
        // The dialog is added only after the failed lookup returns, so the wait needs it both
        // created and added.
        await(() -> activity.noOrderDialog != null && activity.noOrderDialog.isAdded());
        assertNotNull(activity.noOrderDialog);
        assertTrue(activity.noOrderDialog.isAdded());
    }

    /** Pulling the order down loads it again and ends the spinner; no help dialog opens. */
    @Test
    public void pullToRefreshReloadsTheOrder() throws Exception {
        OrderActivity activity = open("LS9001");
        await(() -> activity.presenter.order != null);
        OrderModel before = activity.presenter.order;
        activity.onRefresh();
        // Checking reference inequality shows that a new order object was loaded rather than the
        // old one kept.
        await(() -> activity.presenter.order != before);
        assertTrue(activity.presenter.order != before);
        assertEquals("LS9001", activity.presenter.order.getCode());
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(shown.getClass().getName(), !(shown instanceof HelpDialogFragment));
        }
        // The spinner must be stopped once the reload is done, otherwise the pull gesture would
        // look unfinished.
        assertTrue(!activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void pushedOrderCallsTheShipperPrintsExportsAndShowsItsReportCards() throws Exception {
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        // Replaces the stored profile with one holding the warehouse-manager role that the scan
        // step below relies on. The finally block stores the original profile again so later tests
        // see their own.
        LoshipPreferences.requireInstance().saveProfileModel(new com.google.gson.Gson()
                .fromJson("{\"id\":1001,\"roles\":[\"losupply_warehouse_manager\"]}", ProfileModel.class));
        try {
            // As SplashActivity.openOrderDetail opens a pushed order.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
            intent.putExtra("code_order", "LS9006");
            intent.putExtra("ID_ORDER_DESTROY", 9006);
            intent.putExtra("ORDER_DETAIL_ACTIVITY_MODE", OrderActivity.ViewMode.Simple);
            intent.putExtra("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
            OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // The condition also idles the main looper, so work posted during polling runs before
            // each check.
            await(() -> {
                ShadowLooper.idleMainLooper();
                return activity.findViewById(R.id.ll_report_cards) != null;
            });
            ShadowActivity shadow = shadowOf(activity);

            activity.findViewById(R.id.tv_shipper_action).performClick();
            // getNextStartedActivity takes started intents in order, so each action's intent is
            // read right after its click.
            Intent dial = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0987000061", dial.getDataString());

            // The overlay permission is reported as granted before the print button is tapped.
            ShadowSettings.setCanDrawOverlays(true);
            activity.findViewById(R.id.btn_print).performClick();
            ShadowLooper.idleMainLooper();
            // The print dialog is looked up by the empty tag it is shown under.
            PrintDialog print = (PrintDialog) activity.getSupportFragmentManager().findFragmentByTag("");
            print.getView().findViewById(R.id.btn_print_kitchen).performClick();
            ShadowLooper.idleMainLooper();
            // The kitchen print starts ServicePrintWithWebView with the whole order as a
            // Serializable extra.
            Intent printing = shadow.getNextStartedService();
            assertEquals(ServicePrintWithWebView.class.getName(), printing.getComponent().getClassName());
            assertEquals("LS9006", ((OrderModel) printing.getSerializableExtra("PRINT_ORDER_KITCHEN")).getCode());

            // A warehouse manager scans the line still being exported: the export tool gets the order.
            activity.findViewById(R.id.btn_auto_scan).performClick();
            Intent export = shadow.getNextStartedActivity();
            assertEquals(ExportToolActivity.class.getName(), export.getComponent().getClassName());
            // The export tool receives the full order under "BUNDLE_KEY_ORDER", not just its code.
            assertEquals("LS9006", ((OrderModel) export.getSerializableExtra("BUNDLE_KEY_ORDER")).getCode());

            // The shipper's bill photo card opens its photo.
            ((ViewGroup) activity.findViewById(R.id.ll_report_cards)).getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            ZoomCommentPhotoDialog zoom = null;
            // Keeps the last ZoomCommentPhotoDialog among the fragments. If none is shown, zoom
            // stays null and the assertion below throws.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ZoomCommentPhotoDialog) zoom = (ZoomCommentPhotoDialog) f;
            assertEquals(List.of("https://img.example/bill-9006.jpg"), zoom.getArguments().getStringArrayList("COMMENT_PHOTO"));
        } finally {
            // Restores the saved profile even when an assertion fails.
            LoshipPreferences.requireInstance().saveProfileModel(profile);
        }
    }

    @Test
    public void aDeliveredOrderRatesItsShipper() throws Exception {
        // As the order history (OrderListFragment.openOrderDetail) opens a delivered order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("code_order", "LS9003");
        intent.putExtra("ORDER_DETAIL_ACTIVITY_MODE", OrderActivity.ViewMode.Simple);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().visible().get();
        await(() -> activity.findViewById(R.id.tv_shipper_action) != null);
        android.widget.TextView rate = activity.findViewById(R.id.tv_shipper_action);
        assertEquals("Đánh giá tài xế", rate.getText().toString());
        // Drains every intent the activity started earlier, so the next one read is the rating
        // request.
        while (shadowOf(activity).getNextStartedActivity() != null || shadowOf(activity).getNextStartedActivityForResult() != null) {
            // earlier starts are not this step's
        }
        MenuToolTest.tap(rate);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // 280 is the request code under which the order screen asks for the rating.
        assertEquals(280, asked.requestCode);

        RatingShipperActivity rating = Robolectric.buildActivity(RatingShipperActivity.class, asked.intent).setup().visible().get();
        MenuToolTest.tap(rating.goodRateButton);
        // The chosen rating is told apart from an unchosen one by comparing the background fill
        // colours of the two buttons.
        assertTrue("the picked rating shows", MenuToolTest.fill(rating.goodRateButton.getBackground()) != MenuToolTest.fill(rating.neutralRateButton.getBackground()));
        rating.reviewEditText.setText("tài xế giao hàng rất nhanh và lịch sự với quán");
        MenuToolTest.tap(rating.findViewById(R.id.tvDone));
        // Done submits the rating, and the activity finishes once the server has answered.
        await(rating::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(rating).getResultCode());

        // The rated order is handed back to the order screen, which redraws its rows from it.
        OrderModel rated = (OrderModel) shadowOf(rating).getResultIntent().getSerializableExtra("ORDER_MODEL");
        assertEquals("good", rated.getRating().getRating());
        assertEquals("tài xế giao hàng rất nhanh và lịch sự với quán", rated.getRating().getContent());
        // receiveResult delivers the rating screen's result to the order screen as an activity
        // result.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());
        // Reading order 9003 straight from the server shows the rating was stored there, not only
        // in the model handed back.
        assertEquals("good", ApiClient2.createService(MerchantOrderApi.class).getOrderById(9003).blockingFirst().getData().getRating().getRating());
    }
}
