/*
 * Opens MapWareHouseActivity for an eatery chosen through MerchantSession.session, waits for the
 * map's cell views and reads their labels in view order. The first test checks where cells stand
 * and that the import button in the list below the map starts ImportDishToolActivity. The second
 * waits a fixed second and checks that no tile appears. waitUntil polls up to 750 times, idling
 * the main looper and sleeping 20 ms each time, so it gives up after about 15 seconds without
 * failing; the asserts that follow report the failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.screens.warehouse.map.MapWareHouseActivity;
import lozi.loship_merchant.widget.warehouse.CellView;
import stubserver.StubServer;

/**
 * The warehouse map: the eatery's cells stand at their places (the last row on top), its import
 * item opens the import tool; an eatery without a warehouse gets no map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WarehouseMapTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Walks the view tree depth first, adding each CellView's tvTile text without descending into
     * it. Output order is on-screen child order, and unlabelled places add an empty string, as the
     * expected list shows.
     */
    private static void labels(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CellView) out.add(((TextView) child.findViewById(R.id.tvTile)).getText().toString());
            else if (child instanceof ViewGroup) labels((ViewGroup) child, out);
        }
    }

    /** The map of this eatery, picked on the switcher. */
    private static MapWareHouseActivity open(String eatery) {
        MerchantSession.session("0901234567", "matkhau123", eatery);
        return Robolectric.buildActivity(MapWareHouseActivity.class).setup().get();
    }

    @Test
    public void cellsStandAtTheirPlacesAndImportOpensTheTool() throws Exception {
        MapWareHouseActivity map = open("Bún Bò Cô Lan");
        ViewGroup zoom = map.findViewById(R.id.zoom_layout);
        List<String> shown = new ArrayList<>();
        // Labels are collected again from scratch on each poll, because cells arrive as the map
        // loads; polling stops once A-02 is present.
        waitUntil(() -> {
            shown.clear();
            labels(zoom, shown);
            return shown.contains("A-02");
        });
        // Row y = 1 (two empty places) first, then row y = 0 with A-01 at x = 0 and A-02 at x = 1.
        assertEquals(List.of("", "", "A-01", "A-02"), shown);
        // A positive height shows the zoom layout was measured around the placed cells.
        assertTrue(zoom.getHeight() > 0);

        RecyclerView rows = map.findViewById(R.id.recycler_view);
        // Idles so the list below the map is laid out before its import button is looked up.
        ShadowLooper.idleMainLooper();
        waitUntil(() -> rows.findViewById(R.id.importButton) != null);
        rows.findViewById(R.id.importButton).performClick();
        // Only the started intent is checked; the tool activity itself is not built.
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(ImportDishToolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eateryWithoutWarehouseGetsNoMap() throws Exception {
        MapWareHouseActivity map = open("Cà Phê Cô Lan");
        ViewGroup zoom = map.findViewById(R.id.zoom_layout);
        // No view marks the end of loading here, so the test waits one wall-clock second of polls
        // before asserting that no tile exists.
        long opened = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - opened > 1000);
        assertNull(zoom.findViewById(R.id.tvTile));
    }
}
