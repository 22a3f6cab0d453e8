/*
 * Opens OrderPhotoActivity from the intent its factory builds. The test checks that the dish name
 * is shown and that the close button finishes the screen. A bare intent with no extras must still
 * start the activity and show an empty name.
 */
package lozi.loship_merchant.screens.orderphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.orderphoto.activity.OrderPhotoActivity;

/** An order line's photo opens full screen under the dish's name, and closes. */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotoActivityTest {

    private OrderPhotoActivity open(Intent intent) {
        // Builds the activity from the given intent and runs it through the full start, so its
        // views are filled.
        ActivityController<OrderPhotoActivity> controller = Robolectric.buildActivity(OrderPhotoActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void showsTheLinePhotoUnderItsNameAndCloses() {
        // A plain host activity gives createIntent a context to build the intent from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The photo URL comes first and the dish name second; only the name is checked, since the
        // photo load is not observed.
        Intent intent = OrderPhotoActivity.factory.createIntent(host, "https://img.example/bun-bo.jpg", "Bún bò Huế");
        OrderPhotoActivity activity = open(intent);

        assertEquals("Bún bò Huế", ((TextView) activity.findViewById(R.id.tv_dish_name)).getText().toString());
        activity.findViewById(R.id.btn_close_photo).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startedWithoutExtrasShowsNoName() {
        // An empty Intent carries no extras, so the activity must start with the name missing
        // rather than fail.
        OrderPhotoActivity activity = open(new Intent());

        assertEquals("", ((TextView) activity.findViewById(R.id.tv_dish_name)).getText().toString());
    }
}
