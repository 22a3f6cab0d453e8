/*
 * Opens TransactionHistoryActivity under Robolectric, finds its WithdrawHistoryFragment and reads
 * the wallet rows listed for the signed-in eatery. It then switches the session and opens a fresh
 * activity, whose list must hold only that eatery's single row. Rows are counted through the
 * fragment's adapter and their text is read from laid-out views. Loading is asynchronous, so
 * counts are awaited with BankAccountTest.waitFor before any text is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.banks.transactions_history.TransactionHistoryActivity;
import stubserver.StubServer;

/**
 * Reports → wallet history (TransactionHistoryActivity): the session eatery's wallet transactions
 * from the stand-in server, money back shown with a plus; another eatery shows only its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WalletHistoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Searches the fragments attached after setup and fails with an AssertionError if none is a
     * WithdrawHistoryFragment.
     */
    static WithdrawHistoryFragment open() {
        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawHistoryFragment) return (WithdrawHistoryFragment) f;
        }
        throw new AssertionError("no wallet page");
    }

    /**
     * Probes positions 0, 1, 2 and on until the adapter has no WalletTransactionAdapter item
     * there, so two transactions give 2.
     */
    static int rows(WithdrawHistoryFragment page) {
        int n = 0;
        while (page.adapter.hasItemAt(WalletTransactionAdapter.class, n)) n++;
        return n;
    }

    static String text(WithdrawHistoryFragment page, int position, int id) {
        RecyclerView list = page.recyclerView;
        // Idles the main looper first so pending rows get laid out; findViewByPosition gives null
        // for a row not laid out, and the chained call would then throw.
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSessionEaterysWalletTransactions() throws Exception {
        MerchantSession.signIn();
        WithdrawHistoryFragment page = open();
        BankAccountTest.waitFor(() -> rows(page) == 2, "eatery 501's two transactions");
        assertEquals(page.getString(R.string.item_history_transaction_paid_ads_by_wallet), text(page, 0, R.id.tvTransactionTitle));
        assertTrue(text(page, 1, R.id.tvTransactionAmount).startsWith("+"));
        assertEquals("12/12/2026", text(page, 1, R.id.tvTransactionDate));

        // After the session switch a new activity is opened, because the list loaded by the first
        // one keeps the earlier eatery's rows.
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        WithdrawHistoryFragment other = open();
        BankAccountTest.waitFor(() -> rows(other) == 1, "eatery 502's one transaction");
        assertEquals(page.getString(R.string.item_history_transaction_by_wallet), text(other, 0, R.id.tvTransactionTitle));
    }
}
