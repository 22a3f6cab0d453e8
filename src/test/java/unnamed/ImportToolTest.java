/*
 * Tests the warehouse import tool against the StubServer. A warehouse manager is signed in before
 * each test, and the seed merchant is signed back in afterwards. Each test builds
 * ImportDishToolActivity and enters a dish, either by typing its code or by scanning through
 * ReturnsTest.scan. It then presses import and builds MapSelectCellToolActivity from the intent
 * the tool started. Cells on the map are found by their tile text with a recursive search. The
 * outcome is checked on the map's row, through toasts, and through cell quantities read straight
 * from WarehouseUseCase.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.function.Supplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.screens.warehouse.import_.select_cell.MapSelectCellToolActivity;
import lozi.loship_merchant.widget.warehouse.CellView;
import stubserver.StubServer;

/**
 * Import into the warehouse: the import tool finds a dish by its typed code, the map shows the
 * warehouse's cells, a chosen cell takes the typed quantity; an unknown code finds nothing. The
 * warehouse manager signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ImportToolTest {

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

    /**
     * Polls up to 750 times, draining the looper and sleeping 20 ms each round, which is roughly
     * 15 s. It never fails on timeout, which is why most waits are followed by their own
     * assertion. The condition is checked before each round, so one that is already true returns
     * at once.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search for the CellView whose tvTile text equals alias. It does not search
     * inside a CellView itself, and it returns null when nothing matches. Callers use that null to
     * mean the map has not drawn its cells yet.
     */
    static CellView cell(ViewGroup group, String alias) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CellView && ((TextView) child.findViewById(R.id.tvTile)).getText().toString().equals(alias)) {
                return (CellView) child;
            }
            if (child instanceof ViewGroup && !(child instanceof CellView)) {
                CellView found = cell((ViewGroup) child, alias);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int quantityOf(int cellId) {
        // Blocks on the first list of suggested cells for dish 3011 and returns the quantity of
        // the cell with the given id. An absent id fails the test instead of returning a default
        // value.
        for (CellModel cell : WarehouseUseCase.obtain().getSuggestedCells(3011).blockingFirst()) {
            if (cell.getId() == cellId) return cell.getQuantity();
        }
        throw new AssertionError("no cell " + cellId);
    }

    @Test
    public void typedDishGoesIntoTheChosenCell() throws Exception {
        ImportDishToolActivity tool = Robolectric.buildActivity(ImportDishToolActivity.class).setup().get();
        // Fragment 1 is the typed-code page; fragment 0 is the QrScannerFragment used in the
        // second test.
        View code = tool.getSupportFragmentManager().getFragments().get(1).requireView();
        // The stepper's plus is drawn as a plus (a path), not as a dot.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.btnPlus)).getDrawable() instanceof android.graphics.drawable.VectorDrawable);
        TextView result = code.findViewById(R.id.tvResult);
        ((EditText) code.findViewById(R.id.edtQuantity)).setText("3");
        // The condition ignores the views and only measures 400 ms of wall time while the looper
        // is drained. This lets the quantity change be processed before any code is typed.
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);

        ((EditText) code.findViewById(R.id.edtInputCode)).setText("999");
        waitUntil(() -> result.getText().toString().equals(tool.getString(R.string.qr_not_found_dish)));
        assertEquals(tool.getString(R.string.qr_not_found_dish), result.getText().toString());

        ((EditText) code.findViewById(R.id.edtInputCode)).setText("3011");
        waitUntil(() -> result.getText().toString().equals("Nước mắm 1 lít"));
        assertEquals(View.GONE, code.findViewById(R.id.btnExport).getVisibility());
        // In the import tool, only import is offered. Pressing it starts the cell map and finishes
        // the tool, and the intent it started is captured so the map is built with the same
        // extras.
        code.findViewById(R.id.btnImport).performClick();
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertEquals(MapSelectCellToolActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tool.isFinishing());

        MapSelectCellToolActivity map = Robolectric.buildActivity(MapSelectCellToolActivity.class, next).setup().get();
        ViewGroup zoom = map.findViewById(R.id.zoom_layout);
        waitUntil(() -> cell(zoom, "A-02") != null);
        // The map takes its share of the screen above the dish's row.
        assertTrue(zoom.getHeight() > 0);
        // Cell 902 is expected to be tile A-02. After the import, its quantity must have grown by
        // exactly the 3 typed earlier, for example from 5 to 8.
        int before = quantityOf(902);
        cell(zoom, "A-02").findViewById(R.id.checkBox).performClick();
        RecyclerView rows = map.findViewById(R.id.recycler_view);
        // Checking A-02's box selects the cell. The dish row with its importButton is bound only
        // after the looper runs, so the test idles and then polls for the button.
        ShadowLooper.idleMainLooper();
        waitUntil(() -> rows.findViewById(R.id.importButton) != null);
        TextView position = rows.findViewById(R.id.tvPosition);
        assertTrue(position.getText().toString().endsWith("A-02"));
        rows.findViewById(R.id.importButton).performClick();
        // Success is reported by a toast carrying import_dish_success, and the map closes.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tool.getString(R.string.import_dish_success), ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
        assertEquals(before + 3, quantityOf(902));
    }

    @Test
    public void scannedDishGoesTheTypedWayAndItsImportNeedsACell() throws Exception {
        ImportDishToolActivity tool = Robolectric.buildActivity(ImportDishToolActivity.class).setup().get();
        QrScannerFragment qr = (QrScannerFragment) tool.getSupportFragmentManager().getFragments().get(0);
        TextView result = qr.requireView().findViewById(R.id.tvResult);
        // Text that is not JSON shows not-found at once, so it is asserted without a wait. JSON
        // ids go through a lookup and are awaited. The later scan of 3012 replaces 3011, so the
        // map shows the sugar dish.
        ReturnsTest.scan(qr, "not a code");
        assertEquals(tool.getString(R.string.qr_not_found_dish), result.getText().toString());
        ReturnsTest.scan(qr, "{\"id\":3011}");
        waitUntil(() -> result.getText().toString().equals("Nước mắm 1 lít"));
        ReturnsTest.scan(qr, "{\"id\":3012}");
        waitUntil(() -> result.getText().toString().equals("Đường cát 1 kg"));
        ((EditText) qr.requireView().findViewById(R.id.edtQuantity)).setText("2");
        qr.requireView().findViewById(R.id.btnImport).performClick();
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertTrue(tool.isFinishing());

        MapSelectCellToolActivity map = Robolectric.buildActivity(MapSelectCellToolActivity.class, next).setup().get();
        ViewGroup zoom = map.findViewById(R.id.zoom_layout);
        RecyclerView rows = map.findViewById(R.id.recycler_view);
        // Drains the looper itself, so it can be polled or asserted directly. It is true only when
        // the button exists and is VISIBLE, not merely present.
        BooleanSupplier buttonShown = () -> {
            ShadowLooper.idleMainLooper();
            View button = rows.findViewById(R.id.importButton);
            return button != null && button.getVisibility() == View.VISIBLE;
        };
        waitUntil(() -> cell(zoom, "A-02") != null && buttonShown.getAsBoolean());
        assertEquals("Đường cát 1 kg", ((TextView) rows.findViewById(R.id.tvName)).getText().toString());
        // The row's quantity text ends with the typed quantity, here ": 2".
        assertTrue(((TextView) rows.findViewById(R.id.tvQuantity)).getText().toString().endsWith(": 2"));
        assertEquals(tool.getString(R.string.select_cell), ((TextView) rows.findViewById(R.id.tvPosition)).getText().toString());

        // No cell chosen: the server refuses the import and its button comes back.
        rows.findViewById(R.id.importButton).performClick();
        // The button is hidden at once while the request is running. With no cell chosen, the
        // server refuses, the button becomes visible again and the map stays open.
        assertEquals(View.INVISIBLE, rows.findViewById(R.id.importButton).getVisibility());
        waitUntil(buttonShown);
        assertTrue(buttonShown.getAsBoolean());
        assertFalse(map.isFinishing());

        // A chosen cell names the dish's place; choosing it again clears it.
        Supplier<String> place = () -> ((TextView) rows.findViewById(R.id.tvPosition)).getText().toString();
        cell(zoom, "A-02").findViewById(R.id.checkBox).performClick();
        waitUntil(() -> buttonShown.getAsBoolean() && place.get().endsWith("A-02"));
        assertTrue(place.get().endsWith("A-02"));
        // Clicking the same checkbox a second time deselects the cell, and the position text goes
        // back to select_cell.
        cell(zoom, "A-02").findViewById(R.id.checkBox).performClick();
        waitUntil(() -> buttonShown.getAsBoolean() && place.get().equals(tool.getString(R.string.select_cell)));
        assertEquals(tool.getString(R.string.select_cell), place.get());
    }
}
