/*
 * Tests the invoice list against a StubServer that is restarted on port 443 before every test.
 * Each test opens InvoiceInfoActivity through its launcher intent and waits until the presenter
 * holds the seed's two invoices, 91 and 92. It then drives the fragment's callbacks and the
 * dialogs, which it looks up by tag. Results are read from presenter.invoices, the invoice info
 * saved in LoshipPreferences, activity finishing, and the next started activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.info_list.InvoiceInfoActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import stubserver.StubServer;

/**
 * The invoice details list (InvoiceInfoActivity, InvoiceListFragment, InvoicePresenter2) against
 * the stand-in server: the merchant's invoices are listed, one is chosen and kept on confirm, one
 * is deleted through its options and the confirmation; a delete the server refuses leaves the list;
 * the header's add opens the invoice form (UpdateInvoiceActivity), whose saved invoice the list
 * shows, and an invoice's options open its own form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InvoiceListTest {

    /** A fresh seed for each test: one of them deletes an invoice. */
    @Before
    public void signIn() throws Exception {
        StubServer.start(443);
        MerchantSession.signIn();
    }

    /**
     * Up to 200 rounds of 25 ms each, about 5 s. Unlike a wait that only returns, this one fails
     * the test when the condition is still false at the end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static InvoiceListFragment open() throws InterruptedException {
        InvoiceInfoActivity activity = Robolectric.buildActivity(InvoiceInfoActivity.class,
                InvoiceInfoActivity.launcher.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        InvoiceListFragment fragment = (InvoiceListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The count of two is the seed's. Later assertions rely on it, such as the drop to 1 after
        // a delete or the growth to 3 after an add.
        await(() -> ((InvoicePresenter2) fragment.presenter).invoices.size() == 2);
        return fragment;
    }

    @Test
    public void chosenInvoiceIsKeptOnConfirm() throws Exception {
        InvoiceListFragment fragment = open();
        InvoicePresenter2 presenter = (InvoicePresenter2) fragment.presenter;
        fragment.onInvoiceClicked(92);
        // Exactly one invoice is selected: 92 must be selected, and every other invoice must not
        // be.
        for (InvoiceModel invoice : presenter.invoices) assertEquals(invoice.getId() == 92, invoice.isSelected());
        fragment.requireView().findViewById(R.id.btnConfirm).performClick();
        // Confirming saves the selected invoice's details in preferences, so invoice 92's tax code
        // is read back, and the screen closes.
        assertEquals("8012345678", LoshipPreferences.requireInstance().getInvoiceInfo().getTaxCode());
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void backArrowLeavesWithoutKeepingTheChoice() throws Exception {
        InvoiceListFragment fragment = open();
        // Clears the saved info first, so a null after the back arrow shows the choice was not
        // kept and is not left over from another test.
        LoshipPreferences.requireInstance().clearInvoiceInfo();
        fragment.onInvoiceClicked(92);
        MenuToolTest.tap(fragment.requireView().findViewById(R.id.img_back));
        assertTrue(fragment.requireActivity().isFinishing());
        assertNull(LoshipPreferences.requireInstance().getInvoiceInfo());
    }

    @Test
    public void invoiceIsDeletedThroughItsOptions() throws Exception {
        InvoiceListFragment fragment = open();
        InvoicePresenter2 presenter = (InvoicePresenter2) fragment.presenter;
        fragment.showEditDialog(92);
        // Draining the looper commits the dialog transaction, so findFragmentByTag can see it.
        // unselectOption leads to the DeleteInvoiceDialog, and tv_positive confirms the delete.
        ShadowLooper.idleMainLooper();
        InvoiceOptionDialog options = (InvoiceOptionDialog) fragment.getParentFragmentManager().findFragmentByTag("InvoiceOptionDialog");
        options.requireView().findViewById(R.id.unselectOption).performClick();
        ShadowLooper.idleMainLooper();
        DeleteInvoiceDialog confirm = (DeleteInvoiceDialog) fragment.getParentFragmentManager().findFragmentByTag("DeleteInvoiceDialog");
        confirm.requireView().findViewById(R.id.tv_positive).performClick();
        await(() -> presenter.invoices.size() == 1);
        // With 92 deleted, only invoice 91 remains.
        assertEquals(91, presenter.invoices.get(0).getId());
        // The server refuses to delete the unknown id 12345. There is no change to poll for, so
        // the test waits a fixed 300 ms and then checks that the list is still one long.
        presenter.deleteInvoice(12345);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, presenter.invoices.size());
    }

    @Test
    public void invoiceAddedFromTheHeaderIsListedAndItsOptionsOpenIt() throws Exception {
        InvoiceListFragment fragment = open();
        InvoicePresenter2 presenter = (InvoicePresenter2) fragment.presenter;
        RecyclerView list = fragment.recyclerView;
        ShadowLooper.idleMainLooper();
        // Clicks actionText on every bound ReviewRowHolder, which is how the header's add is
        // reached. Positions without a bound holder give null, and instanceof skips them.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i) instanceof ReviewRowHolder) ((ReviewRowHolder) list.findViewHolderForAdapterPosition(i)).actionText.performClick();
        }
        Intent add = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // The form is built from the intent captured from the list. After the save, the list is
        // expected to grow to three, with the new invoice last, at index 2.
        UpdateInvoiceActivity form = Robolectric.buildActivity(UpdateInvoiceActivity.class, add).setup().get();
        UpdateInvoiceFragment editor = (UpdateInvoiceFragment) form.getSupportFragmentManager().findFragmentById(R.id.container);
        editor.nameInput.setText("Công ty CP Bếp Lan");
        editor.taxCodeInput.setText("0398765432");
        form.findViewById(R.id.btn_save_invoice).performClick();
        await(() -> presenter.invoices.size() == 3);
        InvoiceModel added = presenter.invoices.get(2);
        assertEquals("0398765432", added.getTaxCode());

        fragment.showEditDialog(added.getId());
        ShadowLooper.idleMainLooper();
        InvoiceOptionDialog options = (InvoiceOptionDialog) fragment.getParentFragmentManager().findFragmentByTag("InvoiceOptionDialog");
        options.requireView().findViewById(R.id.selectOption).performClick();
        // selectOption opens the form for that invoice, passing its id as ID_INVOICE. The default
        // of 0 makes a missing extra fail the comparison.
        assertEquals(added.getId(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getIntExtra("ID_INVOICE", 0));
    }
}
