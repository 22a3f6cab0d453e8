/*
 * Walks the login screen's phone flows against StubServer. PhoneRegisterPresenter, with a proxy
 * LoginView, routes a phone to the login or register path. LoginPhoneActivity is then driven
 * through its views, step by step: password, code, new password and name. Each step is detected by
 * the appearance of that step's views. SMS codes are read back from the server's stub endpoint
 * with the app's own OkHttp client. waitUntil advances the main looper's clock as it polls, so
 * delayed posts also run. The last test drives CountryPickerPresenter through a proxy that also
 * captures the country names shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.StartApp;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** The phone jobs of the login screen, through its steps: sign in with a password, register a new phone, reset a forgotten password, pick the country. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @SuppressWarnings("unchecked")
    private static <V> V screen(Class<V> type, List<String> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Records the method name plus its last argument. For a call with several arguments,
            // only the final one is kept, so a call ending in 2 is recorded as the name followed
            // by " 2".
            calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
            return null;
        });
    }

    /**
     * Polls at most 150 times with a 20 ms sleep. idleFor also moves the looper clock ahead 20 ms
     * each round, so delayed callbacks come due, not only ones ready now. On failure, state is
     * printed: either the recorded calls or a short description.
     */
    private static void waitUntil(BooleanSupplier done, Object state) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(String.valueOf(state), done.getAsBoolean());
    }

    /**
     * Returns the first matching entry. The get() cannot throw here, because waitUntil has already
     * asserted a match exists.
     */
    private static String waitFor(List<String> calls, String prefix) throws InterruptedException {
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)), calls);
        return calls.stream().filter(c -> c.startsWith(prefix)).findFirst().get();
    }

    /** The code the stand-in server "sent by SMS" to the phone. */
    static String smsTo(String phone) throws Exception {
        Request request = new Request.Builder().url("https://api.example/v1.2/stub/sms?phoneNumber=" + phone).build();
        // Reuses the client behind ApiClient2.retrofit, cast to OkHttpClient, so this request goes
        // wherever the app's own calls go. The code is read from data.code in the JSON body.
        String body = ((OkHttpClient) ApiClient2.retrofit.callFactory()).newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void knownPhoneSignsInWithItsPasswordAndGoesToTheSwitcher() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PhoneRegisterPresenter login = new PhoneRegisterPresenter(screen(LoginView.class, calls));
        // A known phone with spaces in it is expected to be routed to showLoginPhone.
        login.showRedirectDialog("0901 234 567", "hash", "");
        waitFor(calls, "showLoginPhone");

        Intent intent = LoginPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), "0901234567",
                new CountryModel("84"), "hash", AuthType.Login);
        Activity activity = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On the login step, the field with id phoneInput is where the password is typed.
        EditText password = activity.findViewById(R.id.phoneInput);
        // A wrong password first. It must make retryButton, the forgot-password link, visible.
        password.setText("sai-mat-khau");
        activity.findViewById(R.id.continueButton).performClick();
        View forgot = activity.findViewById(R.id.retryButton);
        waitUntil(() -> forgot.getVisibility() == View.VISIBLE, "forgot password not offered");
        // The wrong password is told above the link, the link's question not asked twice.
        String told = ((android.widget.TextView) activity.findViewById(R.id.statusText)).getText().toString();
        // The status text must not repeat the link's own text.
        assertTrue(told, !told.contains(((android.widget.TextView) forgot).getText()));

        // Now the right password. The activity finishes with RESULT_OK, and its token and profile
        // extras are fed back to the presenter.
        password.setText("matkhau123");
        activity.findViewById(R.id.continueButton).performClick();
        waitUntil(activity::isFinishing, "still on the password step");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();

        // Cleared so that waitFor cannot match calls from the earlier step.
        calls.clear();
        login.showRedirectPage(result.getStringExtra("ACCESS_TOKEN"), result.getStringExtra("PROFILE_DATA"));
        waitFor(calls, "showMerchantSwitcher");
    }

    @Test
    public void newPhoneRegistersWithCodePasswordAndName() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        // An unknown phone is expected to be routed to showRegisterPhone.
        new PhoneRegisterPresenter(screen(LoginView.class, calls)).showRedirectDialog("0987 654 321", "hash", "");
        waitFor(calls, "showRegisterPhone");

        Intent intent = LoginPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), "0987654321",
                new CountryModel("84"), "hash", AuthType.Register);
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_code)).setText("0000x");
        // A wrong code must make tv_error visible before the resend is tried.
        activity.findViewById(R.id.btn_verify).performClick();
        waitUntil(() -> activity.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE, "wrong code taken");
        // The code sent again ("Gửi lại mã"): verify opens again once it is sent, the wrong code's
        // error gone; a second resend within 10 s sends nothing and leaves verify open.
        activity.findViewById(R.id.btn_resend).performClick();
        View verify = activity.findViewById(R.id.btn_verify);
        // The resend counts as finished once the loading view is no longer visible and verify is
        // enabled again.
        waitUntil(() -> activity.findViewById(R.id.vw_loading).getVisibility() != View.VISIBLE && verify.isEnabled(), "verify stays off after the resend");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error).getVisibility());
        // This second resend is checked synchronously. verify must still be enabled straight after
        // the click.
        activity.findViewById(R.id.btn_resend).performClick();
        assertTrue(verify.isEnabled());
        ((EditText) activity.findViewById(R.id.edt_code)).setText(smsTo("0987654321"));
        // The code read back from the server for this phone.
        verify.performClick();
        // findViewById returns null until the password step's views are in the hierarchy, so
        // non-null marks the step change. The later step waits work the same way.
        waitUntil(() -> activity.findViewById(R.id.edt_password) != null, "no password step");

        ((EditText) activity.findViewById(R.id.edt_password)).setText("matkhau999");
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("matkhau99");
        // With a confirmation that does not match, submit stays disabled.
        assertTrue(!activity.findViewById(R.id.btn_submit).isEnabled());
        // The confirmation typed last opens "Hoàn tất" once it matches.
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("matkhau999");
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        // Submit opens a confirmation DialogFragment tagged with
        // PasswordFragment.class.toString(). Idling lets that transaction commit before the
        // lookup.
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(PasswordFragment.class.toString());
        confirm.getDialog().findViewById(R.id.confirmButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.edt_name) != null, "no name step");

        // Submitting an empty name shows tv_error at once, without a wait.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Phạm Văn Bình");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(activity::isFinishing, "still on the name step");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String profile = shadowOf(activity).getResultIntent().getStringExtra("PROFILE_DATA");
        // The profile must contain the typed name and also a lowercased form of it without spaces
        // or diacritics.
        assertTrue(profile, profile.contains("Phạm Văn Bình") && profile.contains("phamvanbinh"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndSignsIn() throws Exception {
        // The app as the start gives it: the package signed, whose hash goes with the phone.
        StartApp.host();
        // A known phone on the login path, starting from a wrong password so that the
        // forgot-password link appears.
        Intent intent = LoginPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), "0902345678",
                new CountryModel("84"), "hash", AuthType.Login);
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.phoneInput)).setText("quen-mat-khau");
        activity.findViewById(R.id.continueButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE, "forgot password not offered");
        // The link opens the code step of the reset.
        activity.findViewById(R.id.retryButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.edt_code) != null, "no code step");
        // The phone as the login gave it, with its country (+84).
        assertEquals(activity.getString(R.string.register_phone_hint).replace("%s", CurrencyFormatter.formatPhoneLong("0902345678")),
                ((android.widget.TextView) activity.findViewById(R.id.tv_hint)).getText().toString());
        // A wrong code is refused, naming the phone as the hint does.
        ((EditText) activity.findViewById(R.id.edt_code)).setText("0000");
        activity.findViewById(R.id.btn_verify).performClick();
        // isShown, unlike a visibility check, also requires every parent to be visible.
        waitUntil(() -> activity.findViewById(R.id.tv_error).isShown(), "wrong code not refused");
        assertEquals(activity.getString(R.string.register_phone_validation).replace("%s", CurrencyFormatter.formatPhoneLong("0902345678")),
                ((android.widget.TextView) activity.findViewById(R.id.tv_error)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_code)).setText(smsTo("0902345678"));
        activity.findViewById(R.id.btn_verify).performClick();
        waitUntil(() -> activity.findViewById(R.id.edt_password) != null, "no new password step");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("matkhaumoi1");
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("matkhaumoi1");
        // Submitting the new password opens the same confirmation dialog. Confirming it leads back
        // to the password step, detected by phoneInput.
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PasswordFragment.class.toString())).getDialog().findViewById(R.id.confirmButton).performClick();
        waitUntil(() -> activity.findViewById(R.id.phoneInput) != null, "not back on the password step");

        ((EditText) activity.findViewById(R.id.phoneInput)).setText("matkhaumoi1");
        activity.findViewById(R.id.continueButton).performClick();
        waitUntil(activity::isFinishing, "not signed in with the new password");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // After signing in with the new password, the stored profile belongs to user 1002.
        assertEquals(1002, CorePreferences.getInstance().getUserProfile().getId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void countryPickerShowsTheConfigsCountriesAndFiltersByCodeOrName() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        List<String> shown = new CopyOnWriteArrayList<>();
        // Besides recording calls, this proxy also joins the names in every showCountries list
        // with ';' and adds the result to shown.
        CountryListView view = (CountryListView) Proxy.newProxyInstance(CountryListView.class.getClassLoader(),
                new Class<?>[]{CountryListView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
                    if (method.getName().equals("showCountries")) {
                        StringBuilder names = new StringBuilder();
                        for (CountryModel country : (List<CountryModel>) args[0]) names.append(country.getName()).append(';');
                        shown.add(names.toString());
                    }
                    return null;
                });
        CountryPickerPresenter picker = new CountryPickerPresenter(view);
        // Right after construction, a filter makes no view call at all. This is checked
        // synchronously.
        picker.filterCountries("65");
        assertTrue(calls.toString(), calls.isEmpty());
        // Selecting country 66 must lead to scrollToCountry with 2 as its last argument.
        picker.setSelectedCountry(new CountryModel("66"));
        waitFor(calls, "scrollToCountry 2");

        // The padded " +65 " still matches Singapore by code, and "viet" matches Viet Nam by name.
        // The full four-country list, which was shown before these filters, is the first entry.
        picker.filterCountries(" +65 ");
        picker.filterCountries("viet");
        assertEquals("[Viet Nam;Singapore;Thailand;United States;, Singapore;, Viet Nam;]", shown.toString());
    }
}
