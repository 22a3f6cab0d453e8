/*
 * Drives each route into ListPromotionActivity under Robolectric, with one stub server on port 443
 * started for the class and a merchant session signed in before every test. Each route builds a
 * starting screen from an intent and lets it start its next activity. follow then rebuilds that
 * recorded intent as a real ListPromotionActivity, and the test waits for the fragment it should
 * show. The push route chains the messaging service's notification, its saved tap intent into
 * RedirectActivity, that screen's next intent into SplashActivity, and finally the centre. Checks
 * poll with helpers from BankAccountTest and PromotionCentreTest rather than asserting straight
 * after setup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.fcm.MyFirebaseMessagingService;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.redirect.RedirectActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import stubserver.StubServer;

/**
 * Where the program opens the promotion centre (ListPromotionActivity), against the stand-in: the
 * home screen with the extras the start gives it (the list; a code's detail; an empty code keeps
 * the list), the merchant tab's two rows (the list; the create form for the eatery), the orders
 * tab's box, and a promotion push through RedirectActivity and SplashActivity (a promotion's
 * detail; an id the eatery has not shows no card).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionEntryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so all four tests share one server on port 443.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Runs before every test: the client is initialised first, then the session is signed in.
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /** The promotion centre the given screen started, opened with the intent it was started with. */
    static ListPromotionActivity follow(Activity from) throws InterruptedException {
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand the matched intent back out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so an intent for another screen
        // is dropped and the next poll looks at the following one until a ListPromotionActivity
        // intent turns up.
        BankAccountTest.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && ListPromotionActivity.class.getName().equals(next[0].getComponent().getClassName()), "the promotion centre");
        // Robolectric only records the start call, so the centre exists only once it is built here
        // from the captured intent.
        return Robolectric.buildActivity(ListPromotionActivity.class, next[0]).setup().get();
    }

    static HomeActivity home(String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // A String value goes in as a String extra and anything else is cast to Boolean; for
        // example home("OPEN_PROFILE_MERCHANT", true) stores a boolean, and another type would
        // throw ClassCastException.
        if (value instanceof String) intent.putExtra(key, (String) value);
        else intent.putExtra(key, (Boolean) value);
        // Every home screen here carries eatery 501, the id later checked on the create form's
        // arguments.
        intent.putExtra("EATERY_ID", 501);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    static void showsDetailOf(ListPromotionActivity centre, String code) throws InterruptedException {
        PromotionDetailFragment detail = PromotionCentreTest.await(centre, PromotionDetailFragment.class);
        // Passes once the row holding R.id.tv_code in the detail's list shows exactly the expected
        // code.
        BankAccountTest.waitFor(() -> code.equals(PromotionCentreTest.rowText(detail.recyclerView, R.id.tv_code)), code);
    }

    @Test
    public void homeOpensTheCentreOrACodesDetail() throws Exception {
        PromotionListFragment list = PromotionCentreTest.await(follow(home("promotion", "promotion")), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "the eatery's promotions");

        showsDetailOf(follow(home("PROMOTION_CODE", "BUNBO10")), "BUNBO10");
        showsDetailOf(follow(home("PROMOTION_CODE", "FREESHIP15")), "FREESHIP15");

        // An empty code still reaches the centre, but the test expects no detail fragment there,
        // only the list.
        ListPromotionActivity centre = follow(home("PROMOTION_CODE", ""));
        PromotionCentreTest.await(centre, PromotionListFragment.class);
        assertTrue(centre.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PromotionDetailFragment));
    }

    @Test
    public void theMerchantTabOpensTheListAndTheCreateForm() throws Exception {
        HomeActivity home = home("OPEN_PROFILE_MERCHANT", true);
        // Waits for a non-empty eatery name before clicking the manage button.
        BankAccountTest.waitFor(() -> ((android.widget.TextView) home.findViewById(R.id.tvEateryName)).getText().length() > 0, "the eatery");
        home.findViewById(R.id.btnManageCode).performClick();
        PromotionCentreTest.await(follow(home), PromotionListFragment.class);

        // The same home screen is reused; the earlier follow already consumed the manage button's
        // intent, so this one finds the create button's.
        home.findViewById(R.id.btnCreatePromotion).performClick();
        CreatePromotionFragment form = PromotionCentreTest.await(follow(home), CreatePromotionFragment.class);
        assertEquals(501, form.getArguments().getInt("EATERY_ID"));
    }

    @Test
    public void theOrdersTabBoxOpensTheList() throws Exception {
        HomeActivity home = home("OPEN_ACTIVITY_FROM_NOTI", "OPEN_ACTIVITY_FROM_NOTI");
        home.findViewById(R.id.icb_promotion_center).performClick();
        PromotionListFragment list = PromotionCentreTest.await(follow(home), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "the eatery's promotions");
    }

    /** The centre a promotion push for this id opens, tapped and routed by the start. */
    static ListPromotionActivity pushed(int promotionId) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that get(0) below is this push's notification.
        manager.cancelAll();
        // The message field is a JSON string whose inner data field is itself escaped JSON
        // carrying the promotion id and eatery 501, under the action open_promotion_detail.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("merchant@fcm")
                .addData("message", "{\"notification\":{\"title\":\"Khuyến mãi\",\"body\":\"Mã mới cho quán\"},"
                        + "\"data\":{\"action\":\"open_promotion_detail\",\"data\":\"{\\\"id\\\":" + promotionId + ",\\\"eateryId\\\":501}\"}}").build());
        // Takes the intent saved in the notification's PendingIntent, which is the intent a tap
        // would fire.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        RedirectActivity redirect = Robolectric.buildActivity(RedirectActivity.class, tap).setup().get();
        Intent splash = shadowOf(redirect).getNextStartedActivity();
        return follow(Robolectric.buildActivity(SplashActivity.class, splash).setup().get());
    }

    @Test
    public void aPromotionPushOpensItsDetail() throws Exception {
        // Ids 601 and 602 are expected to show codes BUNBO10 and FREESHIP15.
        showsDetailOf(pushed(601), "BUNBO10");
        showsDetailOf(pushed(602), "FREESHIP15");

        PromotionDetailFragment detail = PromotionCentreTest.await(pushed(699), PromotionDetailFragment.class);
        // Sleeping and then draining the main looper lets any late result land before the check
        // that id 699's detail still shows no code row.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(PromotionCentreTest.rowText(detail.recyclerView, R.id.tv_code) == null);
    }
}
