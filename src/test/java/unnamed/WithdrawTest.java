/*
 * Exercises the withdraw flow under Robolectric: screens are built and clicked, then results are
 * checked in the UI and by asking the stub server directly through WithdrawApi. The static helpers
 * read the eatery list and eatery 501's request count from the server. open() returns the fragment
 * only once its presenter has loaded, so tests can compare server state before and after a click.
 * One server serves every test, so the tests that add a request for 501 cancel it in finally; a
 * leftover one would be refused again or skew later counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.loship_merchant.models.withdraw.WithdrawFee;
import lozi.loship_merchant.screens.banks.transactions_history.TransactionHistoryActivity;
import lozi.loship_merchant.screens.banks.withdraw.WithdrawActivity;
import stubserver.StubServer;

/**
 * Reports → withdraw (WithdrawActivity), for eatery 501 (contract paid, account with its branch):
 * an eatery picked in the list and confirmed becomes a
 * withdraw request the stand-in server records for the wallet's balance; one already in progress
 * makes the server refuse a second, and the list keeps the first. A changed bank account is
 * confirmed in its dialog first; the progress dialog counts the requests sent; what the fee
 * leaves of the wallet must reach the minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so whatever one test leaves on the server is still there for
        // the next.
        StubServer.start(443);
    }

    /**
     * Reads the list from the server on each call, not from the screen, so it shows what the
     * server holds at that moment, and picks eatery 501 from it.
     */
    static EateryWithdrawModel eatery501() {
        List<EateryWithdrawModel> list = ApiClient2.createService(WithdrawApi.class)
                .getEateryWithdrawals(WithdrawListTest.LIST).blockingFirst().getData();
        return WithdrawListTest.find(list, 501);
    }

    /**
     * Runs the activity through its full lifecycle, takes the fragment from the container, and
     * polls until the presenter has both eateries, so callers can use the presenter and adapter
     * without racing the load.
     */
    static WithdrawFragment open() throws InterruptedException {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        WithdrawFragment fragment = (WithdrawFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
        BankAccountTest.waitFor(() -> presenter.eateries.size() == 2, "the account's two eateries");
        return fragment;
    }

    /**
     * Size of eatery 501's withdraw request list on the server; a rise of exactly one between two
     * reads means one request was recorded.
     */
    static int processingOf501() {
        return ApiClient2.createService(WithdrawApi.class).getWithdrawRequests(
                "https://api.example/v7.1/users/me/eateries/501/withdraw-requests").blockingFirst().getData().size();
    }

    @Test
    public void aPickedEateryBecomesAWithdrawRequest() throws Exception {
        MerchantSession.signIn();
        // Taken before acting because earlier runs may have left requests; later checks are
        // relative to it, e.g. 2 before means 3 expected after.
        int before = processingOf501();
        assertTrue(eatery501().canBeSelect());
        try {
            WithdrawFragment fragment = open();
            EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
            // Calls the adapter's check callback directly rather than tapping a row, so the
            // selection reaches the presenter without the row being laid out; pendingIds then
            // holds only this id.
            fragment.adapter.onChecked.invoke(501, true);
            assertEquals(1, presenter.pendingIds.size());
            fragment.getView().findViewById(R.id.confirmButton).performClick();
            // The request goes out in the background; 501 entering confirmedIds marks the server's
            // answer, and only after that are server and UI read.
            BankAccountTest.waitFor(() -> presenter.confirmedIds.contains(501), "the request recorded");

            assertEquals(before + 1, processingOf501());
            EateryWithdrawModel after = eatery501();
            assertEquals(0.0, after.getMerchantWallet().getBalance(), 0.1);
            assertFalse(after.canBeSelect());
            // Its row in the list reads it in progress.
            shadowOf(Looper.getMainLooper()).idle();
            // The looper was idled first so the list rebinds its rows with the new state; the row
            // is then found at 501's position in presenter.eateries.
            RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view);
            TextView sent = recycler.getLayoutManager().findViewByPosition(presenter.eateries.indexOf(WithdrawListTest.find(presenter.eateries, 501)))
                    .findViewById(R.id.tvSuccess);
            assertTrue(sent.isShown());
            assertEquals(fragment.getString(R.string.withdraw_request_status_processing), sent.getText().toString());
            // The wallet history's "Rút tiền" page lists it, dated today, in progress.
            TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
            com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.tabLayout);
            assertEquals(history.getString(R.string.withdraw_title_tablayout), tabs.getTabAt(0).getText().toString());
            tabs.getTabAt(0).view.performClick();
            androidx.viewpager.widget.ViewPager pager = history.findViewById(R.id.viewPager);
            // instantiateItem is used to reach the fragment behind the pager's current page, the
            // one the first tab click selected.
            TransactionHistoryFragment page = (TransactionHistoryFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            // Waits for before + 1 request rows; the new one is read at index before, the last, so
            // with 2 earlier requests it is item 2 of 3.
            BankAccountTest.waitFor(() -> MerchantAdsTest.items(page, WithdrawRequestItem.class).size() == before + 1, "the requests");
            View row = MerchantAdsTest.view(page, MerchantAdsTest.items(page, WithdrawRequestItem.class).get(before));
            assertEquals(DateUtils.getTodayString(), ((TextView) row.findViewById(R.id.tvTransactionDate)).getText().toString());
            assertEquals(history.getString(R.string.withdraw_request_status_processing), ((TextView) row.findViewById(R.id.tvTransactionOrderCode)).getText().toString());
            // The reports read it in progress, the pill's word readable on its fill.
            TextView pill = ManageFragmentTest.openReports().getView().findViewById(R.id.viewStatus);
            BankAccountTest.waitFor(pill::isShown, "the request's state on the reports");
            assertEquals(history.getString(R.string.withdraw_request_status_processing), pill.getText().toString());
            // 4.5 is the WCAG minimum contrast ratio for normal text; the text colour is measured
            // against the colour MenuToolTest.fill takes from the pill's background.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(pill.getCurrentTextColor(), MenuToolTest.fill(pill.getBackground())) >= 4.5);
        } finally {
            // In finally so 501 is freed even when an assertion fails; otherwise the next test's
            // request would be refused.
            ApiClient2.createService(WithdrawApi.class).cancelWithdrawRequest(501).blockingFirst();
        }
    }

    @Test
    public void aSecondRequestWhileOneIsInProgressIsRefused() throws Exception {
        MerchantSession.signIn();
        WithdrawFragment fragment = open();
        EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
        // Checked while the screen's loaded data still shows 501 as selectable, before the request
        // below exists.
        fragment.adapter.onChecked.invoke(501, true);
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        // Creates the in-progress request straight through the API, behind the screen's back, so
        // the confirm click then meets the server's refusal.
        api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
        try {
            // Counted after that request, so an unchanged count later means the click added
            // nothing.
            int before = processingOf501();
            fragment.getView().findViewById(R.id.confirmButton).performClick();
            // The first wait sees the presenter start retrying after the refusal; the second waits
            // until it stops, with the pending id dropped and retryCount back at 0.
            BankAccountTest.waitFor(() -> presenter.retryCount > 0, "the refusal");
            BankAccountTest.waitFor(() -> presenter.pendingIds.isEmpty() && presenter.retryCount == 0, "the retries to end");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(presenter.confirmedIds.contains(501));
            assertEquals(before, processingOf501());
        } finally {
            api.cancelWithdrawRequest(501).blockingFirst();
        }
    }

    /**
     * Builds models locally, so it needs no screen and writes nothing to the server.
     */
    @Test
    public void whatIsLeftAfterTheFeeMustReachTheMinimum() {
        MerchantSession.signIn();
        EateryWithdrawModel m = eatery501();
        double min = m.getMinimumWithdrawValue();
        // the wallet less the fee as the list gives it: just enough, short by one, a fee above the wallet
        double[] left = {min, min - 1, 0};
        boolean[] can = {true, false, false};
        for (int i = 0; i < left.length; i++) {
            // Copies eatery 501 with only the fee replaced (5500 and left[i]), keeping its
            // minimum, so only left[i] differs between rounds; with a minimum of 100000 the rounds
            // try 100000, 99999 and 0.
            EateryWithdrawModel priced = new EateryWithdrawModel(m.getId(), m.getName(), m.getEmail(), m.getCreatedAt(), m.getMerchantWallet(),
                    new WithdrawFee(5500, left[i]), m.getBillingBankAccount(), min, m.isPaidLoshipContract(), false, false, false);
            assertEquals("left " + left[i], can[i], priced.canBeSelect());
        }
    }

    @Test
    public void aChangedAccountCancelledInItsDialogLeavesItsRowUnpicked() throws Exception {
        MerchantSession.signIn();
        WithdrawFragment fragment = open();
        EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
        EateryWithdrawModel row = WithdrawListTest.find(presenter.eateries, 501);
        // Flags the account as changed on the presenter's own model, so picking the row has to
        // pass through the confirm dialog.
        row.getBillingBankAccount().setDifferentFromLastWithdraw(true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view);
        // Clicks the row's select container, the path a user takes, where other tests call the
        // adapter callback; the idles around it let the row bind and the dialog appear.
        recycler.getLayoutManager().findViewByPosition(presenter.eateries.indexOf(row)).findViewById(R.id.selectContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawConfirmDialog confirm = fragment.confirmDialog;
        confirm.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row.isSelected());
        assertTrue(presenter.pendingIds.isEmpty());
        assertFalse(confirm.isAdded());
    }

    @Test
    public void aChangedAccountIsConfirmedInItsDialogThenTheProgressDialogCountsTheRequest() throws Exception {
        MerchantSession.signIn();
        try {
            WithdrawFragment fragment = open();
            EateryWithdrawPresenter presenter = (EateryWithdrawPresenter) fragment.presenter;
            EateryWithdrawModel row = WithdrawListTest.find(presenter.eateries, 501);
            row.getBillingBankAccount().setDifferentFromLastWithdraw(true);
            // With the account flagged, checking the row puts up the confirm dialog, which is
            // expected to show that account's number.
            fragment.adapter.onChecked.invoke(501, true);
            shadowOf(Looper.getMainLooper()).idle();
            WithdrawConfirmDialog confirm = fragment.confirmDialog;
            assertNotNull(confirm);
            assertEquals(row.getBillingBankAccount().getNumber(),
                    ((TextView) confirm.getView().findViewById(R.id.tv_account_number)).getText().toString());
            confirm.getView().findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming marks the row confirmed and closes the dialog; the withdraw itself is
            // sent afterwards with the confirm button.
            assertTrue(row.isConfirmed());
            assertFalse(confirm.isAdded());

            fragment.getView().findViewById(R.id.confirmButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            WithdrawProgressDialog progress = fragment.progressDialog;
            assertNotNull(progress);
            BankAccountTest.waitFor(() -> presenter.confirmedIds.contains(501), "the request recorded");
            // The title is formatted with the count of requests sent, passed as the string "1" for
            // this one eatery.
            assertEquals(fragment.getString(R.string.withdraw_success, "1"),
                    ((TextView) progress.getView().findViewById(R.id.tvTitle)).getText().toString());
            // The closing button shows once the request is recorded, and clicking it removes the
            // dialog.
            assertEquals(View.VISIBLE, progress.getView().findViewById(R.id.btnConfirm).getVisibility());
            progress.getView().findViewById(R.id.btnConfirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(progress.isAdded());
        } finally {
            ApiClient2.createService(WithdrawApi.class).cancelWithdrawRequest(501).blockingFirst();
        }
    }
}
