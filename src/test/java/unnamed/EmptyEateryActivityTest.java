/*
 * Builds EmptyEateryActivity for a signed-in account and reads the activities it starts from
 * Robolectric's shadow. The new-merchant form is expected once on creation and again after its
 * button; tv_done clears the token, starts the landing screen and finishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.empty_eatery.activity.EmptyEateryActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantActivity;
import stubserver.StubServer;

/** An account with no eatery: the screen opens the new-merchant form at once and again from its button; logout ends the session and goes to the landing. */
@RunWith(RobolectricTestRunner.class)
public class EmptyEateryActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void opensTheNewMerchantFormAndLogsOut() {
        MerchantSession.signIn();
        EmptyEateryActivity activity = Robolectric.buildActivity(EmptyEateryActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts.
        assertEquals(NewMerchantActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.add_merchant_button).performClick();
        assertEquals(NewMerchantActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // tv_done acts as logout here.
        activity.findViewById(R.id.tv_done).performClick();
        // TextUtils.isEmpty is true for both null and "", so either cleared form passes.
        assertTrue(TextUtils.isEmpty(LoshipPreferences.requireInstance().getAccessToken()));
        assertEquals("lozi.loship_merchant.screens.landing.LandingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
