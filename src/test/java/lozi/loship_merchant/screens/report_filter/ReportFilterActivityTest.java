/*
 * Registers the test object on greenrobot's default EventBus around each test and keeps the last
 * DataEvent posted. It drives ReportFilterActivity by toggling the day and month boxes, opening
 * the month picker dialog, reading and setting its NumberPicker, and pressing done. The checks
 * cover which panel is enabled and the month text before and after a pick. They also cover the
 * DataEvent's fields, and a toast shown with the screen left open when nothing is chosen.
 */
package lozi.loship_merchant.screens.report_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.screens.report_filter.activity.ReportFilterActivity;

/**
 * The report filter: the day or the month chosen goes out as a DataEvent (which the reports'
 * presenter listens to) and the screen closes; with neither box checked it stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterActivityTest {
    /**
     * Null until a DataEvent arrives; JUnit makes a new test instance for each test method, so
     * every test starts with it null.
     */
    DataEvent received;

    @Subscribe
    public void onDataEvent(DataEvent event) {
        received = event;
    }

    @Before
    public void listen() {
        // Registering the test object lets onDataEvent catch posts; unregistering in stop keeps a
        // finished test from receiving later posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /** The picker's first wheel, the month's. */
    static android.widget.NumberPicker monthOf(android.view.View view) {
        // Depth-first search that returns the first NumberPicker in the tree, or null when there
        // is none.
        if (view instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) view;
        // The loop condition also ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = monthOf(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void monthChosenIsPosted() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        // The month panel starts disabled, so the day filter is the mode the screen opens in.
        assertFalse(activity.findViewById(R.id.lnl_month).isEnabled());
        // Unchecking day and then checking month leaves only month chosen, which disables the day
        // panel.
        activity.findViewById(R.id.check_day).performClick();
        activity.findViewById(R.id.check_month).performClick();
        assertFalse(activity.findViewById(R.id.lnl_day).isEnabled());
        // The month picker opens on this month, shown as its number, and the pick is the month chosen.
        String shown = activity.monthText.getText().toString();
        activity.findViewById(R.id.lnl_month).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker month = monthOf(picker.getWindow().getDecorView());
        // The shown text is a month and a year joined by a slash; the part before the first slash,
        // parsed as an int, is the month, so text starting "11/" gives 11.
        int thisMonth = Integer.parseInt(shown.substring(0, shown.indexOf('/')));
        // getValue minus getMinValue turns the picker's value into an index into its labels; with
        // a minimum of 0 and a value of 2, the third label is read.
        assertEquals(String.valueOf(thisMonth), month.getDisplayedValues()[month.getValue() - month.getMinValue()]);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive button posted before the month text is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Confirming without moving the wheel keeps the same month number and the rest of the
        // text.
        assertEquals(thisMonth + shown.substring(shown.indexOf('/')), activity.monthText.getText().toString());
        activity.findViewById(R.id.btn_done).performClick();
        assertNotNull(received);
        // isDay false marks a month filter, and mDay then carries the month text shown.
        assertFalse(received.isDay);
        assertEquals(activity.monthText.getText().toString(), received.mDay);
        assertTrue(activity.isFinishing());
    }

    /** A month picked stays picked: the picker reopens on it, and the report gets its number. */
    @Test
    public void monthPickedReopensOnItAndIsPostedByItsNumber() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        activity.findViewById(R.id.check_day).performClick();
        activity.findViewById(R.id.check_month).performClick();
        activity.findViewById(R.id.lnl_month).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Value 0 is the wheel's first position, which must display as month 1 and be posted as 1.
        monthOf(picker.getWindow().getDecorView()).setValue(0);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.lnl_month).performClick();
        picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker month = monthOf(picker.getWindow().getDecorView());
        assertEquals("1", month.getDisplayedValues()[month.getValue() - month.getMinValue()]);
        // Cancel closes the second picker without changing the earlier pick, so done still posts
        // month 1.
        picker.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(1, received.mMonth);
    }

    @Test
    public void neitherChosenStaysOpen() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        // Day starts checked, so one click leaves neither box checked.
        activity.findViewById(R.id.check_day).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        // With nothing chosen, no event is posted; a toast is shown and the screen stays open.
        assertNull(received);
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
