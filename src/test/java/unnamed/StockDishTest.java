package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import stubserver.StubServer;

/**
 * Stock of a dish: its presenter (DishDetailPresenter, as the stock screen opens it from an id)
 * ends an id the catalogue lacks, after asking, and no id at all, without asking, in the
 * not-found state (StockTabTest opens the screen on a dish).
 */
@RunWith(RobolectricTestRunner.class)
public class StockDishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        // The stock screen opens a dish of the chosen eatery's own list.
        LoshipPreferences.requireInstance().setEateryId(501);
    }

    /** Records what the presenter shows. */
    static final class Screen implements StockDishView {
        final List<String> calls = new ArrayList<>();
        DishModel shown;

        public void showDishDetail(DishModel dish, int position) { calls.add("showDishDetail"); shown = dish; }
        public void showError9(String message) { calls.add("showError9"); }
        public void showEmpty() { calls.add("showEmpty"); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showRatingImages(List<? extends MerchantSupplyRatingImageModel> images) { calls.add("showRatingImages"); }
        public void showRatingImageAt(List<? extends MerchantSupplyRatingImageModel> images, int position) { calls.add("showRatingImageAt"); }
        public void onDishEdit(DishModel dish) { calls.add("onDishEdit"); }
        public void onDishDelete(DishModel dish) { calls.add("onDishDelete"); }
    }

    private static Screen open(int dishId) throws InterruptedException {
        Screen screen = new Screen();
        new DishDetailPresenter(screen).setDishId(dishId, true);
        for (int i = 0; i < 750 && screen.calls.size() < 2 && !screen.calls.contains("showLoading"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void unknownOrMissingDishEndsNotFound() throws Exception {
        assertEquals(List.of("showEmpty", "showLoading"), open(999999).calls);
        assertEquals(List.of("showLoading"), open(0).calls);
    }
}
