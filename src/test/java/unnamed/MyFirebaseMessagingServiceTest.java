/*
 * These Robolectric tests run MyFirebaseMessagingService.onMessageReceived on pushes whose whole
 * payload is a JSON string under the "message" data key. Each posted notification is read back
 * through the shadow NotificationManager. The content intent's saved Intent is then replayed
 * through RedirectActivity and, in the last test, SplashActivity to see where a tap lands. An
 * accepted-order push is also checked on EventBus under KEY_NEW_ORDER. Posted notifications stay
 * in the shadow manager between calls, so a test that sends several pushes clears them before each
 * one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.fcm.MyFirebaseMessagingService;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.screens.redirect.RedirectActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import stubserver.StubServer;

/** A push turned into a notification whose tap opens RedirectActivity, then its screen; a new order is told to the order list. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static RemoteMessage push(String message) {
        // The notification and data envelope is nested as a JSON string inside this single data
        // entry, not spread over separate data keys.
        return new RemoteMessage.Builder("merchant@fcm").addData("message", message).build();
    }

    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void anAcceptedOrderIsShownAndPostedToTheOrderList() {
        List<Object> posted = new ArrayList<>();
        // Subscribing before the push means the order event can't be missed; disposing afterwards
        // keeps later events out of this list.
        Disposable events = EventBus.getInstance().subscribe(e -> {
            if ("KEY_NEW_ORDER".equals(e.getKey())) posted.add(((ValueEvent<?>) e).getValue());
        });
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The inner "data" value is itself a JSON string, escaped twice. Its eateryId 501 becomes
        // the tap's EATERY_ID extra and its code LS9001 becomes the posted value.
        service.onMessageReceived(push("{\"notification\":{\"title\":\"Đơn mới\",\"body\":\"Tài xế đã nhận đơn LS9001\"},"
                + "\"data\":{\"action\":\"order_accepted_by_shipper\",\"data\":\"{\\\"code\\\":\\\"LS9001\\\",\\\"eateryId\\\":501}\"}}"));
        // Running the main looper delivers whatever the service queued there before the
        // subscription is disposed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        events.dispose();

        assertEquals(1, shown().size());
        // getSavedIntent unwraps the PendingIntent so its target and extras can be checked.
        Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(RedirectActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(501, tap.getIntExtra("EATERY_ID", 0));
        assertEquals(List.of("LS9001"), posted);

        // The tap hands the link and the push's extras on to the start screen, which routes them.
        RedirectActivity redirect = Robolectric.buildActivity(RedirectActivity.class, tap).setup().get();
        Intent splash = shadowOf(redirect).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.splash.activity.SplashActivity", splash.getComponent().getClassName());
        // The link passes through unchanged, while the push's extras arrive wrapped in the
        // DATA_EXTRA bundle.
        assertEquals(tap.getData(), splash.getData());
        assertEquals(501, splash.getBundleExtra("DATA_EXTRA").getInt("EATERY_ID"));
    }

    @Test
    public void aMessageWithoutItsNotificationPartShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The first push has data but no notification part, and the second is not JSON at all.
        // Neither may throw out of onMessageReceived, and neither may post anything.
        service.onMessageReceived(push("{\"data\":{\"action\":\"order_accepted_by_shipper\",\"data\":\"{}\"}}"));
        service.onMessageReceived(push("không phải json"));
        assertTrue(shown().isEmpty());
    }

    /** An accepted-order push whose data carries no order still shows, and its tap opens home. */
    @Test
    public void anAcceptedOrderWithoutItsOrderStillShows() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                push("{\"notification\":{\"title\":\"Đơn mới\",\"body\":\"Xem ngay\"},\"data\":{\"action\":\"order_accepted_by_shipper\"}}"));
        assertEquals(1, shown().size());
        // With no order data, the tap's link falls back to the HOME screen URI built by UriParser.
        assertEquals(UriParser.getUri(lozi.loship_merchant.models.defination.NavigationScreen.HOME), shadowOf(shown().get(0).contentIntent).getSavedIntent().getData());
    }

    /**
     * A push that names its screen by action alone (no id) opens that screen when tapped: the tap
     * goes through RedirectActivity and the start screen, signed in.
     */
    @Test
    public void aPushWithoutAnIdOpensItsScreen() throws Exception {
        StubServer.start(443);
        MerchantSession.signIn();
        // Each row pairs a push action with the simple class name of the screen it should open.
        String[][] pushes = {{"open_notification_list", "NotificationActivity"}, {"open_referral_home", "ReferralHomeActivity"}};
        for (String[] push : pushes) {
            ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                    push("{\"notification\":{\"title\":\"Thông báo\",\"body\":\"Xem ngay\"},\"data\":{\"action\":\"" + push[0] + "\"}}"));
            Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
            Intent splash = shadowOf(Robolectric.buildActivity(RedirectActivity.class, tap).setup().get()).getNextStartedActivity();
            Activity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
            Intent opened = null;
            // This polls up to 250 times, running the main looper and sleeping 20 ms each round,
            // until the start screen launches something.
            for (int i = 0; i < 250 && opened == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(start).getNextStartedActivity();
                Thread.sleep(20);
            }
            // The action is the failure message. replaceAll strips everything up to the last dot,
            // and a timeout compares null against the expected name.
            assertEquals(push[0], push[1], opened == null ? null : opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
