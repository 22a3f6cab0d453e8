/*
 * Callbacks a presenter uses to drive an invoice list screen: error states, first and appended
 * InvoiceModel lists, empty state, progress and closing.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.invoice.InvoiceModel;

public interface InvoiceView extends BaseView {
    void showNetworkError();

    void showLoadError();

    void showInvoices(List<? extends InvoiceModel> invoices);

    void appendInvoices(List<? extends InvoiceModel> invoices);

    void showEmptyState();

    void finish();

    void hideProgress();
}
