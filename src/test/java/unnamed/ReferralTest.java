/*
 * Opens ReferralHomeActivity for a signed-in merchant and reads what it loads from StubServer: the
 * programme title, the eatery's referral code, and the text the copy button puts on the clipboard.
 * The second test clears the stored data with logout first, then expects the code view to be
 * absent while the title still loads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.referral.ReferralHomeActivity;
import stubserver.StubServer;

/** Merchant tab → referral: the programme and the eatery's own code, which can be copied. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Idles the main looper and checks again up to 150 times, 20 ms apart (about 3 seconds), until
     * the view exists and has text. Otherwise it throws an AssertionError naming the view's
     * resource entry.
     */
    private static TextView waitForText(ReferralHomeActivity activity, int id) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = activity.findViewById(id);
            // A view not yet in the layout counts as empty and is waited for, like one with no
            // text.
            if (view != null && view.getText().length() > 0) return view;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing shown in " + activity.getResources().getResourceEntryName(id));
    }

    @Test
    public void showsTheProgrammeAndTheEaterysCodeAndCopiesIt() throws Exception {
        MerchantSession.signIn();
        ReferralHomeActivity activity = Robolectric.buildActivity(ReferralHomeActivity.class).setup().get();

        TextView title = waitForText(activity, R.id.title_referral);
        assertTrue(title.getText().toString(), title.getText().toString().contains("20,000"));
        TextView code = waitForText(activity, R.id.edt_ref_code);
        assertEquals("BUNBOC501", code.getText().toString());

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must hold the code and the 15,000 amount, which differs from the title's
        // 20,000.
        assertTrue(copied, copied.contains("BUNBOC501") && copied.contains("15,000"));

        // Opened again, the eatery keeps its code.
        ReferralHomeActivity again = Robolectric.buildActivity(ReferralHomeActivity.class).setup().get();
        // A fresh activity must show the same code, so the code is the same on every load.
        assertEquals("BUNBOC501", waitForText(again, R.id.edt_ref_code).getText().toString());
    }

    @Test
    public void withoutAStoredEateryOnlyTheProgrammeShows() throws Exception {
        MerchantSession.signIn();
        // Logging out the preferences after signIn leaves no stored eatery for the screen to read.
        LoshipPreferences.requireInstance().logout();
        ReferralHomeActivity activity = Robolectric.buildActivity(ReferralHomeActivity.class).setup().get();

        waitForText(activity, R.id.title_referral);
        // Gives any late answer time to arrive and be drained, so the null check below cannot pass
        // just by being too early.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.findViewById(R.id.edt_ref_code));
    }
}
