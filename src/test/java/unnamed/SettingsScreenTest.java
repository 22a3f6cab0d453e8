/*
 * Robolectric tests of the settings screen and the nice screen against StubServer on port 443. The
 * setup before each test initialises ApiClient2, signs in, clears the ready-to-receive flag and
 * stores eatery 501; the teardown after each test signs in and stores 501 again. That matters
 * because tests swap the stored eatery, log out or save altered copies. store fetches an eatery
 * from the server and hands it to EateryUseCase. checkedInOnServer reads 501's check-in status
 * straight from the server, and open builds a set-up SettingsActivity. Tests alter the returned
 * model and save it with saveEaterySoju, so the screen sees flags the server does not hold.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.landing.LandingActivity;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.merchant_branch.activity.MerchantBranchActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.loship_merchant.screens.setting_nice.view.SettingNiceActivity;
import lozi.loship_merchant.screens.settings.activity.SettingsActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ThreeStateSwitch;
import stubserver.StubServer;

/**
 * The settings screen as the home screen's menu opens it (SettingsActivity, EateryStatusPresenter)
 * for the eatery the merchant tab stored: the ready-to-receive switch opens and closes the eatery
 * on the server, a locked or not fully managed eatery is refused without a call, a switched
 * merchant reloads the header and the eatery, logout clears the session and goes to landing, the
 * other rows open their screens, and the nice screen (SettingNiceActivity, EateryNicePresenter)
 * hides and shows the eatery on the server (an eatery that is not nice gets no switch).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
        // The ready flag starts false so the switch is unchecked when the screen opens.
        LoshipPreferences.requireInstance().setReadyReceiveOrder(false);
        store(501);
    }

    @After
    public void restore() {
        MerchantSession.signIn();
        store(501);
    }

    /** The eatery as the merchant tab stores it from the server. */
    static EaterySojuModel store(int id) {
        EaterySojuModel eatery = EateryUseCase.getSharedInstance().getEaterySojuById(id).blockingFirst();
        EateryUseCase.getSharedInstance().updateEatery(eatery);
        return eatery;
    }

    static boolean checkedInOnServer() {
        // Reads the server's record for 501 rather than the screen, so the assertions check what
        // the switch really sent.
        return ApiClient2.createService(EateryService.class).getCheckInStatus(501).blockingFirst().getData().isCheckedIn();
    }

    static SettingsActivity open() {
        // setup drives the activity through create, start and resume, so its views and presenter
        // are live on return.
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    @Test
    public void theSwitchOpensAndClosesTheEateryForOrders() throws Exception {
        SettingsActivity activity = open();
        ThreeStateSwitch ready = activity.findViewById(R.id.switch_ready_receive_order);
        assertFalse(ready.isChecked());

        ready.performClick();
        // The preference flag flips only after the server answers, so the wait also covers the
        // network call before the switch and server are checked.
        InvoiceScreenTest.await(() -> LoshipPreferences.requireInstance().isReadyReceiveOrder());
        assertTrue(ready.isChecked());
        assertTrue(checkedInOnServer());

        ready.performClick();
        InvoiceScreenTest.await(() -> !LoshipPreferences.requireInstance().isReadyReceiveOrder());
        assertFalse(ready.isChecked());
        assertFalse(checkedInOnServer());
    }

    @Test
    public void aLockedOrNotManagedEateryIsRefusedWithoutACall() throws Exception {
        EaterySojuModel locked = store(501);
        // Only the preferences copy is made inactive; the server still holds 501 as active, so the
        // locked refusal must come from the saved copy.
        locked.setActive(false);
        LoshipPreferences.requireInstance().saveEaterySoju(locked);
        SettingsActivity activity = open();
        activity.findViewById(R.id.switch_ready_receive_order).performClick();
        // The toast is read right after the click with no wait, so the refusal has to come without
        // waiting on any server call.
        assertEquals(activity.getString(R.string.checking_error_locked_merchant), ShadowToast.getTextOfLatestToast());

        EaterySojuModel notManaged = store(502);
        notManaged.setFullyAccessibleByEateryManager(false);
        LoshipPreferences.requireInstance().saveEaterySoju(notManaged);
        activity = open();
        activity.findViewById(R.id.switch_ready_receive_order).performClick();
        assertEquals(activity.getString(R.string.text_not_register_error), ShadowToast.getTextOfLatestToast());
        // The short sleep gives any call the click might have made time to reach the server before
        // 501's status is checked.
        Thread.sleep(200);
        assertFalse(checkedInOnServer());
    }

    @Test
    public void aSwitchedMerchantReloadsTheHeaderAndTheEatery() throws Exception {
        SettingsActivity activity = open();
        assertEquals("Bún Bò Cô Lan", ((TextView) activity.findViewById(R.id.tv_title_merchant)).getText().toString());
        activity.findViewById(R.id.tv_switch_merchant).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MerchantSwitcherActivity.class.getName(), next.intent.getComponent().getClassName());
        // The switcher is started for a result with CAN_GET_BACK set to true.
        assertTrue(next.intent.getBooleanExtra("CAN_GET_BACK", false));

        // The switcher keeps the eatery tapped and answers OK.
        shadowOf(activity).receiveResult(next.intent, shadowOf(MerchantSession.pick(next.intent, "Cà Phê Cô Lan")).getResultCode(), null);
        // The header changes as soon as the result arrives, while the stored eatery id reaches 502
        // only later, hence the wait below.
        assertEquals("Cà Phê Cô Lan", ((TextView) activity.findViewById(R.id.tv_title_merchant)).getText().toString());
        InvoiceScreenTest.await(() -> LoshipPreferences.requireInstance().getEaterySojuId() == 502);
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLanding() throws Exception {
        SettingsActivity activity = open();
        activity.findViewById(R.id.tv_logout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the landing intent, together with the screen finishing,
        // leaves nothing of the signed-in task behind.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertNull(LoshipPreferences.requireInstance().getEatery());
        assertNull(LoshipPreferences.requireInstance().getEaterySoju());
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        SettingsActivity activity = open();
        Object[][] rows = {{R.id.tv_changed_language, LanguagesActivity.class}, {R.id.tv_add_branch, MerchantBranchActivity.class},
                {R.id.rl_nice, SettingNiceActivity.class}, {R.id.tv_suggest_feature, WebPageActivity.class}};
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop
            // reads the intent of the row just clicked.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[1] == LanguagesActivity.class) assertEquals(HomeActivity.class, next.getSerializableExtra("DES_SCREEN"));
            // The web page's URL carries the signed-in phone number and country code as query
            // parameters.
            if (row[1] == WebPageActivity.class) assertTrue(next.getStringExtra("BUNDLE_URL").contains("?cpn=0901234567&cc=84"));
        }
        // Back goes to the home screen's merchant tab.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // OPEN_PROFILE_MERCHANT set to true asks the home screen for its merchant tab.
        assertTrue(home.getBooleanExtra("OPEN_PROFILE_MERCHANT", false));
    }

    @Test
    public void theNiceSwitchHidesAndShowsTheEatery() throws Exception {
        // An eatery that bought LoSupply items is listed as nice until it hides itself.
        EaterySojuModel nice = store(501);
        // The purchased-supply flag is set only on the preferences copy the screens read.
        nice.setPurchasedSupplyItems(true);
        LoshipPreferences.requireInstance().saveEaterySoju(nice);
        SettingsActivity settings = open();
        settings.findViewById(R.id.rl_nice).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toNice = shadowOf(settings).getNextStartedActivityForResult();
        SettingNiceActivity screen = Robolectric.buildActivity(SettingNiceActivity.class, toNice.intent).setup().get();
        ThreeStateSwitch niceSwitch = screen.findViewById(R.id.niceSwitch);
        assertTrue(niceSwitch.isChecked());

        niceSwitch.performClick();
        InvoiceScreenTest.await(() -> !niceSwitch.isChecked());
        // The server's copy of 501 must now be marked nice-disabled.
        assertTrue(EateryUseCase.getSharedInstance().getEaterySojuById(501).blockingFirst().isNiceDisable());
        // Even a RESULT_CANCELED from the nice screen makes settings show the off status from the
        // changed eatery.
        shadowOf(settings).receiveResult(toNice.intent, Activity.RESULT_CANCELED, null);
        assertEquals(settings.getString(R.string.activity_settings_statusNiceOff),
                ((TextView) settings.findViewById(R.id.tv_content_nice_status)).getText().toString());
        niceSwitch.performClick();
        InvoiceScreenTest.await(niceSwitch::isChecked);
        assertFalse(EateryUseCase.getSharedInstance().getEaterySojuById(501).blockingFirst().isNiceDisable());

        // An eatery that is not nice has no switch.
        store(502);
        SettingNiceActivity none = Robolectric.buildActivity(SettingNiceActivity.class, toNice.intent).setup().get();
        assertEquals(android.view.View.GONE, none.findViewById(R.id.niceSwitch).getVisibility());
    }
}
