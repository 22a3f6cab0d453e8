package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantSuccessActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import stubserver.StubServer;

/**
 * The merchant contract's join fee (ContractsMerchantActivity, ContractsMerchantFragment,
 * ContractPaymentPresenter, ContractsMerchantSuccessActivity), reached from the reports of an
 * eatery whose contract is unpaid: with the merchant wallet chosen, paying charges the wallet on
 * the stand-in server and opens the success screen, whose buttons lead home; paid again it is
 * refused and its error code shown; a withdraw request in progress is warned of each time it is
 * paid; a ZaloPay payment's answer comes back to the screen that paid;
 * MoMo's (cancelled) lets it pay again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPaymentTest {

    /** Each test pays a contract: each starts from the seed. */
    @Before
    public void startServer() throws Exception {
        StubServer.start(443);
    }

    /** Eatery 502 picked on the switcher, with the method the payment-methods screen stores when the merchant picks it. */
    static void session(String method) {
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"" + method + "\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"" + method + "\"}}", PaymentFeeMethod.class));
    }

    /** The contract screen as the orders and merchant tabs open it, once its fee and method are shown. */
    static ContractsMerchantFragment openScreen(int eateryId, PaymentMethodName method) throws Exception {
        return openScreen(ContractsMerchantActivity.newIntent(Robolectric.buildActivity(FragmentActivity.class).get()), method);
    }

    static ContractsMerchantFragment openScreen(Intent intent, PaymentMethodName method) throws Exception {
        ContractsMerchantActivity activity = Robolectric.buildActivity(ContractsMerchantActivity.class, intent).setup().visible().get();
        ContractsMerchantFragment fragment = (ContractsMerchantFragment) BankAccountTest.top(activity);
        BankAccountTest.waitFor(() -> fragment.presenter.selectedMethod.getMethod() == method
                && fragment.getViewBinding().tvTotalAmount.getText().length() > 0, "fee and method shown");
        return fragment;
    }

    /**
     * Eatery 502's reports show its unpaid contract with the way to pay it, and withdrawing is off;
     * paid from the wallet, the success screen shows the fee and today's date and leads to the menu;
     * paid a second time, the server refuses it and the code is shown, nothing charged.
     */
    @Test
    public void anUnpaidEateryIsLedFromTheReportsToPayOnceFromTheWallet() throws Exception {
        session("merchantwalletpay");
        ReportsFragment reports = ManageFragmentTest.openReports();
        View pay = reports.getContractBinding().btnOpenContracts;
        BankAccountTest.waitFor(() -> ManageFragmentTest.tappable(pay), "the contract's payment offered");
        assertTrue(reports.getView().findViewById(R.id.tv_warning_contract_unpaid).isShown());
        assertTrue(!reports.getView().findViewById(R.id.btnCreateRequest).isEnabled());
        pay.performClick();
        Intent contracts = shadowOf(reports.requireActivity()).getNextStartedActivity();
        assertEquals(ContractsMerchantActivity.class.getName(), contracts.getComponent().getClassName());

        ContractsMerchantFragment fragment = openScreen(contracts, PaymentMethodName.MERCHANTWALLET);
        assertTrue(fragment.getViewBinding().tvTotalAmount.getText().toString().contains(CurrencyFormatter.formatNumber(300000)));
        assertTrue(ManageFragmentTest.tappable(fragment.getViewBinding().btnPayment));
        fragment.getViewBinding().btnPayment.performClick();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        BankAccountTest.waitFor(() -> host.peekNextStartedActivity() != null, "success screen started");
        Intent success = host.getNextStartedActivity();
        assertTrue(fragment.requireActivity().isFinishing());
        assertEquals(40000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);

        ContractsMerchantSuccessActivity screen = Robolectric.buildActivity(ContractsMerchantSuccessActivity.class, success).setup().get();
        assertTrue(screen.getBinding().textPrice.getText().toString().contains(CurrencyFormatter.formatNumber(300000)));
        assertTrue(screen.getBinding().textDescription.getText().toString().contains("Cà Phê Cô Lan"));
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(screen.getBinding().textDate.getText().toString(), screen.getBinding().textDate.getText().toString().contains(today));
        screen.getBinding().buttonMenu.performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("OPEN_MENU_MERCHANT", false));

        ContractsMerchantFragment again = openScreen(502, PaymentMethodName.MERCHANTWALLET);
        again.getViewBinding().btnPayment.performClick();
        BankAccountTest.waitFor(() -> again.getParentFragmentManager().findFragmentByTag("ConfirmDialog") != null, "refusal shown");
        ConfirmDialog dialog = (ConfirmDialog) again.getParentFragmentManager().findFragmentByTag("ConfirmDialog");
        assertTrue(((TextView) dialog.requireView().findViewById(R.id.confirm_message)).getText().toString().contains("400"));
        assertTrue(!again.presenter.paymentInProgress);
        assertEquals(40000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
    }

    /**
     * Paid from the wallet while a withdraw request of the eatery (501) is in progress: the warning
     * asking to cancel it shows once; its back button closes it and paying again warns again; the
     * request cancelled meanwhile elsewhere, its cancel is refused, whose warning shows once too,
     * nothing charged.
     */
    @Test
    public void aWithdrawRequestInProgressIsWarnedEachTimeItIsPaid() throws Exception {
        MerchantSession.signIn();
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"merchantwalletpay\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"merchantwalletpay\"}}", PaymentFeeMethod.class));
        ApiClient2.createService(WithdrawApi.class).createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
        double before = EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance();
        ContractsMerchantFragment fragment = openScreen(501, PaymentMethodName.MERCHANTWALLET);
        FragmentActivity activity = fragment.requireActivity();
        MenuToolTest.tap(fragment.getViewBinding().btnPayment);
        MenuToolTest.tap(FreeShipPurchaseTest.shownOnce(activity, R.string.content_dialog_warning_requesting_withdraw).requireView().findViewById(R.id.leftButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FreeShipPurchaseTest.sheets(activity).isEmpty());
        assertEquals(View.GONE, fragment.getViewBinding().vLoading.getVisibility());
        MenuToolTest.tap(fragment.getViewBinding().btnPayment);
        MessageDialogFragment warning = FreeShipPurchaseTest.shownOnce(activity, R.string.content_dialog_warning_requesting_withdraw);
        ApiClient2.createService(WithdrawApi.class).cancelWithdrawRequest(501).blockingFirst();
        MenuToolTest.tap(warning.requireView().findViewById(R.id.rightButton));
        MenuToolTest.tap(FreeShipPurchaseTest.shownOnce(activity, R.string.fragment_orders_readyToPickUpError).requireView().findViewById(R.id.rightButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FreeShipPurchaseTest.sheets(activity).isEmpty());
        assertEquals(before, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
    }

    /**
     * The payment return path: the payment app (its stand-in declines) answers by a ZP_ACTION
     * broadcast, which MerchantReceiver (registered in the manifest) takes: it brings the app's
     * start screen back and hands the answer through PaymentResultHandler and PaymentSdk to the
     * contract screen that paid, which shows the payment error; the merchant may pay again. An
     * intent that is not a payment's answer changes nothing.
     */
    @Test
    public void zaloPayAnswerComesBackToTheContractScreen() throws Exception {
        session("zalopayapp");
        ContractsMerchantFragment fragment = openScreen(502, PaymentMethodName.ZALOPAYAPP);
        fragment.getViewBinding().btnPayment.performClick();
        BankAccountTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 1, "payment app answered");
        ((ContractsMerchantActivity) fragment.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getParentFragmentManager().findFragmentByTag("ZALOAPP"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
        ConfirmImageDialog dialog = (ConfirmImageDialog) fragment.getParentFragmentManager().findFragmentByTag("ZALOAPP");
        assertEquals(fragment.getString(R.string.dialog_error_payment), ((TextView) dialog.requireView().findViewById(R.id.tv_description)).getText().toString());
        assertEquals(View.GONE, fragment.getViewBinding().vLoading.getVisibility());
        assertEquals(340000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
        fragment.getViewBinding().btnPayment.performClick();
        BankAccountTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 2, "paid again");
    }

    /** Paid with MoMo: its app (the stand-in) answers cancelled; the screen stops paying and may pay again, nothing charged. */
    @Test
    public void moMoCancelledLeavesTheContractUnpaid() throws Exception {
        session("momopay");
        ContractsMerchantFragment fragment = openScreen(502, PaymentMethodName.MOMOPAY);
        fragment.getViewBinding().btnPayment.performClick();
        BankAccountTest.waitFor(() -> !fragment.presenter.paymentInProgress && fragment.getViewBinding().vLoading.getVisibility() == View.GONE, "the payment cancelled");
        assertTrue(!fragment.requireActivity().isFinishing());
        assertEquals(340000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
    }
}
