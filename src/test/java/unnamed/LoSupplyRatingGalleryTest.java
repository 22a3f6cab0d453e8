/*
 * None of these tests use the server; they host UI pieces directly. DishRatingGalleryFragment goes
 * into a bare FragmentActivity, RatingDialogFragment is shown through a fragment manager, and
 * GalleryViewerActivity is built from its own createIntent. Input comes from Gson-parsed JSON
 * literals or plain URL lists. After each interaction the main looper is idled so pending work
 * runs before views are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.screens.gallery.GalleryViewerActivity;

/**
 * The photos of an item's ratings (DishRatingGalleryFragment, opened from the item's detail) and
 * the options sheet of the merchant's own rating (RatingDialogFragment, from the rating screen).
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyRatingGalleryTest {

    private static FragmentActivity host() {
        // setup() takes the bare activity through create, start and resume, so fragments can be
        // shown on it right away.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theGalleryOpensOnThePickedPhotoAndTheArrowsPage() throws Exception {
        // The TypeToken gives Gson the generic list type, so the result is a list of
        // MerchantSupplyRatingImageModel rather than untyped maps.
        List<MerchantSupplyRatingImageModel> photos = new Gson().fromJson(
                "[{\"dishName\":\"Nước mắm 1 lít\",\"image\":\"https://img.example/a.jpg\"},"
                        + "{\"dishName\":\"Đường cát 1 kg\",\"image\":\"https://img.example/b.jpg\"}]",
                new TypeToken<List<MerchantSupplyRatingImageModel>>() { }.getType());
        // The second argument is the index of the photo to open on; 0 is the first of the two.
        DishRatingGalleryFragment gallery = DishRatingGalleryFragment.Companion.newInstance(photos, 0);
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        // commitNow adds the fragment synchronously after create() but before start and resume, so
        // it follows the activity through the rest of its lifecycle.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        View root = gallery.requireView();
        BankAccountTest.waitFor(() -> root.findViewById(R.id.tv_counter) != null, "the gallery laid out");
        // The counter is position over total, one-based and two digits each: the first of two
        // photos reads 01/02.
        assertEquals("01/02", ((TextView) root.findViewById(R.id.tv_counter)).getText().toString());
        assertEquals("Nước mắm 1 lít", ((TextView) root.findViewById(R.id.tvDishName)).getText().toString());
        // On the first photo the left arrow is INVISIBLE; one click on the right arrow moves to
        // 02/02 and hides the right arrow instead.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.v_indicator_left).getVisibility());

        root.findViewById(R.id.v_indicator_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02/02", ((TextView) root.findViewById(R.id.tv_counter)).getText().toString());
        assertEquals("Đường cát 1 kg", ((TextView) root.findViewById(R.id.tvDishName)).getText().toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.v_indicator_right).getVisibility());
    }

    @Test
    public void theOptionsSheetHandsTheOrderOnAndGreysWhatTheOrderForbids() {
        // The order allows deleting its merchant rating but not editing it, so only the delete
        // option should be usable.
        OrderModel order = new Gson().fromJson("{\"id\":9001,\"canEditMerchantRating\":false,\"canDeleteMerchantRating\":true}", OrderModel.class);
        List<String> calls = new ArrayList<>();
        // setCallback returns the fragment, so the callback is chained onto newInstance; each
        // callback records which handler ran with the order id.
        RatingDialogFragment sheet = RatingDialogFragment.Companion.newInstance(order).setCallback(new OrderActionListener() {
            @Override
            public void onOrderConfirm(OrderModel orderModel) {
                calls.add("edit " + orderModel.getId());
            }

            @Override
            public void onOrderCancel(OrderModel orderModel) {
                calls.add("delete " + orderModel.getId());
            }
        });
        FragmentActivity activity = host();
        sheet.show(activity.getSupportFragmentManager(), "options");
        shadowOf(Looper.getMainLooper()).idle();

        // The edit option is disabled because canEditMerchantRating is false.
        assertFalse(sheet.getBinding().editRating.isEnabled());
        sheet.getBinding().deleteRating.performClick();
        // The delete click is expected to reach onOrderCancel exactly once, with id 9001.
        assertEquals(List.of("delete 9001"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, the "options" tag no longer finds a fragment, which means the
        // sheet dismissed itself after the click.
        assertSame(null, activity.getSupportFragmentManager().findFragmentByTag("options"));
    }

    @Test
    public void theDishsPhotosOpenInTheViewerWhoseArrowsStopAtTheEnds() {
        GalleryViewerActivity viewer = Robolectric.buildActivity(GalleryViewerActivity.class, GalleryViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        viewer.findViewById(R.id.nextButton).performClick();
        viewer.findViewById(R.id.nextButton).performClick();
        // Two next clicks over two pages end at index 1, so the second click does not move past
        // the end; the two previous clicks likewise stop at 0.
        assertEquals(1, pager.getCurrentItem());
        viewer.findViewById(R.id.previousButton).performClick();
        viewer.findViewById(R.id.previousButton).performClick();
        assertEquals(0, pager.getCurrentItem());
        viewer.findViewById(R.id.closeButton).performClick();
        // The close button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
