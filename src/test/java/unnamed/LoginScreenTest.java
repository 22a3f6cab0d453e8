/*
 * Tests the login flow by driving LoginActivity, LoginFacebookActivity, VerifyActivity,
 * LoginPhoneActivity and LanguagesActivity under Robolectric against StubServer on port 443, with
 * StartApp.host() run before each test. Each step is checked through the intent it starts for a
 * result, using the request code, the AUTH_TYPE extra and the target class. The next step's answer
 * is then fed back with receiveResult, so the chain runs from one activity to the next without a
 * real back stack. Facebook's answer is supplied by calling onSuccess or onError on
 * LoginFacebookActivity with tokens the server recognises. A signed-in result is built by calling
 * ConfigService.login directly and packing the access token and profile into ACCESS_TOKEN and
 * PROFILE_DATA.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import lozi.core.model.LoginResponse;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.StartApp;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.screens.empty_eatery.activity.EmptyEateryActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.models.language.LanguageType;
import lozi.loship_merchant.screens.languages.LanguagesActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.screen.auth.facebook.activity.LoginFacebookActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;
import lozi.ship.screen.auth.verify.activity.VerifyActivity;
import stubserver.StubServer;

/** The login screen: a phone of an account goes to the password step, a new phone to the code step, the signed-in result to home, the switcher or the empty-eatery screen; Facebook sign-in; the language chosen from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LoginScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts StubServer on port 443 once for the class. The out-of-reach test stops it and
        // starts it again itself.
        StubServer.start(443);
    }

    /** The app as the start gives it: the package signed (the phone goes with its hash), the manifest's providers (the Facebook SDK's init) started. */
    @Before
    public void started() throws Exception {
        // Runs before each test so that every activity starts with the app prepared as the
        // start-up gives it.
        StartApp.host();
    }

    /**
     * Polls up to 150 times, about 20 ms apart, and idles the main looper each time so that posted
     * callbacks run. It returns the first activity started for a result, or fails after roughly 3
     * seconds.
     */
    private static ShadowActivity.IntentForResult next(LoginActivity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 150; i++) {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) return started;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void phoneGoesToItsStepAndTheSignedInResultToTheSwitcher() throws Exception {
        // Starts on the phone step of the login screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.edt_phone);
        phone.setText("0901");
        // A four-digit phone keeps the button disabled. Its fill colour is recorded here so it can
        // be compared with the enabled state.
        assertFalse(activity.findViewById(R.id.btn_done).isEnabled());
        int notReady = MenuToolTest.fill(activity.findViewById(R.id.btn_done).getBackground());
        phone.setText("0987654321");
        assertTrue("a ready sign-in button shows it", notReady != MenuToolTest.fill(activity.findViewById(R.id.btn_done).getBackground()));
        assertTrue(activity.findViewById(R.id.btn_done).isEnabled());
        activity.findViewById(R.id.btn_done).performClick();
        // A phone with no account, 0987654321, leads to LoginPhoneActivity with AuthType.Register.
        ShadowActivity.IntentForResult register = next(activity);
        assertEquals(LoginPhoneActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(AuthType.Register, register.intent.getSerializableExtra("AUTH_TYPE"));

        // A phone that has an account leads to the password step with AuthType.Login, under
        // request code 257.
        phone.setText("0901234567");
        activity.findViewById(R.id.btn_done).performClick();
        ShadowActivity.IntentForResult login = next(activity);
        assertEquals(257, login.requestCode);
        assertEquals(AuthType.Login, login.intent.getSerializableExtra("AUTH_TYPE"));

        // Signs in directly through the service, using the same phone and password, to get a real
        // token and profile for the result intent.
        LoginResponse signedIn = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84")).blockingFirst();
        Intent result = new Intent().putExtra("ACCESS_TOKEN", signedIn.getAccessToken())
                .putExtra("PROFILE_DATA", new Gson().toJson(signedIn.getData()));
        // Hands the login the result the password step would return. Because this account has
        // several eateries, the login goes on to MerchantSwitcherActivity with request code 273.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, result);
        ShadowActivity.IntentForResult switcher = next(activity);
        assertEquals(MerchantSwitcherActivity.class.getName(), switcher.intent.getComponent().getClassName());
        assertEquals(273, switcher.requestCode);
    }

    /** Done on the language list the login opens: the chosen language is kept, later calls say it, the start screen opens anew. */
    private static String pick(LoginActivity login, int row) throws InterruptedException {
        // Opens the language list from the login screen, builds that activity from the intent it
        // started, and taps the given row and then Done.
        login.findViewById(R.id.lnl_language).performClick();
        Intent languages = shadowOf(login).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(LanguagesActivity.class, languages).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row is scrolled into place and the looper idled so that
        // findViewHolderForAdapterPosition finds a bound holder.
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        MenuToolTest.tap(rows.findViewHolderForAdapterPosition(row).itemView);
        MenuToolTest.tap(list.findViewById(R.id.tv_done));
        // Polls up to 100 times, about 20 ms apart, and returns the short class name of the
        // activity that opens next, or "nothing" if none does.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(list).getNextStartedActivity();
            if (next != null) return next.getComponent().getShortClassName();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return "nothing";
    }

    @Test
    public void theLanguageChosenOnTheLoginGoesWithLaterCalls() throws Exception {
        // Starts from the default language, which the login shows as Tiếng Việt.
        LoshipPreferences.requireInstance().saveLanguage(LanguageDefaults.DEFAULT);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Tiếng Việt", ((TextView) login.findViewById(R.id.tv_language)).getText().toString());

        // Row 1 picks English. The app restarts at SplashActivity, and later requests send
        // X-Language "en".
        assertEquals(".screens.splash.activity.SplashActivity", pick(login, 1));
        assertEquals("en", ApiClient2.headerInterceptor.headers.get("X-Language"));
        // A fresh login screen is built so that its label reflects the saved language.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("English", ((TextView) login.findViewById(R.id.tv_language)).getText().toString());

        // Row 0 switches back to Vietnamese, in both the request header and the saved preference.
        assertEquals(".screens.splash.activity.SplashActivity", pick(login, 0));
        assertEquals("vi", ApiClient2.headerInterceptor.headers.get("X-Language"));
        assertEquals(LanguageType.VI, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
    }

    /** The Facebook sign-in screen the login opens, answered by Facebook (the test stands in for it) with this token. */
    private static LoginFacebookActivity facebook(Intent intent, String token) throws InterruptedException {
        // Building the activity starts Facebook's own activity for a result. That start is checked
        // here and then answered by calling onSuccess with a LoginResult built from the token.
        LoginFacebookActivity activity = Robolectric.buildActivity(LoginFacebookActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult sdk = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.facebook.FacebookActivity.class.getName(), sdk.intent.getComponent().getClassName());
        // The AccessToken carries the given token with application id "1000000000" and user id
        // "1". The permission set holds only public_profile, and the declined set is empty.
        activity.onSuccess(new com.facebook.login.LoginResult(new com.facebook.AccessToken(token, "1000000000", "1", null, null, null,
                null, null, null, null), java.util.Collections.singleton("public_profile"), java.util.Collections.emptySet()));
        // Waits until the activity finishes, starts another activity for a result, or 150 polls of
        // about 20 ms pass, whichever comes first.
        for (int i = 0; i < 150 && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void facebookSignsInItsLinkedAccountAndSendsANewOneToRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_facebook).performClick();
        ShadowActivity.IntentForResult opened = next(login);
        // Facebook sign-in is opened with request code 256.
        assertEquals(256, opened.requestCode);
        LoginFacebookActivity linked = facebook(opened.intent, "EAAG-lan");
        // A token the server links to an account makes the Facebook screen return RESULT_OK. That
        // result, passed to the login, opens the switcher.
        assertEquals(Activity.RESULT_OK, shadowOf(linked).getResultCode());
        shadowOf(login).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(linked).getResultIntent());
        assertEquals(MerchantSwitcherActivity.class.getName(), next(login).intent.getComponent().getClassName());

        // A Facebook user with no account yet goes on to register with the token; a token Facebook gave nobody is refused.
        LoginFacebookActivity unlinked = facebook(opened.intent, "EAAG-minh");
        // A Facebook user with no account is sent to VerifyActivity under request code 259.
        ShadowActivity.IntentForResult verify = shadowOf(unlinked).getNextStartedActivityForResult();
        assertEquals(VerifyActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(259, verify.requestCode);
        LoginFacebookActivity refused = facebook(opened.intent, "EAAG-het-han");
        // An unknown token finishes the screen and shows the login_error toast.
        assertTrue(refused.isFinishing());
        assertEquals(refused.getString(R.string.login_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A Facebook user whose account has no phone yet gives one first (request 258): done, the session goes back to the login; left, none does. */
    @Test
    public void aLinkedAccountWithoutAPhoneGivesOneFirst() throws Exception {
        // The Facebook screen is started here on its own, without the login screen in front of it.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent signIn = new Intent(app, LoginFacebookActivity.class);
        LoginFacebookActivity facebook = facebook(signIn, "EAAG-hoa");
        ShadowActivity.IntentForResult verify = shadowOf(facebook).getNextStartedActivityForResult();
        // This token belongs to an account that has no phone, so VerifyActivity is opened with
        // AuthType.UpdateInfo under request code 258.
        assertEquals(258, verify.requestCode);
        assertEquals(AuthType.UpdateInfo, verify.intent.getSerializableExtra("AUTH_TYPE"));
        // Its phone step: the phone typed has a code sent to it, and the code step follows.
        VerifyActivity phoneStep = Robolectric.buildActivity(VerifyActivity.class, verify.intent).setup().get();
        ((EditText) phoneStep.findViewById(R.id.editTextPhone)).setText("0987333444");
        // Continue sends a code to the typed phone. The loop waits up to 150 polls for the code
        // field edt_code to appear.
        phoneStep.findViewById(R.id.continueButton).performClick();
        for (int i = 0; i < 150 && phoneStep.findViewById(R.id.edt_code) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(phoneStep.findViewById(R.id.edt_code) != null);
        // RESULT_OK from the phone step makes the Facebook screen finish with RESULT_OK and a
        // PROFILE_DATA extra holding the account's profile.
        shadowOf(facebook).receiveResult(verify.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());
        assertTrue(shadowOf(facebook).getResultIntent().getStringExtra("PROFILE_DATA").contains("Lê Thị Hoa"));

        LoginFacebookActivity left = facebook(signIn, "EAAG-hoa");
        // Cancelling the phone step finishes the Facebook screen with RESULT_CANCELED and no
        // session.
        shadowOf(left).receiveResult(shadowOf(left).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }

    /** The phone step sent with the server out of reach: its spinner goes and the phone is asked for again. */
    @Test
    public void aPhoneSentWithTheServerOutOfReachIsAskedForAgain() throws Exception {
        LoginFacebookActivity facebook = facebook(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginFacebookActivity.class), "EAAG-hoa");
        VerifyActivity phoneStep = Robolectric.buildActivity(VerifyActivity.class, shadowOf(facebook).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) phoneStep.findViewById(R.id.editTextPhone)).setText("0987333444");
        TextView error = phoneStep.findViewById(R.id.errorText);
        // Stops the server; finally starts it again so that the following tests find it running.
        StubServer.stop();
        try {
            // Waits up to 100 polls of 50 ms until StartRoutingTest.reachable() reports the server
            // gone.
            for (int i = 0; i < 100 && StartRoutingTest.reachable(); i++) Thread.sleep(50);
            MenuToolTest.tap(phoneStep.findViewById(R.id.continueButton));
            // The failure shows please_input_phone in errorText and hides loadingView.
            BankAccountTest.waitFor(() -> error.getText().length() != 0, "the phone's error");
            assertEquals(phoneStep.getString(R.string.please_input_phone), error.getText().toString());
            assertEquals(android.view.View.GONE, phoneStep.findViewById(R.id.loadingView).getVisibility());
        } finally {
            StubServer.start(443);
        }
    }

    /** Facebook's own refusal: a stale session is dropped and Facebook asked again; any other error closes the screen. */
    @Test
    public void aStaleFacebookSessionIsAskedAgainAndOtherErrorsClose() throws Exception {
        // Built without an intent extra; the Facebook start queued on creation is taken off the
        // queue just below.
        LoginFacebookActivity activity = Robolectric.buildActivity(LoginFacebookActivity.class).setup().get();
        // Removes the first Facebook start so that the start read after onError is the new one.
        shadowOf(activity).getNextStartedActivityForResult();
        // A current token is set so there is a session for the authorization error to drop.
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("EAAG-cu", "1000000000", "1", null, null, null, null, null, null, null));
        // A FacebookAuthorizationException clears the current token and starts Facebook again
        // without closing the screen.
        activity.onError(new com.facebook.FacebookAuthorizationException("phiên cũ"));
        assertEquals(null, com.facebook.AccessToken.getCurrentAccessToken());
        assertEquals(com.facebook.FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // A plain FacebookException finishes the screen.
        activity.onError(new com.facebook.FacebookException("mất mạng"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewFacebookUserGivesCountryAndPhoneAndRegistersThem() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_facebook).performClick();
        ShadowActivity.IntentForResult opened = next(login);
        LoginFacebookActivity facebook = facebook(opened.intent, "EAAG-khoa");
        ShadowActivity.IntentForResult verify = shadowOf(facebook).getNextStartedActivityForResult();

        // The phone step: the country picked on the list, then the phone.
        VerifyActivity phoneStep = Robolectric.buildActivity(VerifyActivity.class, verify.intent).setup().get();
        // The clear button opens the country list in rvList, which loads asynchronously.
        phoneStep.findViewById(R.id.clearButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView countries = phoneStep.findViewById(R.id.rvList);
        // Waits up to 150 times for at least 4 rows, idling the looper for 20 ms each time so that
        // delayed posts run.
        for (int i = 0; i < 150 && countries.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The list is loaded, so its refresh spinner is gone.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) phoneStep.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // Every row is a country: no blank load-more row is left under the last one.
        for (RecyclerItemBinder row : ((MultiTypeAdapter2) countries.getAdapter()).items) {
            assertTrue("not a country: " + row, row instanceof CountryItemBinder);
        }
        // Tapping the second row chooses the country shown with code +65.
        countries.getChildAt(1).findViewById(R.id.country_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+65", ((TextView) phoneStep.findViewById(R.id.countryCodeText)).getText().toString());
        EditText phone = phoneStep.findViewById(R.id.editTextPhone);
        // The four-digit phone "8123" keeps Continue disabled.
        phone.setText("8123");
        assertFalse(phoneStep.findViewById(R.id.continueButton).isEnabled());
        phone.setText("0987111222");
        phoneStep.findViewById(R.id.continueButton).performClick();
        // A valid phone ends the phone step with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(phoneStep).getResultCode());

        // Back through the Facebook screen to the login, which registers the phone with the Facebook token.
        shadowOf(facebook).receiveResult(verify.intent, Activity.RESULT_OK, shadowOf(phoneStep).getResultIntent());
        // Given the phone step's result, the Facebook screen finishes with RESULT_FIRST_USER,
        // which marks a user who still has to register.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(facebook).getResultCode());
        // On RESULT_FIRST_USER the login opens LoginPhoneActivity with AuthType.RegisterFB and the
        // phone in PHONE_NUMBER.
        shadowOf(login).receiveResult(opened.intent, Activity.RESULT_FIRST_USER, shadowOf(facebook).getResultIntent());
        ShadowActivity.IntentForResult register = next(login);
        assertEquals(LoginPhoneActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(AuthType.RegisterFB, register.intent.getSerializableExtra("AUTH_TYPE"));
        assertEquals("0987111222", register.intent.getStringExtra("PHONE_NUMBER"));
        // The new phone's code step comes first, as for a phone registered without Facebook.
        LoginPhoneActivity step = Robolectric.buildActivity(LoginPhoneActivity.class, register.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen opens on the code step, with no phone input shown.
        assertTrue(step.findViewById(R.id.edt_code) != null && step.findViewById(R.id.phoneInput) == null);

        // Its code, password and name (Facebook's profile, which the SDK holds since the sign-in):
        // the new account is linked to the Facebook user, whose token then signs it in.
        ((EditText) step.findViewById(R.id.edt_code)).setText(PhoneSignInTest.smsTo("0987111222"));
        // Verifies the code sent to the phone, then waits up to 150 polls for the password fields.
        step.findViewById(R.id.btn_verify).performClick();
        for (int i = 0; i < 150 && step.findViewById(R.id.edt_password) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) step.findViewById(R.id.edt_password)).setText("matkhau777");
        ((EditText) step.findViewById(R.id.edt_confirm_password)).setText("matkhau777");
        // Submitting opens the PasswordFragment dialog, tagged by its class name; the looper is
        // idled so that the dialog is attached before its confirm button is clicked.
        step.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) step.getSupportFragmentManager().findFragmentByTag(PasswordFragment.class.toString()))
                .getDialog().findViewById(R.id.confirmButton).performClick();
        // Polls up to 150 times for the activity the step starts next for a result, which is the
        // Facebook info screen.
        ShadowActivity.IntentForResult info = null;
        for (int i = 0; i < 150 && info == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            info = shadowOf(step).getNextStartedActivityForResult();
        }
        // The current token and profile are set before GetFacebookInfoActivity is built, so that
        // the screen reads them.
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("EAAG-khoa", "1000000000", "1", null, null, null, null, null, null, null));
        com.facebook.Profile.setCurrentProfile(new com.facebook.Profile("1", "Khoa", "Văn", "Đỗ", "Đỗ Văn Khoa", null));
        Activity infoScreen = Robolectric.buildActivity(lozi.ship.screen.auth.link_facebook.activity.GetFacebookInfoActivity.class, info.intent).setup().get();
        // The info screen's result is handed back to the step, and submitting again completes
        // registration. The loop waits for the step to finish.
        shadowOf(step).receiveResult(info.intent, shadowOf(infoScreen).getResultCode(), shadowOf(infoScreen).getResultIntent());
        step.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 150 && !step.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(step).getResultIntent().getStringExtra("PROFILE_DATA").contains("Đỗ Văn Khoa"));
        // The same Facebook token now finds the linked account, so signing in returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(facebook(opened.intent, "EAAG-khoa")).getResultCode());
    }

    /** Signs in on the login screen with the phone's password step answering for this account; what the login opens next. */
    private static ShadowActivity.IntentForResult signedIn(LoginActivity login, String phone, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        // Submits the phone and takes the password step that opens, whichever of Login or Register
        // it is.
        login.findViewById(R.id.btn_done).performClick();
        ShadowActivity.IntentForResult step = next(login);
        // Signs in through the service with the phone and password to build the result that the
        // step would return.
        LoginResponse signedIn = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam(phone, password, "84")).blockingFirst();
        shadowOf(login).receiveResult(step.intent, Activity.RESULT_OK, new Intent().putExtra("ACCESS_TOKEN", signedIn.getAccessToken())
                .putExtra("PROFILE_DATA", new Gson().toJson(signedIn.getData())));
        // Returns what the login opens once it has the signed-in result.
        return next(login);
    }

    @Test
    public void oneEateryGoesHomeNoneToAddOneAndTheScreenAskedForComesAfterTheSwitcher() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The intent carries a RedirectInfo for the main LoSupply screen, which must survive until
        // home opens.
        Intent fromLoSupply = LoginActivity.createIntent(app, new RedirectInfo(RedirectLosupplyScreen.MAIN));
        try {
            // An account with one eatery goes straight home with REDIRECT_INFO, and its eatery, id
            // 503, is saved in preferences.
            ShadowActivity.IntentForResult home = signedIn(Robolectric.buildActivity(LoginActivity.class, fromLoSupply).setup().get(), "0902345678", "matkhau456");
            assertEquals(HomeActivity.class.getName(), home.intent.getComponent().getClassName());
            assertTrue(home.intent.hasExtra("REDIRECT_INFO"));
            assertEquals(503, LoshipPreferences.requireInstance().getEatery().getId());

            // An account with no eatery goes to EmptyEateryActivity.
            ShadowActivity.IntentForResult empty = signedIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "0903456789", "matkhau789");
            assertEquals(EmptyEateryActivity.class.getName(), empty.intent.getComponent().getClassName());

            LoginActivity several = Robolectric.buildActivity(LoginActivity.class, fromLoSupply).setup().get();
            ShadowActivity.IntentForResult switcher = signedIn(several, "0901234567", "matkhau123");
            // Cancelling the switcher leaves the login open. Its RESULT_OK then opens home, still
            // carrying REDIRECT_INFO.
            shadowOf(several).receiveResult(switcher.intent, Activity.RESULT_CANCELED, null);
            assertTrue(!several.isFinishing());
            shadowOf(several).receiveResult(switcher.intent, Activity.RESULT_OK, null);
            ShadowActivity.IntentForResult chosen = next(several);
            assertEquals(HomeActivity.class.getName(), chosen.intent.getComponent().getClassName());
            assertTrue(chosen.intent.hasExtra("REDIRECT_INFO"));
        } finally {
            // Restores the default merchant session, because these sign-ins replace it.
            MerchantSession.signIn();
        }
    }
}
