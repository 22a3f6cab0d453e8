package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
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
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** The phone jobs of the login screen: sign in with a password, register a new phone, reset a password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @SuppressWarnings("unchecked")
    private static <V> V screen(Class<V> type, List<String> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
            return null;
        });
    }

    private static void waitUntil(BooleanSupplier done, Object state) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(state), done.getAsBoolean());
    }

    private static String waitFor(List<String> calls, String prefix) throws InterruptedException {
        waitUntil(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)), calls);
        return calls.stream().filter(c -> c.startsWith(prefix)).findFirst().get();
    }

    /** The code the stand-in server "sent by SMS" to the phone. */
    private static String smsTo(String phone) throws Exception {
        Request request = new Request.Builder().url("https://api.example/v1.2/stub/sms?phoneNumber=" + phone).build();
        String body = ((OkHttpClient) ApiClient2.retrofit.callFactory()).newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    @Test
    public void knownPhoneSignsInWithItsPasswordAndGoesToTheSwitcher() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PhoneRegisterPresenter login = new PhoneRegisterPresenter(screen(LoginView.class, calls));
        login.showRedirectDialog("0901 234 567", "hash", "");
        waitFor(calls, "showLoginPhone");

        Intent intent = LoginPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), "0901234567",
                new CountryModel("84"), "hash", AuthType.Login);
        Activity activity = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = activity.findViewById(R.id.phoneInput);
        password.setText("sai-mat-khau");
        activity.findViewById(R.id.continueButton).performClick();
        View forgot = activity.findViewById(R.id.retryButton);
        waitUntil(() -> forgot.getVisibility() == View.VISIBLE, "forgot password not offered");

        password.setText("matkhau123");
        activity.findViewById(R.id.continueButton).performClick();
        waitUntil(activity::isFinishing, "still on the password step");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();

        calls.clear();
        login.showRedirectPage(result.getStringExtra("ACCESS_TOKEN"), result.getStringExtra("PROFILE_DATA"));
        waitFor(calls, "showMerchantSwitcher");
    }

    @Test
    public void newPhoneRegistersWithCodePasswordAndName() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        new PhoneRegisterPresenter(screen(LoginView.class, calls)).showRedirectDialog("0987 654 321", "hash", "");
        waitFor(calls, "showRegisterPhone");

        RegisterParam param = new RegisterParam("0987654321", "84");
        RegisterPhonePresenter<RegisterPhoneView> code = new RegisterPhonePresenter<>(screen(RegisterPhoneView.class, calls));
        code.submitRegister(param, 0, true);
        code.onCodeSent("0000x", "hash");
        waitFor(calls, "onVerifyPhoneError");
        code.onCodeSent(smsTo("0987654321"), "hash");
        String sessionToken = waitFor(calls, "onPhoneVerified").substring("onPhoneVerified ".length());

        param.setSessionToken(sessionToken);
        PasswordPresenter password = new PasswordPresenter(screen(PasswordView.class, calls));
        password.onRegister(param, null);
        password.showPhoneError("matkhau999");
        waitFor(calls, "navigateToVerify");

        RegisterPresenter profile = new RegisterPresenter(screen(RegisterProfileView.class, calls));
        profile.setRegisterParamWithStep(param, 0, sessionToken);
        profile.onNameSubmitted("");
        waitFor(calls, "showEmptyName");
        profile.onNameSubmitted("Phạm Văn Bình");
        waitFor(calls, "navigateToNext");
        assertEquals("phamvanbinh", param.getUsername());
        assertEquals("Phạm Văn Bình", CorePreferences.getInstance().getUserProfile().getName().getFull());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndSignsIn() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PhonePasswordPresenter signIn = new PhonePasswordPresenter(screen(MerchantView.class, calls));
        signIn.setData("0902345678", new CountryModel("84"), "hash");
        signIn.retry("0902345678");
        waitFor(calls, "showMessage 0902345678");

        RegisterPhonePresenter<RegisterPhoneView> code = new RegisterPhonePresenter<>(screen(RegisterPhoneView.class, calls));
        code.submitRegister(new RegisterParam("0902345678", ""), 0, true);
        code.onCodeSent(smsTo("0902345678"), "hash");
        String sessionToken = waitFor(calls, "onPhoneVerified").substring("onPhoneVerified ".length());

        ResetPasswordParam reset = new ResetPasswordParam("0902345678");
        reset.setToken(sessionToken);
        PasswordPresenter password = new PasswordPresenter(screen(PasswordView.class, calls));
        password.onResetPassword(reset);
        password.showEmailError("matkhaumoi1");
        waitFor(calls, "showLoginError");

        signIn.submit("matkhau456");
        waitFor(calls, "showForgotPassword");
        signIn.submit("matkhaumoi1");
        waitFor(calls, "showError");
        assertEquals(1002, CorePreferences.getInstance().getUserProfile().getId());
    }
}
