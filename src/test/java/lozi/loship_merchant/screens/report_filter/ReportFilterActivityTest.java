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
    DataEvent received;

    @Subscribe
    public void onDataEvent(DataEvent event) {
        received = event;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void monthChosenIsPosted() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.lnl_month).isEnabled());
        activity.findViewById(R.id.check_day).performClick();
        activity.findViewById(R.id.check_month).performClick();
        assertFalse(activity.findViewById(R.id.lnl_day).isEnabled());
        activity.findViewById(R.id.btn_done).performClick();
        assertNotNull(received);
        assertFalse(received.isDay);
        assertEquals(activity.monthText.getText().toString(), received.mDay);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void neitherChosenStaysOpen() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        activity.findViewById(R.id.check_day).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        assertNull(received);
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
