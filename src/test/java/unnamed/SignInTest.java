/*
 * Sign-in calls through ConfigService.login on the ApiClient2 client, against StubServer on port
 * 443. The right phone and password must return a non-empty token and profile id 1001. A wrong
 * password must fail with HTTP 400 and an error body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.core.model.LoginResponse;
import lozi.ship.model.request.RegisterParam;
import retrofit2.HttpException;
import stubserver.StubServer;

/**
 * Sign-in against the stand-in server, through the client LoShipApplication sets up (ApiClient2,
 * its OkHttp and TLS stack under Robolectric, the hosts setting).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The full login URL is passed to each login call; SessionCallsTest reuses this constant for
     * its own sign-in.
     */
    static final String LOGIN = "https://api.example/v1.2/auth/login";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void rightPasswordGivesTokenAndProfile() {
        LoginResponse response = ApiClient2.createService(ConfigService.class)
                .login(LOGIN, new RegisterParam("0901234567", "matkhau123", "84")).blockingFirst();

        assertFalse(response.getAccessToken().isEmpty());
        assertEquals(1001, response.getData().getId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        try {
            ApiClient2.createService(ConfigService.class)
                    .login(LOGIN, new RegisterParam("0901234567", "sai-mat-khau", "84")).blockingFirst();
            fail("signed in with a wrong password");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            // A non-null error body shows the server's error JSON reaches the caller along with
            // the 400.
            assertTrue(e.response().errorBody() != null);
        }
    }
}
