/*
 * Drives the phone-registration presenters through proxy views, with StubServer started once on
 * port 443. Each proxy records every view call as a string. waitFor then polls until a recorded
 * call starts with the expected text. The first test asks PhoneVerificationPresenter for codes and
 * then runs PasswordPresenter's register path. The second sends a reset with a token the server
 * refuses and waits for showConnectionError.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;
import stubserver.StubServer;

/** Phone registration: the code sent to a new phone, the password step, a reset with a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordStepTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @SuppressWarnings("unchecked")
    private static <V> V screen(Class<V> type, List<String> calls) {
        // Each view call is recorded as its method name, plus a space and the first argument when
        // there are arguments. For example, showCountryInfo("0912 345 678") is recorded as
        // "showCountryInfo 0912 345 678".
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + args[0]));
            return null;
        });
    }

    private static void waitFor(List<String> calls, String prefix) throws InterruptedException {
        // Polls at most 150 times with a 20 ms sleep, about 3 s in all. Each round idles the main
        // looper so that callbacks posted to it run. The loop ends early once a recorded call
        // starts with the prefix.
        for (int i = 0; i < 150 && calls.stream().noneMatch(c -> c.startsWith(prefix)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message is the whole list of recorded calls, so a timeout shows what the
        // view received instead.
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith(prefix)));
    }

    @Test
    public void newPhoneGetsCodeThenPasswordGoesOnToVerify() throws Exception {
        // A copy-on-write list lets the proxy append from whichever thread invokes the view while
        // the test thread streams over it.
        List<String> calls = new CopyOnWriteArrayList<>();
        PhoneVerificationPresenter phone = new PhoneVerificationPresenter(screen(CountryView.class, calls));
        phone.requestVerificationCode("0912 345 678", "hash");
        waitFor(calls, "showCountryInfo 0912 345 678");
        // A number of only four digits is expected to end in showEmpty instead of country info.
        phone.requestVerificationCode("0912", "hash");
        waitFor(calls, "showEmpty");

        // Cleared so that the exact-list assertion below sees only calls from the password
        // presenter.
        calls.clear();
        PasswordPresenter password = new PasswordPresenter(screen(PasswordView.class, calls));
        password.onRegister(new RegisterParam("0912345678", "84"), null);
        password.showErrorMessage("12345");
        password.showErrorMessage("matkhau1");
        // No wait comes before this assertion, so both showErrorMessage calls reach the view
        // synchronously. "12345" only gives highlightHint, while "matkhau1" gives
        // showPasswordDialogForRegister with that value.
        assertEquals("[highlightHint, showPasswordDialogForRegister matkhau1]", calls.toString());
        password.showPhoneError("matkhau1");
        waitFor(calls, "navigateToVerify");
    }

    @Test
    public void resetWithWrongCodeIsRefused() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PasswordPresenter password = new PasswordPresenter(screen(PasswordView.class, calls));
        ResetPasswordParam reset = new ResetPasswordParam("0901234567");
        // Reset with a token set by hand; the test passes only once the view gets
        // showConnectionError.
        reset.setToken("0000x");
        password.onResetPassword(reset);
        password.showEmailError("matmoi123");
        waitFor(calls, "showConnectionError");
    }
}
