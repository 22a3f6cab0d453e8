/*
 * Calls PaymentUseCase, EateryUseCase and QueryBuilder directly and blocks on the first value of
 * each observable, against StubServer with a signed-in merchant. One test checks that the wallet
 * balance is merged onto the wallet payment method. Another checks that the method list still
 * arrives when the wallet cannot be read. The last checks that a search query yields one page of
 * dishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.response.Pagination;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import stubserver.StubServer;

/**
 * The payment methods a payment screen offers (PaymentUseCase: fee list of the area, the wallet's
 * balance on the wallet method) and the LoSupply search (QueryBuilder), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentUseCaseTest {
    /**
     * The %d takes an eatery id. Id 501 gives a readable wallet, and id 999 is used where the
     * wallet read is expected to fail.
     */
    private static final String WALLETS = "https://shop-api.example/v7.1/users/me/eateries/%d/wallets";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /**
     * Returns null when no method has the name, which the second test relies on for MERCHANT_DEBT.
     */
    private static PaymentFeeMethod of(List<PaymentFeeMethod> methods, PaymentMethodName name) {
        for (PaymentFeeMethod m : methods) {
            if (m.getMethod() == name) return m;
        }
        return null;
    }

    @Test
    public void feeMethodsCarryTheWalletBalance() {
        // The balance is read separately first, so the comparison below needs no fixed amount. The
        // tolerance is 0.1.
        double balance = EateryUseCase.getInstance().getWallet().blockingFirst().getBalance();
        List<PaymentFeeMethod> methods = PaymentUseCase.obtain()
                .getEateryFeeMethods(501, 1, 11, String.format(WALLETS, 501)).blockingFirst();
        assertEquals(balance, of(methods, PaymentMethodName.MERCHANTWALLET).getMoneyWallet(), 0.1);
        // The debt method is present for this eatery but flagged as not available.
        assertTrue(of(methods, PaymentMethodName.MERCHANT_DEBT).isNonAvailable());
        assertFalse(PaymentUseCase.obtain().getBankList("epayfullpayment").blockingFirst().getData().isEmpty());
    }

    @Test
    public void feeMethodsStayWhenTheWalletCannotBeRead() {
        List<PaymentFeeMethod> methods = PaymentUseCase.obtain().getAdvertisedFeeMethodsWithWallets(
                String.format(WALLETS, 999), "https://api.backend.example/v4/eateries/501/advertisements/payment-fees").blockingFirst();
        // When the wallet cannot be read, the wallet method carries 0 instead of failing the
        // stream. The debt method is absent from this list entirely.
        assertEquals(0, of(methods, PaymentMethodName.MERCHANTWALLET).getMoneyWallet(), 0);
        assertEquals(null, of(methods, PaymentMethodName.MERCHANT_DEBT));
    }

    @Test
    public void loSupplySearchGivesThePageWithItsDishes() {
        kotlin.Pair<Pagination, List<DishModel>> page = QueryBuilder.getInstance()
                .fetchDishes("https://api.example/v7.1/" + QueryBuilder.getInstance().buildQuery("nước")).blockingFirst();
        assertEquals(1, page.getSecond().size());
        assertEquals(3011, page.getSecond().get(0).getId());
    }
}
