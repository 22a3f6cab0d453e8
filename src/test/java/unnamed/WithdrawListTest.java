package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.models.withdraw.CanWithdrawStatus;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;

/**
 * The withdraw list as WithdrawFragment loads it (the URL EateryWithdrawPresenter builds, through
 * WithdrawApi) and shows it (WithdrawAdapter): which eatery can be picked, and a request made
 * lowers what the eatery can still withdraw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WithdrawListTest {
    static final String LIST = "https://api.example/v7.1/users/me/withdraw-request/eateries?page=1";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    static EateryWithdrawModel find(List<EateryWithdrawModel> list, int id) {
        for (EateryWithdrawModel m : list) if (m.getId() == id) return m;
        throw new AssertionError("no eatery " + id);
    }

    @Test
    public void pickAnEateryAndWithdraw() throws Exception {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        List<EateryWithdrawModel> list = api.getEateryWithdrawals(LIST).blockingFirst().getData();
        EateryWithdrawModel ready = find(list, 502);
        assertTrue(ready.canBeSelect());
        assertEquals(340000.0, ready.getWithdrawFee().getBalance(), 0.1);

        MerchantSession.signIn();
        WithdrawFragment fragment = WithdrawTest.open();
        EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        assertEquals(2, recycler.getChildCount());

        EateryWithdrawModel shown = find(presenter.eateries, 502);
        recycler.getLayoutManager().findViewByPosition(presenter.eateries.indexOf(shown)).findViewById(R.id.selectContainer).performClick();
        assertTrue(presenter.pendingIds.contains(502));
        assertTrue(shown.isSelected());

        try {
            api.createWithdrawRequest(502, new WithdrawWithoutNoti(false)).blockingFirst();
            EateryWithdrawModel after = find(api.getEateryWithdrawals(LIST).blockingFirst().getData(), 502);
            assertEquals(0.0, after.getMerchantWallet().getBalance(), 0.1);
            assertFalse(after.canBeSelect());
            assertEquals(CanWithdrawStatus.NOT_ENOUGH_MONEY, after.getEateryStatus());
        } finally {
            api.cancelWithdrawRequest(502).blockingFirst();
        }
    }

    @Test
    public void anAccountWithoutBranchOrBankCannotBePicked() {
        List<EateryWithdrawModel> list = ApiClient2.createService(WithdrawApi.class).getEateryWithdrawals(LIST).blockingFirst().getData();
        EateryWithdrawModel noBranch = find(list, 501);
        assertFalse(noBranch.canBeSelect());
        assertEquals(CanWithdrawStatus.BANK_ACCOUNT_NOT_ENOUGH_BRANCH, noBranch.getBankStatus());
    }
}
