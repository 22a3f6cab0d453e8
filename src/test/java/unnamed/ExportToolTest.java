package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import stubserver.StubServer;

/**
 * Export from an order: the export tool opened with the order, a dish code typed on the code tab
 * or scanned finds its line, the export takes it out of the warehouse; a code of no line is
 * refused. The tool opened for one line, and the line's map with the path to its cells. The
 * warehouse manager signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ExportToolTest {
    private static final String ORDER = "{\"id\":9101,\"code\":\"LS9101\",\"lines\":["
            + "{\"id\":1,\"dishId\":3011,\"name\":\"Nước mắm 1 lít\",\"quantity\":2,\"exportStatus\":\"processing\"},"
            + "{\"id\":2,\"dishId\":3012,\"name\":\"Đường cát 1 kg\",\"quantity\":1,\"exportStatus\":\"processing\"}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The seed's warehouse manager signed in on the login screen (home's load keeps its eatery's warehouse). */
    @Before
    public void signIn() throws Exception {
        WarehouseManageTabTest.signInToHome("0904567890", "matkhau000");
    }

    /** Later tests find the seed's merchant signed in, as MerchantSession leaves it. */
    @org.junit.After
    public void signBackIn() {
        MerchantSession.signIn();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Types a quantity and then a dish code on the code tab, as the merchant does. */
    static void enter(View root, String quantity, String code) throws InterruptedException {
        // A typed quantity clears the code field, so the quantity comes first.
        ((EditText) root.findViewById(R.id.edtQuantity)).setText(quantity);
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        ((EditText) root.findViewById(R.id.edtInputCode)).setText(code);
    }

    @Test
    public void typedCodeFindsItsLineAndExportsIt() throws Exception {
        ExportToolActivity activity = Robolectric.buildActivity(ExportToolActivity.class,
                ExportToolActivity.newIntent(Robolectric.buildActivity(android.app.Activity.class).get(),
                        new Gson().fromJson(ORDER, OrderModel.class))).setup().get();
        View root = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        TextView name = root.findViewById(R.id.tvResult);
        View export = root.findViewById(R.id.btnExport);

        enter(root, "1", "999");
        waitUntil(() -> name.getText().toString().equals(activity.getString(R.string.qr_not_found_dish)));
        assertEquals(activity.getString(R.string.qr_not_found_dish), name.getText().toString());

        enter(root, "1", "3011");
        waitUntil(() -> name.getText().toString().equals("Nước mắm 1 lít"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.viewWrongQuantity).getVisibility());
        assertFalse(export.isEnabled());

        enter(root, "2", "3011");
        waitUntil(() -> export.isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.btnImport).getVisibility());
        int before = WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount();
        export.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.export_success_messsage), ShadowToast.getTextOfLatestToast());
        assertEquals(before - 2, WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount());
        assertFalse(activity.isFinishing());

        // The second line's dish has no stock in the warehouse: the export is refused.
        ShadowToast.reset();
        enter(root, "1", "3012");
        waitUntil(() -> export.isEnabled() && name.getText().toString().equals("Đường cát 1 kg"));
        export.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_export), ShadowToast.getTextOfLatestToast());
    }

    /** The scan tab of the tool opened for the order or one line of it, as the order screen opens it. */
    private static ScanQrFragment<?> scanTab(Integer lineId) {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).get();
        OrderModel order = new Gson().fromJson(ORDER, OrderModel.class);
        ExportToolActivity tool = Robolectric.buildActivity(ExportToolActivity.class, lineId == null
                ? ExportToolActivity.newIntent(from, order) : ExportToolActivity.newIntentWithLineId(from, order, lineId)).setup().get();
        return (ScanQrFragment<?>) tool.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void scannedDishFindsItsLineOfTheOrder() throws Exception {
        ScanQrFragment<?> tab = scanTab(null);
        TextView name = tab.requireView().findViewById(R.id.tvInstruction);
        View export = tab.requireView().findViewById(R.id.btnExport);
        ReturnsTest.scan(tab, "{\"id\":3099}");
        assertEquals(tab.getString(R.string.qr_not_found_dish), name.getText().toString());
        ReturnsTest.scan(tab, "{\"id\":3012}");
        assertEquals("Đường cát 1 kg", name.getText().toString());
        assertTrue(export.isEnabled());
        ReturnsTest.scan(tab, "{\"id\":3011}");
        assertEquals("Nước mắm 1 lít", name.getText().toString());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.viewWrongQuantity).getVisibility());
        assertFalse(export.isEnabled());

        // The minus button stops at 1; the plus button makes it the line's 2.
        EditText quantity = tab.requireView().findViewById(R.id.edtQuantity);
        tab.requireView().findViewById(R.id.ibMinus).performClick();
        assertEquals("1", quantity.getText().toString());
        tab.requireView().findViewById(R.id.ibPlus).performClick();
        assertEquals("2", quantity.getText().toString());
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        ReturnsTest.scan(tab, "{\"id\":3011}");
        export.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tab.getString(R.string.export_success_messsage), ShadowToast.getTextOfLatestToast());
        // The order's other line is still to be exported.
        assertFalse(tab.requireActivity().isFinishing());
    }

    @Test
    public void scannedDishOfTheChosenLineIsExportedOnlyWhenInStock() throws Exception {
        ScanQrFragment<?> second = scanTab(2);
        TextView instruction = second.requireView().findViewById(R.id.tvInstruction);
        TextView stock = second.requireView().findViewById(R.id.tvStockCount);
        ReturnsTest.scan(second, "not a code");
        assertEquals(second.getString(R.string.qr_dish_wrong), instruction.getText().toString());
        ReturnsTest.scan(second, "{\"id\":3012}");
        waitUntil(() -> stock.getVisibility() == View.VISIBLE);
        assertEquals(second.getString(R.string.current_stock_count, "0"), stock.getText().toString());
        assertEquals(View.GONE, second.requireView().findViewById(R.id.viewAction).getVisibility());

        ScanQrFragment<?> first = scanTab(1);
        View export = first.requireView().findViewById(R.id.btnExport);
        ((EditText) first.requireView().findViewById(R.id.edtQuantity)).setText("2");
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        TextView name = first.requireView().findViewById(R.id.tvInstruction);
        ReturnsTest.scan(first, "{\"id\":3011}");
        waitUntil(() -> name.getText().toString().equals("Nước mắm 1 lít"));
        assertTrue(export.isEnabled());
        int before = WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount();
        export.performClick();
        waitUntil(() -> first.requireActivity().isFinishing());
        assertEquals(first.getString(R.string.export_success_messsage), ShadowToast.getTextOfLatestToast());
        assertEquals(before - 2, WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount());
    }

    /** The map of an order line, as the order screen opens it; the line's row laid out. */
    private static MapExportActivity map(String line) {
        return Robolectric.buildActivity(MapExportActivity.class, MapExportActivity.newIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), new Gson().fromJson(line, LineModel.class), false)).setup().get();
    }

    private static TextView position(MapExportActivity map) {
        RecyclerView rows = map.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        return rows.findViewById(R.id.tvPosition);
    }

    @Test
    public void lineMapMarksTheShortestPathToItsCell() throws Exception {
        MapExportActivity map = map("{\"id\":1,\"dishId\":3011,\"name\":\"Nước mắm 1 lít\",\"quantity\":5,\"image\":\"\"}");
        ViewGroup zoom = map.findViewById(R.id.zoom_layout);
        waitUntil(() -> ImportToolTest.cell(zoom, "A-01") != null && position(map) != null);
        assertTrue(zoom.getHeight() > 0);
        assertEquals(R.drawable.pellet_selected, shadowOf(ImportToolTest.cell(zoom, "A-01").findViewById(ResourceIds5.frameCell).getBackground()).getCreatedFromResId());
        assertTrue(position(map).getText().toString().endsWith("A-01"));
        assertEquals(R.drawable.pellete_bg, shadowOf(ImportToolTest.cell(zoom, "A-02").findViewById(ResourceIds5.frameCell).getBackground()).getCreatedFromResId());
        // The line's row opens its photo.
        ((RecyclerView) map.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals(OrderPhotoActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        // The warehouse holds none of the second line's dish: no path, no position; the map shows
        // the warehouse with no cell marked.
        MapExportActivity none = map("{\"id\":2,\"dishId\":3012,\"name\":\"Đường cát 1 kg\",\"quantity\":1}");
        long opened = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - opened > 1000);
        assertEquals(View.GONE, position(none).getVisibility());
        assertEquals(R.drawable.pellete_bg, shadowOf(ImportToolTest.cell(none.findViewById(R.id.zoom_layout), "A-01").findViewById(ResourceIds5.frameCell).getBackground()).getCreatedFromResId());
    }
}
