package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

import kotlin.Unit;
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
    public void pickAnEateryAndWithdraw() {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        List<EateryWithdrawModel> list = api.getEateryWithdrawals(LIST).blockingFirst().getData();
        EateryWithdrawModel ready = find(list, 501);
        assertTrue(ready.canBeSelect());
        assertEquals(1250000.0 - 5500, ready.getWithdrawFee().getBalance(), 0.1);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        List<Object[]> checked = new ArrayList<>();
        WithdrawAdapter adapter = new WithdrawAdapter((id, on) -> {
            checked.add(new Object[]{id, on});
            return Unit.INSTANCE;
        });
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler, new FrameLayout.LayoutParams(1080, 1920));
        adapter.setMDatas(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, recycler.getChildCount());

        View row = recycler.getLayoutManager().findViewByPosition(list.indexOf(ready));
        row.findViewById(R.id.selectContainer).performClick();
        assertEquals(501, checked.get(0)[0]);
        assertEquals(true, checked.get(0)[1]);
        assertTrue(ready.isSelected());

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
        assertEquals(400911, MerchantSession.errorOf(api.createWithdrawRequest(502, new WithdrawWithoutNoti(false))));

        contracts.payContractByWallet(502, new com.google.gson.JsonObject()).blockingFirst();
        assertTrue(contracts.getContractPaymentStatus(502).blockingFirst().getData().isPaid());
        assertTrue(find(api.getEateryWithdrawals(LIST).blockingFirst().getData(), 502).isPaidLoshipContract());
    }
}
