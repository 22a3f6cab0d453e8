/*
 * Before each test, a login call with phone, password and country code fetches an access token,
 * which is handed to ApiClient2. The withdraw calls then go through WithdrawApi for eateries 501,
 * 502 and 999. The first test walks a withdraw request through create, read and cancel, then
 * clears the token and expects 401. The second checks the error codes ErrorCodeParser pulls out of
 * HttpExceptions, and its result for an exception that is not HTTP.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.ship.model.request.RegisterParam;
import retrofit2.HttpException;
import stubserver.StubServer;

/**
 * After sign-in, calls carry the token ApiClient2 was given; the server's errors reach the code
 * the presenters branch on (ErrorCodeParser).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // A fresh login before every test, since tokenGoesWithLaterCallsAndChangesStay clears the
        // token at its end.
        String token = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken();
        ApiClient2.setAccessToken(token);
    }

    @Test
    public void tokenGoesWithLaterCallsAndChangesStay() {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        WithdrawModel created = api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst().getData();
        assertEquals(WithdrawStatus.REQUEST, created.getStatus());
        // The in-progress request read back must be the one just created, same id.
        assertEquals(created.getId(), api.getProcessingWithdrawRequests(501).blockingFirst().getData().getId());

        api.cancelWithdrawRequest(501).blockingFirst();
        try { // none in progress any more: 404
            api.getProcessingWithdrawRequests(501).blockingFirst();
            fail("the cancelled request is still in progress");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }

        ApiClient2.clearAccessToken();
        try {
            api.getProcessingWithdrawRequests(501).blockingFirst();
            fail("answered without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void httpErrorGivesTheServersErrorCode() {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        try { // eatery 502's contract is unpaid
            api.createWithdrawRequest(502, new WithdrawWithoutNoti(false)).blockingFirst();
            fail("a withdraw request of an unpaid contract was taken");
        } catch (HttpException e) {
            // The parser yields the server's own code, 400911, not the HTTP status.
            assertEquals(400911, ErrorCodeParser.getErrorCode(e));
        }
        try {
            api.cancelWithdrawRequest(999).blockingFirst();
            fail("an unknown eatery was answered");
        } catch (HttpException e) {
            // For the unknown eatery the parsed code is 404.
            assertEquals(404, ErrorCodeParser.getErrorCode(e));
        }
        // An exception that is not an HttpException gives 0.
        assertEquals(0, ErrorCodeParser.getErrorCode(new IllegalStateException()));
    }
}
