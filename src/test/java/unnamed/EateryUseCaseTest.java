/*
 * Calls EateryUseCase directly and blocks on its Observables against StubServer, with
 * MerchantSession signing in before each test. The support test saves eatery 503 midway, so its
 * second call is expected to use the eatery then saved in LoshipPreferences. Refusals come back in
 * two forms: as a Result2 failure for the support account, and as a thrown HttpException for the
 * announcement.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.models.AccountModel;
import lozi.loship_merchant.models.EateryModel;
import retrofit2.HttpException;
import stubserver.StubServer;

/**
 * EateryUseCase's merchant-tab calls against the stand-in server: the support account, with a
 * refused eatery turned into the failure the tab branches on, and the eatery's announcement.
 */
@RunWith(RobolectricTestRunner.class)
public class EateryUseCaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Each test starts from a fresh sign-in, so the calls carry the session's eatery and
        // token.
        MerchantSession.signIn();
    }

    @Test
    public void supportAccountOrNotFound() {
        Result2<AccountModel> found = EateryUseCase.getInstance().getSupportInfo().blockingFirst();
        // The cast assumes a Success; any Failure would throw ClassCastException and fail the
        // test.
        assertEquals("0281234567", ((Result2.Success<AccountModel>) found).getData().getPhone());

        // A minimal EateryModel holding only id 503, parsed by Gson, replaces the session eatery.
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":503}", EateryModel.class));
        assertTrue(EateryUseCase.getInstance().getSupportInfo().blockingFirst() instanceof Result2.Failure.NotFoundError);
    }

    @Test
    public void announcementOfTheEatery() {
        assertTrue(EateryUseCase.getInstance().loadQuotes(501).blockingFirst().getContent().startsWith("Quán mở cửa"));
        try {
            // Eatery 502 has no announcement, so the call errors with HTTP 404, which
            // blockingFirst rethrows as the HttpException caught below.
            EateryUseCase.getInstance().loadQuotes(502).blockingFirst();
            fail("an eatery without an announcement gave one");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
