package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import stubserver.StubServer;

/**
 * The Manage tab (ManageFragment, as HomeActivity's tab 1 holds it): its two pages, the order list
 * and the reports; HomeActivity's "see the withdraw request" event turns it to the reports, which
 * show the eatery's wallet from the stand-in server, and its contract panel or withdraw button by
 * the contract's payment (ContractPaymentTest pays from there).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static ActivityController<FragmentActivity> host;

    /** The signed-in eatery's Manage tab turned to its reports by HomeActivity's withdraw event, once they show its wallet. */
    static ReportsFragment openReports() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        FragmentActivity activity = host.get();
        ManageFragment manage = new ManageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manage).commitNow();
        ViewPager pager = manage.getView().findViewById(R.id.manage_pager);
        BankAccountTest.waitFor(() -> manage.getChildFragmentManager().getFragments().size() == 2, "the two pages");
        assertEquals(0, pager.getCurrentItem());

        EventBus.getInstance().post(new Event("OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST"));
        BankAccountTest.waitFor(() -> pager.getCurrentItem() == 1, "the reports page");
        ReportsFragment reports = null;
        for (Fragment f : manage.getChildFragmentManager().getFragments()) {
            if (f instanceof ReportsFragment) reports = (ReportsFragment) f;
        }
        TextView balance = reports.getView().findViewById(R.id.tvWalletBalance);
        BankAccountTest.waitFor(() -> balance.getText().length() > 0, "the wallet");
        return reports;
    }

    static boolean tappable(View view) {
        return view.isShown() && view.getWidth() > 0 && view.isEnabled();
    }

    /** Eatery 501's contract is paid and its account has its branch: no contract panel, withdrawing offered. */
    @Test
    public void theTabTurnsToTheReportsOnTheWithdrawEvent() throws Exception {
        MerchantSession.signIn();
        ReportsFragment reports = openReports();
        TextView balance = reports.getView().findViewById(R.id.tvWalletBalance);
        assertTrue(balance.getText().toString().startsWith("1,250,000"));
        // The day's commission: its orders and what is owed (the eatery's LoSupply purchase made the server fail).
        TextView orders = reports.getView().findViewById(R.id.tvCommissionTotalOrder);
        TextView debt = reports.getView().findViewById(R.id.tvCommissionDebt);
        BankAccountTest.waitFor(() -> orders.getText().length() > 0 && debt.getText().length() > 0, "the commission");
        // The contract and withdraw state shows nothing new when all is in order: its calls are let end.
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(tappable(reports.getView().findViewById(R.id.btnCreateRequest)));
        assertFalse(reports.getContractBinding().lnlContractMerchantView.isShown());
        assertFalse(reports.getView().findViewById(R.id.tv_warning_contract_unpaid).isShown());
        assertFalse(reports.getView().findViewById(R.id.tvWarningBankBranchAccount).isShown());
    }

    /** The app is left and opened again: a day picked on the reports is still the day they show. */
    @Test
    public void aDayPickedAfterComingBackIsShown() throws Exception {
        MerchantSession.signIn();
        ReportsFragment reports = openReports();
        host.pause().stop().restart().resume();
        View pick = reports.getView().findViewById(R.id.date_picker);
        assertTrue(tappable(pick));
        pick.performClick();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dates.updateDate(2026, 0, 5);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView title = reports.getView().findViewById(R.id.tv_date_title);
        BankAccountTest.waitFor(() -> title.getText().toString().endsWith(" 5/1/2026"), "the picked day");
    }
}
