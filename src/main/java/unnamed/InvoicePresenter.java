package unnamed;

/**
 * The invoice list's presenter: loads the merchant's invoices, selects one, deletes one and
 * confirms the choice.
 */
public interface InvoicePresenter extends BaseView2 {
    void subscribeToEvents();

    void refresh();

    void onInvoiceSelected(int invoiceId);

    void deleteInvoice(int invoiceId);

    void onConfirm();
}
