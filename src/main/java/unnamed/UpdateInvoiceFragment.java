/*
 * Builds the invoice form and, when the arguments carry a non-zero id, fetches the merchant's
 * invoices and fills the four fields from the matching one. That invoice is kept in the invoice
 * field, so a save updates it in place. Saving trims the inputs, checks the two required ones,
 * copies all four into the model and sends it; success posts the event and finishes the activity.
 * A failed load shows an error and closes the screen, while a failed save only shows an error and
 * leaves the form open for another try.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Edits the merchant's invoice details (company name, tax code, email, address): the invoice whose
 * id it is given, or a new one for id 0. Saving needs a name and a tax code; a saved invoice is
 * announced with SELECTED_INVOICE_SUCCESS, the event the invoice lists reload on, and the screen
 * closes.
 */
public final class UpdateInvoiceFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Starts as an empty model, and that empty model is what gets saved when no id is given or no
     * fetched invoice matches it; showInvoice swaps in the fetched one.
     */
    public InvoiceModel invoice = new InvoiceModel();
    public EditText nameInput;
    public EditText taxCodeInput;
    public EditText emailInput;
    public EditText addressInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_invoice, container, false);
        nameInput = view.findViewById(R.id.edt_invoice_name);
        taxCodeInput = view.findViewById(R.id.edt_invoice_tax_code);
        emailInput = view.findViewById(R.id.edt_invoice_email);
        addressInput = view.findViewById(R.id.edt_invoice_address);
        ActionBarMerchant actionBar = view.findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.title_update_invoice));
        actionBar.setBackListener(() -> {
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        view.findViewById(R.id.btn_save_invoice).setOnClickListener(v -> save());
        // Missing arguments and a missing key both give 0, the new-invoice case, in which nothing
        // is fetched and the fields start empty.
        int invoiceId = getArguments() == null ? 0 : getArguments().getInt("ID_INVOICE", 0);
        if (invoiceId != 0) {
            // There is no single-invoice request here: the whole list is fetched and the one with
            // the wanted id is picked out locally in showInvoice.
            addSubscription(OrderUseCase.getInstance().getMyInvoices2().compose(SchedulerProvider.applySchedulers())
                    .subscribe(invoices -> showInvoice(invoices, invoiceId), error -> {
                        Toast.makeText(getContext(), R.string.message_error, Toast.LENGTH_SHORT).show();
                        // The error may arrive after the fragment has left its activity, in which
                        // case there is nothing to finish.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }));
        }
        return view;
    }

    public void showInvoice(List<InvoiceModel> invoices, int invoiceId) {
        // The loop does not stop at a match, so if several invoices share the id the last one
        // wins. If none does, the fields stay empty and invoice remains the new model.
        for (InvoiceModel each : invoices) {
            if (each.getId() == invoiceId) {
                invoice = each;
                nameInput.setText(each.getName());
                taxCodeInput.setText(each.getTaxCode());
                emailInput.setText(each.getEmail());
                addressInput.setText(each.getAddress());
            }
        }
    }

    public void save() {
        String name = nameInput.getText().toString().trim();
        String taxCode = taxCodeInput.getText().toString().trim();
        // Because of the trim, input made only of spaces counts as empty. Only name and tax code
        // are required; email and address are trimmed but may be blank and are not checked.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(taxCode)) {
            Toast.makeText(getContext(), R.string.invoice_required_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        invoice.setDetails(name, taxCode, emailInput.getText().toString().trim(), addressInput.getText().toString().trim());
        addSubscription(OrderUseCase.getInstance().saveInvoice(invoice).compose(SchedulerProvider.applySchedulers())
                .subscribe(saved -> onSaved(), error -> Toast.makeText(getContext(), R.string.message_error, Toast.LENGTH_SHORT).show()));
    }

    public void onSaved() {
        // The event carries only its name, not the saved invoice, so anyone listening on the bus
        // must reload the invoices themselves.
        EventBus.getInstance().post(new Event("SELECTED_INVOICE_SUCCESS"));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores the id under ID_INVOICE, the key onCreateView reads; passing 0 opens an empty
         * form for a new invoice.
         */
        public final UpdateInvoiceFragment newInstance(int invoiceId) {
            UpdateInvoiceFragment fragment = new UpdateInvoiceFragment();
            Bundle args = new Bundle();
            args.putInt("ID_INVOICE", invoiceId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
