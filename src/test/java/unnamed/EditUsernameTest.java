/*
 * Hosts EditUsernameFragment in a bare FragmentActivity, waits for the loaded username, then types
 * into edtUsername and clicks btnUpdate. A save is checked both on the server, through
 * EateryUseCase's shared instance, and on screen through the label, toast, button and loading
 * view. The taken-name case reopens a fresh fragment and expects the error toast while the earlier
 * name stays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import stubserver.StubServer;

/**
 * The profile's username screen (EditUsernameFragment with EaterySojuPresenter): it shows the
 * session eatery's username from the stand-in server, saves a new one there, and a name another
 * eatery holds is refused with the taken-name text.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUsernameTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Up to 200 tries of 25 ms, idling the main looper each time; it does not fail on timeout, so
     * callers assert again.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    static Fragment open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so the fragment's views inflate with the app theme.
        activity.setTheme(R.style.AppTheme);
        Fragment fragment = EditUsernameFragment.Companion.newInstance();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView shown = fragment.requireView().findViewById(R.id.tvUsername);
        // Any shown username means the initial load has finished.
        await(() -> shown.length() > 0);
        return fragment;
    }

    static void save(Fragment fragment, String name) throws Exception {
        ((EditText) fragment.requireView().findViewById(R.id.edtUsername)).setText(name);
        // The click only starts the save; callers wait for its effects.
        fragment.requireView().findViewById(R.id.btnUpdate).performClick();
    }

    @Test
    public void aNewNameIsSavedAndATakenOneRefused() throws Exception {
        Fragment fragment = open();
        assertEquals("bunbocolan", ((TextView) fragment.requireView().findViewById(R.id.tvUsername)).getText().toString());
        save(fragment, "bunbolan1");
        // Polls the server-backed username until the save lands.
        await(() -> "bunbolan1".equals(EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst().getUsername()));
        assertEquals("bunbolan1", EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst().getUsername());
        TextView current = fragment.requireView().findViewById(R.id.tvUsername);
        await(() -> "bunbolan1".equals(current.getText().toString()));
        assertEquals("bunbolan1", current.getText().toString());
        assertEquals(ResourceUtils2.getString(R.string.message_update_merchant_info_success), ShadowToast.getTextOfLatestToast());
        // After the save, the button is visible again and the loading view is gone.
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById(R.id.btnUpdate).getVisibility());
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById(R.id.viewLoading).getVisibility());

        // A fresh fragment starts from the loaded state, and caphecolan is a name another eatery
        // holds.
        save(open(), "caphecolan");
        String taken = ResourceUtils2.getString(R.string.error_username_merchant_is_existed);
        await(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        // The refused save leaves the earlier name in place.
        assertEquals("bunbolan1", EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst().getUsername());
    }
}
