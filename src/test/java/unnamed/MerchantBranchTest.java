/*
 * Drives the add-a-branch screen under Robolectric. It starts StubServer on port 443, signs in,
 * and waits for the search fragment to list the merchant's eateries. It then filters the list by
 * typed text and checks that the empty-state view appears and disappears. Finally it picks the
 * second eatery, checks that the new merchant form receives it under "MERCHANT_CHOOSING", and
 * checks that DialogRouter.notifyBack returns to the search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.screens.merchant_branch.activity.MerchantBranchActivity;
import stubserver.StubServer;

/** Add a branch (settings): the merchant's eateries narrowed by name; the one picked opens the new merchant form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MerchantBranchTest {
    @Test
    public void anEateryFoundByNameOpensTheNewMerchantFormAndBackReturns() throws Exception {
        // The server, client and session are set up before the activity is built, so the eateries
        // the screen lists come from the signed-in stub server.
        StubServer.start(443);
        ApiClient2.init();
        MerchantSession.signIn();
        MerchantBranchActivity activity = Robolectric.buildActivity(MerchantBranchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantBranchActivity.class)).setup().get();
        // The test waits for both the fragment type and a listed name, because the search fragment
        // can be showing before its eateries arrive.
        MenuToolTest.await(() -> top(activity) instanceof SearchFragment
                && MenuToolTest.texts(top(activity).getView()).contains("Cà Phê Cô Lan"));
        SearchFragment search = (SearchFragment) top(activity);
        ((EditText) search.getView().findViewById(R.id.edt_search)).setText("phê");
        // "phê" matches only "Cà Phê Cô Lan", so the count drops from the two loaded eateries to
        // one.
        MenuToolTest.await(() -> search.recyclerView.getAdapter().getItemCount() == 1);
        // Idling the main looper lets the filtered row lay out before its texts and height are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(MenuToolTest.texts(search.getView()).contains("Cà Phê Cô Lan"));
        assertFalse(MenuToolTest.texts(search.getView()).contains("Bún Bò Cô Lan"));
        // Each row is as high as its layout says (56dp).
        assertEquals(Math.round(56 * activity.getResources().getDisplayMetrics().density), search.recyclerView.getChildAt(0).getHeight());
        // A name no branch holds says so; clearing it lists them all again.
        android.view.View none = search.getView().findViewById(R.id.tv_branch_search_empty);
        // The empty-state view is hidden while at least one eatery matches.
        assertFalse(none.isShown());
        ((EditText) search.getView().findViewById(R.id.edt_search)).setText("phở");
        MenuToolTest.await(() -> search.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(none.isShown());
        ((EditText) search.getView().findViewById(R.id.edt_search)).setText("");
        // An empty query is expected to bring back both eateries.
        MenuToolTest.await(() -> search.recyclerView.getAdapter().getItemCount() == 2);
        assertFalse(none.isShown());

        // The eatery at index 1 is the one whose id 502 is checked on the form.
        search.onEaterySelected(search.eateries.get(1));
        MenuToolTest.await(() -> top(activity) instanceof NewMerchantPhaseOneFragment);
        // The picked eatery reaches the form as a Serializable argument, so its id is read back
        // from the fragment's arguments.
        assertEquals(502, ((EateryModel) top(activity).getArguments().getSerializable("MERCHANT_CHOOSING")).getId());
        DialogRouter.notifyBack();
        MenuToolTest.await(() -> top(activity) instanceof SearchFragment);
        assertTrue(top(activity) instanceof SearchFragment);
    }

    /**
     * The fragment in R.id.contentPanel is looked up on every call, because navigation replaces
     * it.
     */
    static Fragment top(MerchantBranchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentPanel);
    }
}
