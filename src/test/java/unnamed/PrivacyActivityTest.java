package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;
import stubserver.StubServer;

/** The partner policy in the new merchant's steps: refused until ticked, then accepted on the server and on to the avatar step; back goes to the merchant tab. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void thePolicyIsAcceptedOnlyOnceTicked() throws Exception {
        MerchantSession.signIn();
        Intent intent = PrivacyActivity.createRegisterIntent(RuntimeEnvironment.getApplication(), true);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_continue).performClick();
        assertEquals(activity.getString(R.string.privacy_warning), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.cb_confirm)).setChecked(true);
        activity.findViewById(R.id.tv_continue).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddAvatarActivity", next.getComponent().getClassName());

        activity.findViewById(R.id.img_back).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.home.activity.HomeActivity", next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("OPEN_PROFILE_MERCHANT", false));
    }
}
