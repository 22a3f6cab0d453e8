/*
 * Drives BankActivity's edit and add intents for eatery 502 against StubServer, and checks each
 * saved account by reading it back through WithdrawApi rather than from the form. The bank, city
 * and branch pickers are shown in the activity's fragment container and fetched with top. Each
 * test waits for the picker's presenter list before choosing, since that list fills later. The
 * static helpers are also used by CheckoutTest. Tests that change the account restore it in a
 * finally block, which keeps the server's data as the other tests expect it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.loship_merchant.screens.banks.card.BankActivity;
import stubserver.StubServer;

/**
 * Merchant tab → bank account (BankActivity, edit and add): the bank, its city and branch picked on their
 * screens from the stand-in server's lists, the number typed, the account saved. A number the
 * server refuses shows the form's error.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Polls up to 750 times: it idles the main looper first so posted callbacks run, then sleeps
     * 20 ms so work on other threads can finish between idles. The sleeps alone add up to 15 s
     * before the AssertionError names what was awaited.
     */
    static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("never happened: " + what);
    }

    /**
     * Pickers replace one another in R.id.fragment_container, so the topmost one is whatever that
     * container holds now.
     */
    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the account straight from the server's withdrawal list, not from the screen. Once the
     * account is deleted this returns null, which the add test's cleanup relies on.
     */
    static BillingBankAccount accountOf(int eateryId) {
        List<EateryWithdrawModel> list = ApiClient2.createService(WithdrawApi.class)
                .getEateryWithdrawals(WithdrawListTest.LIST).blockingFirst().getData();
        return WithdrawListTest.find(list, eateryId).getBillingBankAccount();
    }

    /**
     * Sets both fields, then waits out the debounce before idling, so any validation message is
     * already shown when this returns; the refused-number test reads tvError right after.
     */
    static void type(FragmentActivity activity, String name, String number) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtName)).setText(name);
        ((EditText) activity.findViewById(R.id.edtCardNumber)).setText(number);
        Thread.sleep(400); // the validators' debounce
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picker's row of this name as a user does; the row is as high as its layout says (48dp; it shrank to its text). */
    static void tapRow(BaseCollectionFragment<?> picker, String name) throws InterruptedException {
        // Waits for the row first, since the picker's list fills only after its presenter answers.
        // The height check converts 48dp to pixels, for example 48 × density 3.0 = 144.
        waitFor(() -> rowOf(picker, name) != null, "the row " + name);
        assertEquals(Math.round(48 * picker.getResources().getDisplayMetrics().density), rowOf(picker, name).getHeight());
        MenuToolTest.tap(rowOf(picker, name));
    }

    /**
     * Searches only attached children, so a row scrolled off screen is not found and null is
     * returned; the first child whose texts contain the name wins.
     */
    static android.view.View rowOf(BaseCollectionFragment<?> picker, String name) {
        for (int i = 0; i < picker.recyclerView.getChildCount(); i++) {
            if (MenuToolTest.texts(picker.recyclerView.getChildAt(i)).contains(name)) return picker.recyclerView.getChildAt(i);
        }
        return null;
    }

    static void useEatery502() {
        // Signs in as the account of eatery 502, the eatery whose bank account every test here
        // reads and changes.
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
    }

    @Test
    public void changesTheAccountsBankCityAndBranchThroughThePickers() throws Exception {
        useEatery502();
        // Kept so the account can be restored in finally, whatever the test's outcome.
        BillingBankAccount before = accountOf(502);
        try {
            // The edit intent carries the current account, so the form opens filled with its
            // number.
            BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                    BankActivity.Companion.createEditIntent(Robolectric.buildActivity(FragmentActivity.class).get(), before)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before.getNumber(), ((EditText) activity.findViewById(R.id.edtCardNumber)).getText().toString());

            activity.findViewById(R.id.tvBank).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SelectBankFragment banks = (SelectBankFragment) top(activity);
            // The picker's bar reads what it asks for (it read "null").
            assertEquals(activity.getString(R.string.select_bank), ((TextView) banks.getView().findViewById(R.id.tvTitle)).getText().toString());
            BankSupportPresenter bankPresenter = (BankSupportPresenter) banks.presenter;
            // Waits on the presenter's list rather than on the rows, because the rows appear only
            // after it fills; two is the number of banks the server returns.
            waitFor(() -> bankPresenter.bankList.size() == 2, "the server's two banks");
            tapRow(banks, "Ngân hàng TMCP Ngoại thương Việt Nam - Vietcombank");
            banks.getView().findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Ngân hàng TMCP Ngoại thương Việt Nam - Vietcombank", ((TextView) activity.findViewById(R.id.tvBank)).getText().toString());
            // A new bank clears the city and branch picked before.
            assertEquals(activity.getString(R.string.select_city), ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());

            activity.findViewById(R.id.tvCity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BankBranchSelectFragment cities = (BankBranchSelectFragment) top(activity);
            BankBranchPresenterImpl cityPresenter = (BankBranchPresenterImpl) cities.presenter;
            // The city is picked after the bank, whose choice just reset this field.
            waitFor(() -> cityPresenter.cities.size() == 2, "the bank's two cities");
            tapRow(cities, "Hồ Chí Minh");
            cities.getView().findViewById(R.id.confirmButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Hồ Chí Minh", ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());

            activity.findViewById(R.id.tvBranch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BranchIdValue branches = (BranchIdValue) top(activity);
            BranchPresenter branchPresenter = (BranchPresenter) branches.presenter;
            waitFor(() -> branchPresenter.branches.size() == 2, "VCB's two branches in Hồ Chí Minh");
            tapRow(branches, "Chi nhánh Tân Định");
            branches.getView().findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Chi nhánh Tân Định", ((TextView) activity.findViewById(R.id.tvBranch)).getText().toString());

            type(activity, "NGUYEN THI LAN", "0987654321");
            activity.findViewById(R.id.btnConfirm).performClick();
            // The activity finishing is the sign that the save went through; the account is then
            // read back from the server.
            waitFor(activity::isFinishing, "the form closing once saved");

            BillingBankAccount saved = accountOf(502);
            assertEquals("0987654321", saved.getNumber());
            // Bank 1 and branch 7002 are the server's ids for the bank and branch tapped above.
            assertEquals(1, saved.getBank().getId());
            assertEquals(7002, saved.getBranch().getId());
        } finally {
            // Puts back the account read before the test, so later tests find it unchanged.
            EateryUseCase.Companion.getInstance().updateBankAccount(new BankBodyRequest(before.getBank().getId(),
                    before.getCity().getId(), before.getBranch().getId(), before.getNumber(), before.getName())).blockingFirst();
        }
    }

    @Test
    public void aNumberTheServerRefusesShowsTheFormsErrorAndChangesNothing() throws Exception {
        useEatery502();
        BillingBankAccount before = accountOf(502);
        assertNotNull(before);

        BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                BankActivity.Companion.createEditIntent(Robolectric.buildActivity(FragmentActivity.class).get(), before)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two digits are too short to pass the form's check, so the error already shows before the
        // confirm tap.
        type(activity, before.getName(), "12");
        TextView error = activity.findViewById(R.id.tvError);
        assertEquals(activity.getString(R.string.error_account_number_invalid), error.getText().toString());

        activity.findViewById(R.id.btnConfirm).performClick();
        // Gives the save time to show its loading view; without the pause, the wait below could
        // pass before the request has started.
        Thread.sleep(300);
        waitFor(() -> activity.findViewById(R.id.viewLoading).getVisibility() != android.view.View.VISIBLE, "the answer");
        assertEquals(activity.getString(R.string.error_account_number_invalid), error.getText().toString());
        assertTrue(!activity.isFinishing());
        // Re-read from the server: the refused number must not have been stored.
        assertEquals(before.getNumber(), accountOf(502).getNumber());
    }

    @Test
    public void addsANewAccountThroughTheEmptyForm() throws Exception {
        useEatery502();
        BillingBankAccount before = accountOf(502);
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        // Deleted so that the add path creates an account rather than updating the existing one.
        api.deleteBillingBankAccount(502).blockingFirst();
        try {
            BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                    BankActivity.Companion.createIntent(Robolectric.buildActivity(FragmentActivity.class).get())).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", ((EditText) activity.findViewById(R.id.edtCardNumber)).getText().toString());

            activity.findViewById(R.id.tvBank).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SelectBankFragment banks = (SelectBankFragment) top(activity);
            BankSupportPresenter bankPresenter = (BankSupportPresenter) banks.presenter;
            waitFor(() -> bankPresenter.bankList.size() == 2, "the server's two banks");
            // Chooses items through onSelected directly, skipping the row taps that the edit test
            // already covers.
            banks.onSelected(bankPresenter.bankList.get(0));
            banks.getView().findViewById(R.id.btn_confirm).performClick();
            activity.findViewById(R.id.tvCity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BankBranchSelectFragment cities = (BankBranchSelectFragment) top(activity);
            BankBranchPresenterImpl cityPresenter = (BankBranchPresenterImpl) cities.presenter;
            waitFor(() -> cityPresenter.cities.size() == 2, "the bank's two cities");
            cities.onBranchCitySelected(cityPresenter.cities.get(0));
            cities.getView().findViewById(R.id.confirmButton).performClick();
            activity.findViewById(R.id.tvBranch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BranchIdValue branches = (BranchIdValue) top(activity);
            BranchPresenter branchPresenter = (BranchPresenter) branches.presenter;
            waitFor(() -> branchPresenter.branches.size() == 2, "VCB's two branches in Hồ Chí Minh");
            branches.onSelected(branchPresenter.branches.get(0));
            branches.getView().findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            type(activity, "TRAN VAN BINH", "0123456789");
            activity.findViewById(R.id.btnConfirm).performClick();
            waitFor(activity::isFinishing, "the form closing once saved");

            BillingBankAccount saved = accountOf(502);
            assertEquals("0123456789", saved.getNumber());
            assertEquals("TRAN VAN BINH", saved.getName());
            assertEquals(1, saved.getBank().getId());
            assertNotNull(saved.getBranch());
        } finally {
            BankBodyRequest back = new BankBodyRequest(before.getBank().getId(), before.getCity().getId(),
                    before.getBranch().getId(), before.getNumber(), before.getName());
            // The account may or may not exist here, depending on how far the test got, so it is
            // either created or updated to match the one read before.
            if (accountOf(502) == null) api.createBillingBankAccount(502, back).blockingFirst();
            else api.updateBillingBankAccount(502, back).blockingFirst();
        }
    }
}
