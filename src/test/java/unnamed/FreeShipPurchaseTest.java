package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import stubserver.StubServer;

/**
 * Free-ship packages (MerchantFreeShipActivity): the purchase screen loads the eatery's packages,
 * and with the merchant wallet as the chosen method, paying buys the first package from the wallet
 * on the stand-in server, which then shows the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeShipPurchaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static double balance() {
        return EateryUseCase.companion.getInstance().getWallet().blockingFirst().getBalance();
    }

    @Test
    public void buysThePackageFromTheMerchantWallet() throws Exception {
        MerchantSession.signIn();
        LoshipPreferences.requireInstance().saveEaterySoju(new Gson().fromJson("{\"id\":501,\"name\":\"Bún Bò Cô Lan\",\"address\":{\"full\":\"12 Lý Tự Trọng\"}}", EaterySojuModel.class));
        // The method the payment-methods screen stores when the merchant picks the wallet.
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"merchantwalletpay\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"merchantwalletpay\"}}", PaymentFeeMethod.class));
        double before = balance();

        MerchantFreeShipActivity activity = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.factory.createEateryIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment
                && ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).adapter.getModelAdapter().getItemCount() > 0, "packages shown");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ResourceIds5.btnPayment).performClick();
        BankAccountTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("showDialogBuySuccessAdsPackage") != null, "success dialog");
        assertEquals(before - 200000, balance(), 0.5);
    }

    /** Choosing how to pay opens the payment methods for free-ship packages (no cash on delivery). */
    @Test
    public void choosingTheMethodOpensTheFreeShipPaymentMethods() throws Exception {
        MerchantSession.signIn();
        MerchantFreeShipActivity activity = Robolectric.buildActivity(MerchantFreeShipActivity.class,
                MerchantFreeShipActivity.factory.createEateryIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof FreeShipPurchaseFragment, "purchase screen");
        ((FreeShipPurchaseFragment) BankAccountTest.top(activity)).onConfirm();
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) ((PaymentMethodsFragment) payment.getSupportFragmentManager()
                .findFragmentById(lozi.loship_merchant.R.id.fragment_container)).presenter;
        BankAccountTest.waitFor(() -> !presenter.allMethods.isEmpty(), "methods shown");
        assertEquals(3, presenter.allMethods.size());
        for (PaymentFeeMethod method : presenter.allMethods) assertTrue(method.getMethod() != PaymentMethodName.COD);
    }
}
