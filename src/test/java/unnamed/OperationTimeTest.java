/*
 * Runs the opening-hours screen against a stub server on port 443, driving the weekday rows by
 * clicks and reading back what the server stores through EateryUseCase. Each test builds the
 * activity, waits until the fragment holds seven days and removes the list's item animator before
 * any row is looked up. The helpers idle the main looper before they look up views or dialog
 * fragments, because clicks and server replies post their work there. The time picker is a child
 * fragment found by its tag, "start" and then "finish".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.screens.operation_time.OperationTimeActivity;
import stubserver.StubServer;

/**
 * The opening hours (OperationTimeActivity with OperationTimeFragment, its weekday rows and
 * OperationTimePresenter): a closed day's switch opens it with one 10:00 - 22:00 slot, saved on the
 * server, then asks for its hours, and the same switch closes it again; an open day's hours are
 * picked in TimeSelectionDialog (start, then finish) and saved, a closed day's offer nothing to pick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OperationTimeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server once for the class, and every test's sign-in and requests go to
        // it.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Before each test the API client is initialised again and the merchant signed in, so
        // every test starts from the same session.
        ApiClient2.init();
        MerchantSession.signIn();
    }

    static OperationTimeViewModel saved(int day) {
        // Blocks for the first emission of the server's stored week. Day indexes it the same way
        // the list rows are indexed, as the tests' row 0 and saved(0) pairing shows.
        List<OperationTimeViewModel> week = EateryUseCase.getSharedInstance().getOperatingTimes().blockingFirst();
        return week.get(day);
    }

    static void toggle(RecyclerView list, int row) {
        // Runs 100 ms of pending main-thread work so that the row has been laid out before the
        // lookup, because findViewByPosition gives null for a row that is not laid out.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View item = list.getLayoutManager().findViewByPosition(row);
        item.findViewById(R.id.btnSwitch).performClick();
    }

    @Test
    public void aDaysSwitchOpensAndClosesIt() throws Exception {
        OperationTimeActivity activity = Robolectric.buildActivity(OperationTimeActivity.class).setup().get();
        OperationTimeFragment fragment = (OperationTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Uses the polling helper from EditUsernameTest, because the week arrives asynchronously
        // from the server.
        EditUsernameTest.await(() -> fragment.days.size() == 7);
        RecyclerView list = fragment.recyclerView;
        list.setItemAnimator(null);
        // Day 0 starts closed on the stub server, and the toggle steps below depend on that.
        assertTrue(fragment.days.get(0).isClosed());

        toggle(list, 0);
        // Waits until the server, not just the row, shows day 0 open. The picker that then asks
        // for hours is dismissed so the default slot is kept.
        EditUsernameTest.await(() -> !saved(0).isClosed());
        closePicker(fragment);
        assertEquals("10:00", saved(0).getDetails().get(0).getStart());
        assertEquals("22:00", saved(0).getDetails().get(0).getFinish());
        toggle(list, 1);
        EditUsernameTest.await(() -> !saved(1).isClosed());
        closePicker(fragment);
        // Opening a second day gives it exactly one slot of its own.
        assertEquals(1, saved(1).getDetails().size());

        toggle(list, 0);
        EditUsernameTest.await(() -> saved(0).isClosed());
        assertTrue(saved(0).isClosed());
        // Closing day 0 leaves day 1 open, because each switch acts only on its own day.
        assertTrue(!saved(1).isClosed());
    }

    /** The hours a just opened day asks for are left as they are ("Hủy" closes the picker). */
    static void closePicker(OperationTimeFragment fragment) throws InterruptedException {
        // The picker only appears after the server replies, so this waits for the "start" dialog
        // before closing it and then checks that no "start" dialog is left.
        EditUsernameTest.await(() -> picker(fragment, "start") != null);
        picker(fragment, "start").requireDialog().findViewById(R.id.closeButton).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, picker(fragment, "start"));
    }

    static TimeSelectionDialog picker(OperationTimeFragment fragment, String step) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Returns null while no dialog with that tag is shown, and the callers' waits and
        // assertions rely on that null.
        return (TimeSelectionDialog) fragment.getChildFragmentManager().findFragmentByTag(step);
    }

    static void pick(TimeSelectionDialog dialog, String time) {
        RecyclerView times = dialog.requireView().findViewById(R.id.timeList);
        // Finds the time's row by its index in the shared slot list, then scrolls and idles so the
        // view holder exists before the click. If the time is not in the list, the index is -1, no
        // holder is found and the click throws.
        int at = OperationTimeUtils.INSTANCE.getTimeSlots().indexOf(time);
        times.scrollToPosition(at);
        ShadowLooper.idleMainLooper();
        times.findViewHolderForAdapterPosition(at).itemView.performClick();
    }

    @Test
    public void anOpenDaysHoursArePickedAndSaved() throws Exception {
        OperationTimeActivity activity = Robolectric.buildActivity(OperationTimeActivity.class).setup().get();
        OperationTimeFragment fragment = (OperationTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        EditUsernameTest.await(() -> fragment.days.size() == 7);
        RecyclerView list = fragment.recyclerView;
        list.setItemAnimator(null);

        // A closed day's hours offer nothing to pick.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Row 4 is taken here to be a closed day, so tapping its hours text must not open a
        // "start" picker.
        list.getLayoutManager().findViewByPosition(4).findViewById(R.id.title).performClick();
        assertEquals(null, picker(fragment, "start"));

        // A closed day opened by its switch asks for its hours at once.
        toggle(list, 2);
        EditUsernameTest.await(() -> picker(fragment, "start") != null);
        // Picking a start time leads on to the "finish" step, and the two picks are saved together
        // as the day's first slot.
        pick(picker(fragment, "start"), "08:00");
        pick(picker(fragment, "finish"), "20:30");
        // Waits for the server copy to change, because the save completes asynchronously after the
        // finish pick.
        EditUsernameTest.await(() -> "08:00".equals(saved(2).getDetails().get(0).getStart()));
        assertEquals("20:30", saved(2).getDetails().get(0).getFinish());

        // An open day's hours picked again from its row are saved, and no more are asked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View hours = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.title);
        assertTrue("the day's hours show", ManageFragmentTest.tappable(hours));
        // The row shows the saved slot as "start - finish", which confirms the list was redrawn
        // from the saved hours.
        assertEquals("08:00 - 20:30", ((android.widget.TextView) hours).getText().toString());
        hours.performClick();
        pick(picker(fragment, "start"), "09:00");
        pick(picker(fragment, "finish"), "21:00");
        EditUsernameTest.await(() -> "09:00".equals(saved(2).getDetails().get(0).getStart()));
        assertEquals("21:00", saved(2).getDetails().get(0).getFinish());
        // A longer idle lets the dismissal finish, and afterwards no new start picker has been
        // asked for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, picker(fragment, "start"));
    }
}
