package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.language.LanguageType;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.setting_nice.view.SettingNiceActivity;
import stubserver.StubServer;

/**
 * Settings → Languages as the settings screen opens it (LanguagesActivity.createIntent with the
 * screen to go on to): the picked row is kept, later calls say it, and Done starts the given
 * screen as a new task.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    @Test
    public void thePickedLanguageIsKeptAndTheScreenGoesOn() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity.class,
                LanguagesActivity.createIntent(from, SettingNiceActivity.class)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BankAccountTest.waitFor(() -> list.getChildCount() == 2 && ManageFragmentTest.tappable(list.getChildAt(1)), "the two languages");

        list.getChildAt(1).performClick();
        View done = activity.findViewById(R.id.tv_done);
        assertTrue(ManageFragmentTest.tappable(done));
        done.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SettingNiceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(LanguageType.EN, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
        assertEquals("en", ApiClient2.headerInterceptor.headers.get("X-Language"));
    }
}
