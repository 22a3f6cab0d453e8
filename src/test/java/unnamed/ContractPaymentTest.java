package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;
import stubserver.StubServer;

/**
 * The merchant contract's join fee (ContractPaymentPresenter, as ContractsMerchantFragment drives
 * it): with the merchant wallet chosen, paying charges the wallet on the stand-in server and shows
 * the paid contract; a contract already paid is refused and its error code shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPaymentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** What the presenter shows, as the fragment would. */
    static final class Screen implements ContractsMerchantView {
        EaterySojuModel merchant;
        double total = -1;
        PaymentFeeMethod method;
        int errorCode;
        String paidAt;
        int paidFee;
        String paidName;

        public void showLoading() { }
        public void hideLoading() { }
        public void showMerchantInfo(EaterySojuModel merchant) { this.merchant = merchant; }
        public void showTotalAmount(double amount) { total = amount; }
        public void showPaymentMethodSelection(PaymentFeeMethod method, PaymentCardFee fee, boolean selected) { this.method = method; }
        public void removePaymentMethod() { }
        public void startLoPayment(double amount, double fee, ContractsOrderParam orderParam) { }
        public void startZaloPayment(String zpTransToken, PaymentListener listener) { }
        public void openPaymentWeb(String transactionId, PaymentMethodName paymentMethodName) { }
        public void showConfirmImageDialog(ConfirmImageDialog dialogMessage) { }
        public void showErrorDialog(int errorCode) { this.errorCode = errorCode; }
        public void showReadyToPickUpError() { }
        public void showWithdrawWarning() { }
        public void openMerchantSwitcher() { }
        public void showContractSuccess(int id, String paidByEateryManagerAt, String nameMerchant) {
            paidFee = id;
            paidAt = paidByEateryManagerAt;
            paidName = nameMerchant;
        }
    }

    static ContractPaymentPresenter openFor(int eateryId, Screen screen) throws Exception {
        MerchantSession.signIn();
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":" + eateryId + "}", EateryModel.class));
        // The method the payment-methods screen stores when the merchant picks the wallet.
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"merchantwalletpay\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"merchantwalletpay\"}}", PaymentFeeMethod.class));
        ContractPaymentPresenter presenter = new ContractPaymentPresenter(screen);
        presenter.loadData();
        BankAccountTest.waitFor(() -> screen.method != null && screen.method.getMethod() == PaymentMethodName.MERCHANTWALLET, "wallet chosen");
        return presenter;
    }

    @Test
    public void paysTheJoinFeeFromTheMerchantWallet() throws Exception {
        Screen screen = new Screen();
        ContractPaymentPresenter presenter = openFor(502, screen);
        assertEquals("Cà Phê Cô Lan", screen.merchant.getName());
        assertEquals(300000, screen.total, 0.5);

        presenter.onPayClicked();
        BankAccountTest.waitFor(() -> screen.paidAt != null, "contract paid");
        assertEquals(300000, screen.paidFee);
        assertEquals("Cà Phê Cô Lan", screen.paidName);
        assertEquals(40000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
    }

    /** A contract already paid is refused; the code is shown and the merchant may tap again. */
    @Test
    public void aPaidContractIsRefusedWithItsCode() throws Exception {
        Screen screen = new Screen();
        ContractPaymentPresenter presenter = openFor(501, screen);
        presenter.onPayClicked();
        BankAccountTest.waitFor(() -> screen.errorCode != 0, "refusal shown");
        assertEquals(400, screen.errorCode);
        assertTrue(!presenter.paymentInProgress);
        assertEquals(1250000, EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance(), 0.5);
    }
}
