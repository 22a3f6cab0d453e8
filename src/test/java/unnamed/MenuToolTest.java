/*
 * Opens MenuToolActivity, once for eatery 501 and once for an eatery the signed-in account lacks,
 * and checks which fragment fills fragment_container. It also holds helpers other tests call:
 * await polls a condition while running the main looper, tap clicks only a view a user could
 * reach, fill reads a drawable's current colour, and texts collects each text under a view.
 * StubServer starts once per class; the client and session are renewed before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import stubserver.StubServer;

/**
 * The menu tool opened as home opens it (MenuToolActivity.createIntent with the eatery): the
 * eatery's groups are listed; an eatery the account has not shows the sign-in error page.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuToolTest {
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
     * Checks the condition before each wait, then sleeps 25 ms and runs the main looper's pending
     * work. It gives up after 200 tries, about 5 seconds, without failing, so the caller's
     * assertion reports the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps a control as a user can: laid out by its screen, on screen with a size, and enabled. */
    static void tap(android.view.View control) {
        // Runs pending layout and posted work first, so a view that was just shown has its size
        // before it is checked.
        ShadowLooper.idleMainLooper();
        android.graphics.Rect seen = new android.graphics.Rect();
        // Fails if the view or a parent is hidden, if the view is disabled, or if its visible
        // rectangle is empty, for example a zero-width view.
        assertTrue("not shown to tap: " + control, control.isShown() && control.isEnabled()
                && control.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
        control.performClick();
    }

    /** The fill a control's art shows for its state (a picked control's differs from the others'). */
    static int fill(android.graphics.drawable.Drawable art) {
        // Takes the drawable for the current state. The cast requires that drawable to be a
        // GradientDrawable.
        return ((android.graphics.drawable.GradientDrawable) art.getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Walks the tree depth first: a view's own text comes before its children's, and children come
     * in index order.
     */
    static List<String> texts(android.view.View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theEaterysGroupsAreListed() throws Exception {
        MenuToolActivity activity = Robolectric.buildActivity(MenuToolActivity.class,
                MenuToolActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        // Waits for a group name and not only the fragment, because the rows arrive after the
        // fragment is shown.
        await(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return shown != null && shown.getView() != null && texts(shown.getView()).contains("Đồ uống");
        });
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof GroupDishCollectionFragment);
        List<String> rows = texts(shown.getView());
        assertTrue(rows.toString(), rows.contains("Món chính"));
        assertTrue(rows.toString(), rows.contains("Đồ uống"));
    }

    @Test
    public void anEateryTheAccountHasNotShowsTheErrorPage() throws Exception {
        MenuToolActivity activity = Robolectric.buildActivity(MenuToolActivity.class,
                MenuToolActivity.createIntent(RuntimeEnvironment.getApplication(), 999)).setup().get();
        // Waits only for some fragment; the assertion then requires that fragment to be the error
        // page.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AuthErrorFragment);
    }
}
