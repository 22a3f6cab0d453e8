/*
 * Runs the notification screen against StubServer on port 443 with a signed-in session. One test
 * follows the list, the seen-marking and the redirect chain through to OrderActivity; the other
 * clears the token and expects the empty state.
 */
package lozi.loship_merchant.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.redirect.RedirectActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import stubserver.StubServer;
import unnamed.ApiClient2;
import unnamed.NotificationApi;

/**
 * The bell's screen lists the account's notifications from the server, marks them seen, and a
 * row opens its screen through RedirectActivity the way a push does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NotificationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, before any activity sends a request.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Runs before each test, so each test starts from a fresh sign-in, and the token clearing
        // in the second test affects only that test.
        unnamed.MerchantSession.signIn();
    }

    /**
     * Waits for rows: up to 100 rounds of a 50 ms sleep plus a main-looper idle, about five
     * seconds, stopping once the adapter exists and holds items. A final idle lets pending layout
     * finish. On timeout the list is returned as it is.
     */
    private static RecyclerView listOf(NotificationActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void listsNotificationsMarksThemSeenAndOpensTheirScreen() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = listOf(activity);

        assertEquals(2, list.getAdapter().getItemCount());
        // Marking as seen happens asynchronously, so the unseen count is fetched again from the
        // server every 50 ms until it reads zero or 100 tries pass.
        for (int i = 0; i < 100 && ApiClient2.createService(NotificationApi.class).getUnseenCount().blockingFirst().getData().getUnseen() != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, ApiClient2.createService(NotificationApi.class).getUnseenCount().blockingFirst().getData().getUnseen());

        // Newest first: the review notification, then the order one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.redirect.RedirectActivity", started.getComponent().getClassName());
        assertEquals("loshipmerchant://order", started.getDataString());
        // The order id from the notification must pass unchanged through RedirectActivity and
        // SplashActivity, and it is checked again on the OrderActivity intent.
        assertEquals(9001, started.getIntExtra("ID_ORDER_DESTROY", 0));

        // RedirectActivity hands it to the start screen, which opens that order of eatery 501.
        Intent splash = shadowOf(Robolectric.buildActivity(RedirectActivity.class, started).setup().get()).getNextStartedActivity();
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent order = null;
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round,
        // because the start screen does not launch OrderActivity synchronously during setup.
        for (int i = 0; i < 250 && order == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            order = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(9001, order.getIntExtra("ID_ORDER_DESTROY", 0));
        assertEquals("LS9001", order.getStringExtra("code_order"));
        // Its bar names it, and its back arrow closes it.
        lozi.loship_merchant.widget.ActionbarUser bar = activity.findViewById(R.id.action_bar);
        // These checks use the first NotificationActivity, because the later activities were built
        // as separate instances and did not replace it.
        assertEquals(activity.getString(R.string.label_notification), bar.titleView.getText().toString());
        assertTrue(bar.backIcon.isShown());
        bar.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSessionShowsTheEmptyState() throws Exception {
        ApiClient2.clearAccessToken();
        // The activity is built only after the token is cleared, so every request it makes goes
        // out without a session.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View empty = activity.findViewById(R.id.tv_empty_notification);
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        // listOf waits its full five seconds here, because the adapter never gets rows, and only
        // then is the count checked.
        assertTrue(listOf(activity).getAdapter().getItemCount() == 0);
    }
}
