/*
 * Checks the withdraw list at the API level, through WithdrawApi with a token from
 * ConfigService.login, and in the UI, through WithdrawFragment's presenter and RecyclerView.
 * Before each test, signIn re-initialises ApiClient2 and stores the seed account's access token,
 * so services created afterwards carry it. The tests change server state: the first creates a
 * withdraw request for eatery 501 and cancels it in a finally block, and the other two pay eatery
 * 502's contract from its wallet.
 */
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
 * lowers what the eatery can still withdraw; a contract's payment state is read alike by the list,
 * the server and the contract's status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WithdrawListTest {
    /**
     * Page 1 of the eateries that can be withdrawn from; each test reads the list through this one
     * URL.
     */
    static final String LIST = "https://api.example/v7.1/users/me/withdraw-request/eateries?page=1";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // The client is re-initialised first, then the login goes through a service from that
        // client and its token is stored for every later service.
        ApiClient2.init();
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    /**
     * Linear search by id; the AssertionError names the id when the list lacks it.
     */
    static EateryWithdrawModel find(List<EateryWithdrawModel> list, int id) {
        for (EateryWithdrawModel m : list) if (m.getId() == id) return m;
        throw new AssertionError("no eatery " + id);
    }

    @Test
    public void pickAnEateryAndWithdraw() throws Exception {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        List<EateryWithdrawModel> list = api.getEateryWithdrawals(LIST).blockingFirst().getData();
        EateryWithdrawModel ready = find(list, 501);
        assertTrue(ready.canBeSelect());
        // The balance read from the withdraw fee part is 1,250,000 less 5,500, that is 1,244,500,
        // within 0.1.
        assertEquals(1250000.0 - 5500, ready.getWithdrawFee().getBalance(), 0.1);

        // The UI half signs in through MerchantSession and opens the fragment with
        // WithdrawTest.open.
        MerchantSession.signIn();
        WithdrawFragment fragment = WithdrawTest.open();
        EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // Both eateries appear as laid-out rows after idling, including 502, which cannot be
        // selected.
        assertEquals(2, recycler.getChildCount());
        // 502's greyed row says why (its contract is unpaid), under its labelled amounts.
        android.view.View unpaid = recycler.getLayoutManager().findViewByPosition(presenter.eateries.indexOf(find(presenter.eateries, 502)));
        android.widget.TextView why = unpaid.findViewById(R.id.tvUnpaidContract);
        assertTrue(why.isShown());
        assertEquals(fragment.getString(R.string.report_contract_unpaid_warning), why.getText().toString());
        assertEquals(fragment.getString(R.string.withdraw_detail_fee), ((android.widget.TextView) unpaid.findViewById(R.id.tvDetail2)).getText().toString());

        EateryWithdrawModel shown = find(presenter.eateries, 501);
        // Tapping selectContainer adds 501 to the presenter's pendingIds and marks the model
        // selected.
        recycler.getLayoutManager().findViewByPosition(presenter.eateries.indexOf(shown)).findViewById(R.id.selectContainer).performClick();
        assertTrue(presenter.pendingIds.contains(501));
        assertTrue(shown.isSelected());

        // Once the request exists, 501's wallet reads 0 and its row turns unselectable with
        // NOT_ENOUGH_MONEY. The finally block cancels the request even when an assert fails.
        try {
            api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
            EateryWithdrawModel after = find(api.getEateryWithdrawals(LIST).blockingFirst().getData(), 501);
            assertEquals(0.0, after.getMerchantWallet().getBalance(), 0.1);
            assertFalse(after.canBeSelect());
            assertEquals(CanWithdrawStatus.NOT_ENOUGH_MONEY, after.getEateryStatus());
        } finally {
            api.cancelWithdrawRequest(501).blockingFirst();
        }
    }

    /** 502's contract paid from its wallet leaves 40,000 đ, under the 100,000 đ minimum: it reads not enough money. */
    @Test
    public void aBalanceUnderTheMinimumReadsNotEnoughMoney() throws Exception {
        StubServer.start(443);
        signIn();
        try {
            // The payment is sent with an empty JSON body.
            ApiClient2.createService(MerchantOrderApi.class).payContractByWallet(502, new com.google.gson.JsonObject()).blockingFirst();
            EateryWithdrawModel paid = find(ApiClient2.createService(WithdrawApi.class).getEateryWithdrawals(LIST).blockingFirst().getData(), 502);
            assertEquals(40000.0, paid.getWithdrawFee().getBalance(), 0.1);
            // The contract is now paid, so the status reads NOT_ENOUGH_MONEY rather than
            // CONTRACT_UNPAID.
            assertFalse(paid.canBeSelect());
            assertEquals(CanWithdrawStatus.NOT_ENOUGH_MONEY, paid.getEateryStatus());
        } finally {
            StubServer.start(443);
        }
    }

    /**
     * Eatery 502's contract is unpaid: the list, the server and the contract's status say so alike;
     * once its fee is paid from the wallet the list reads it paid.
     */
    @Test
    public void anUnpaidContractIsReadAlikeByTheListTheServerAndItsStatus() {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        MerchantOrderApi contracts = ApiClient2.createService(MerchantOrderApi.class);
        EateryWithdrawModel unpaid = find(api.getEateryWithdrawals(LIST).blockingFirst().getData(), 502);
        assertFalse(unpaid.canBeSelect());
        assertEquals(CanWithdrawStatus.CONTRACT_UNPAID, unpaid.getEateryStatus());
        assertFalse(contracts.getContractPaymentStatus(502).blockingFirst().getData().isPaid());
        // The unpaid contract makes the request fail with the API code 400911 rather than a bare
        // HTTP status.
        assertEquals(400911, MerchantSession.errorOf(api.createWithdrawRequest(502, new WithdrawWithoutNoti(false))));

        // After the wallet payment, both the contract status and the list's isPaidLoshipContract
        // flag read paid.
        contracts.payContractByWallet(502, new com.google.gson.JsonObject()).blockingFirst();
        assertTrue(contracts.getContractPaymentStatus(502).blockingFirst().getData().isPaid());
        assertTrue(find(api.getEateryWithdrawals(LIST).blockingFirst().getData(), 502).isPaidLoshipContract());
    }
}
