/*
 * Opens PaymentActivity and UpdateInvoiceActivity under Robolectric against StubServer, signing in
 * before every test. The tests read presenter fields such as allMethods, merchantDebtMethods,
 * banks and selectedMethod directly. Each test drives one path: a confirmed method, a gateway that
 * needs a bank, debt while invoices are disabled, and the invoice form's tax code. Outcomes are
 * checked on the OrderUseCase singleton, on the activity's result code and finishing state, and on
 * fragments found by tag. await polls a condition while idling the main looper, because the loads
 * finish asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceStatus;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import stubserver.StubServer;

/**
 * The payment-method screen (PaymentActivity, PaymentMethodsFragment, PaymentMethodPresenter)
 * against the stand-in server: a method chosen and confirmed becomes the checkout's method; a
 * gateway that needs a bank opens the bank list, whose bank goes on the method; debt with invoices
 * turned off asks first; the invoice form refuses a missing tax code.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Runs before every test, so each screen is opened with a merchant session in place.
        MerchantSession.signIn();
    }

    /**
     * Polls at most 200 times with a 25 ms sleep, about 5 s in all, idling the main looper between
     * checks. The final assert turns a timeout into a test failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The one-element array acts as an out-parameter, so the caller gets the activity as well as
     * the fragment. setup() takes the activity to resumed, so the fragment is already in
     * fragment_container. The method returns only after allMethods is non-empty, which means the
     * method list has loaded.
     */
    static PaymentMethodsFragment open(Activity[] host) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        host[0] = activity;
        PaymentMethodsFragment fragment = (PaymentMethodsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) fragment.presenter;
        await(() -> !presenter.allMethods.isEmpty());
        return fragment;
    }

    /**
     * Searches allMethods first, then merchantDebtMethods. A name found in neither throws an
     * AssertionError carrying that name, which fails the test.
     */
    static PaymentFeeMethod method(PaymentMethodPresenter presenter, PaymentMethodName name) {
        for (PaymentFeeMethod m : presenter.allMethods) if (m.getMethod() == name) return m;
        for (PaymentFeeMethod m : presenter.merchantDebtMethods) if (m.getMethod() == name) return m;
        throw new AssertionError(name);
    }

    @Test
    public void chosenMethodBecomesTheCheckoutsMethod() throws Exception {
        Activity[] host = new Activity[1];
        PaymentMethodsFragment fragment = open(host);
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) fragment.presenter;
        // Expects four methods in the main list from the server data. The wallet comes back in its
        // own list, with MERCHANTWALLET at index 0.
        assertEquals(4, presenter.allMethods.size());
        assertEquals(PaymentMethodName.MERCHANTWALLET, presenter.merchantWalletMethods.get(0).getMethod());
        // Selecting a method does not commit it. Only the continue click writes it to
        // OrderUseCase, sets RESULT_OK and finishes the activity.
        fragment.onPaymentMethodSelected(method(presenter, PaymentMethodName.MOMOPAY));
        fragment.requireView().findViewById(R.id.continue_to_payment).performClick();
        assertEquals(PaymentMethodName.MOMOPAY, OrderUseCase.getInstance().getPaymentFeeMethod().getMethod());
        assertEquals(Activity.RESULT_OK, shadowOf(host[0]).getResultCode());
        assertTrue(host[0].isFinishing());
    }

    @Test
    public void gatewayNeedingABankTakesTheChosenBank() throws Exception {
        Activity[] host = new Activity[1];
        PaymentMethodsFragment fragment = open(host);
        fragment.onPaymentMethodSelected(method((PaymentMethodPresenter) fragment.presenter, PaymentMethodName.EPAYFULLPAYMENT));
        fragment.requireView().findViewById(R.id.continue_to_payment).performClick();
        // Idling lets the bank list's child fragment transaction commit before
        // getFragments().get(0) reads it.
        ShadowLooper.idleMainLooper();
        PaymentBankListFragment banks = (PaymentBankListFragment) fragment.getChildFragmentManager().getFragments().get(0);
        BankListPresenter presenter = (BankListPresenter) banks.presenter;
        await(() -> !presenter.banks.isEmpty());
        // Picks the second bank, so a match cannot come from a default first choice. selectedCode
        // is updated by onBankSelected, and the bank reaches the order's payment method only after
        // submit.
        banks.onBankSelected(presenter.banks.get(1));
        assertEquals(presenter.banks.get(1).getCode(), banks.selectedCode);
        banks.submitButton.performClick();
        assertEquals(presenter.banks.get(1).getCode(),
                OrderUseCase.getInstance().getPaymentFeeMethod().getPaymentMethod().getBankModel().getCode());
        assertEquals(Activity.RESULT_OK, shadowOf(host[0]).getResultCode());
    }

    @Test
    public void debtWithInvoicesOffAsksToTurnThemOn() throws Exception {
        // The preference is saved before the screen opens, so the presenter sees invoices
        // disabled. It is set back to ENABLE at the end of the test.
        LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.DISABLE);
        Activity[] host = new Activity[1];
        PaymentMethodsFragment fragment = open(host);
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) fragment.presenter;
        // Calls the presenter directly. The expected result is a dialog tagged
        // "showDialogTurnOnInvoice" in the parent fragment manager, with debt not taken as the
        // selection.
        presenter.showFeeMethodDetails(method(presenter, PaymentMethodName.MERCHANT_DEBT));
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getParentFragmentManager().findFragmentByTag("showDialogTurnOnInvoice") != null);
        // Passes whether nothing is selected or some other method is.
        assertTrue(presenter.selectedMethod == null || presenter.selectedMethod.getMethod() != PaymentMethodName.MERCHANT_DEBT);
        LoshipPreferences.requireInstance().saveLastInvoiceStatus(InvoiceStatus.ENABLE);
    }

    @Test
    public void invoiceFormNeedsATaxCode() throws Exception {
        // The intent carries invoice id 91. The wait below lasts until the form has loaded that
        // invoice, whose tax code comes from the server.
        UpdateInvoiceActivity activity = Robolectric.buildActivity(UpdateInvoiceActivity.class,
                UpdateInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), 91)).setup().get();
        UpdateInvoiceFragment form = (UpdateInvoiceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> form.invoice.getId() == 91);
        assertEquals("0312345678", form.taxCodeInput.getText().toString());
        // A single space counts as a missing tax code: save shows the invoice_required_fields
        // toast and does not finish.
        form.taxCodeInput.setText(" ");
        form.save();
        assertEquals(activity.getString(R.string.invoice_required_fields), ShadowToast.getTextOfLatestToast());
        form.taxCodeInput.setText("0319999999");
        // A real code is saved and the activity finishes. Reading the invoices again through
        // OrderUseCase then shows the new code as the first invoice's tax code.
        form.save();
        await(activity::isFinishing);
        assertEquals("0319999999", OrderUseCase.getInstance().getMyInvoices2().blockingFirst().get(0).getTaxCode());
    }
}
