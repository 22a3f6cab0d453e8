/*
 * Robolectric tests that open MerchantInfoActivity against a stub server started once per class on
 * port 443, with a fresh ApiClient2 and a sign-in before each test. Both tests wait for five rows
 * and act on them by adapter position: 0 name, 1 categories, 2 hours, 3 username, 4 close. The
 * second test changes the username on the server and sets it back in a finally block, because the
 * server keeps the change for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.merchant_detail.MerchantInfoActivity;
import stubserver.StubServer;

/**
 * The profile (MerchantInfoActivity with MerchantInfoFragment and EaterySojuPresenter3): its rows
 * come from the stand-in server, the close row asks first (backing out sends nothing) and on
 * confirm closes the eatery, the categories row opens the category picker, and the details, opening
 * hours and username rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // init comes before the sign-in because MerchantSession.share gives the token to
        // ApiClient2.headerInterceptor, so this test's client must exist first.
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Clicks the close row and returns the first ConfirmDialog among the activity's fragments, or
     * fails with an AssertionError when none shows. Each call opens a new dialog, so a test can
     * cancel one and confirm the next.
     */
    static ConfirmDialog tapClose(MerchantInfoActivity activity, RecyclerView list) {
        list.scrollToPosition(4); // below the fold of a small screen under the action bar
        // Idling lets the scroll lay out row 4; without it findViewHolderForAdapterPosition(4) can
        // return null and the click throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_loading).performClick();
        // The dialog is added by a fragment transaction that commits only when the main looper
        // runs, so the search below would find nothing without this idle.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ConfirmDialog) return (ConfirmDialog) shown;
        }
        throw new AssertionError("no confirm dialog");
    }

    static boolean closed() {
        return EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst().isClosed();
    }

    @Test
    public void rowsComeAndTheCloseRowClosesAfterConfirm() throws Exception {
        MerchantInfoActivity activity = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get();
        MerchantInfoFragment fragment = (MerchantInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = fragment.recyclerView;
        // With no item animator, rows changed after the close are rebound at once instead of
        // through animations, so view holders looked up later show current data.
        list.setItemAnimator(null);
        EditUsernameTest.await(() -> list.getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The username checked here is the one the second test restores in its finally block.
        assertEquals("bunbocolan", ((TextPairViewHolder) list.findViewHolderForAdapterPosition(3)).getSecondaryText().getText().toString());
        assertEquals("Bún Bò Cô Lan", ((TextPairViewHolder) list.findViewHolderForAdapterPosition(0)).getSecondaryText().getText().toString());

        // The test cancels first and asserts at once that backing out sent nothing; only the
        // positive button after it should close the eatery.
        tapClose(activity, list).requireView().findViewById(R.id.confirm_negative).performClick();
        assertFalse(closed());
        tapClose(activity, list).requireView().findViewById(R.id.confirm_positive).performClick();
        EditUsernameTest.await(MerchantInfoTest::closed);
        assertTrue(closed());

        // Row 1 adds the category picker as a child of the info fragment, not of the activity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(fragment.getChildFragmentManager().getFragments().stream().anyMatch(SelectCategoryFragment.class::isInstance));
        // Back (the categories' own close after a save) closes the categories, not the info beneath.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(fragment.getChildFragmentManager().getFragments().stream().noneMatch(SelectCategoryFragment.class::isInstance));
        assertTrue(fragment.isAdded());
    }

    @Test
    public void theDetailsHoursAndUsernameRowsOpenTheirScreens() throws Exception {
        MerchantInfoActivity activity = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get();
        MerchantInfoFragment fragment = (MerchantInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = fragment.recyclerView;
        EditUsernameTest.await(() -> list.getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the next call sees
        // the hours row's intent.
        android.content.Intent details = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(501, details.getIntExtra("EATERY_ID", 0));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(lozi.loship_merchant.screens.operation_time.OperationTimeActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment edit = fragment.getChildFragmentManager().getFragments().stream().filter(EditUsernameFragment.class::isInstance).findFirst().get();

        // A name saved shows as the current one; the screen's back arrow closes it onto the info, which shows it too.
        android.widget.TextView current = edit.requireView().findViewById(R.id.tvUsername);
        // Waiting for the current name to load first means a later change to bunbocolan2 can only
        // come from the save.
        EditUsernameTest.await(() -> current.length() > 0);
        EditUsernameTest.save(edit, "bunbocolan2");
        // The finally block sets the username back to bunbocolan even when an assertion fails,
        // since the first test expects that name on row 3.
        try {
            EditUsernameTest.await(() -> "bunbocolan2".equals(current.getText().toString()));
            assertEquals("bunbocolan2", current.getText().toString());
            edit.requireView().findViewById(R.id.actionBar).findViewById(R.id.icBack).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse(edit.isAdded());
            // The info list refreshes row 3 asynchronously after the edit screen closes, hence the
            // wait.
            EditUsernameTest.await(() -> "bunbocolan2".equals(((TextPairViewHolder) list.findViewHolderForAdapterPosition(3)).getSecondaryText().getText().toString()));
            assertEquals("bunbocolan2", ((TextPairViewHolder) list.findViewHolderForAdapterPosition(3)).getSecondaryText().getText().toString());
        } finally {
            EateryUseCase.getSharedInstance().updateUserName("bunbocolan").blockingFirst();
        }
    }
}
