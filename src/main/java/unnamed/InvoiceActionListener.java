package unnamed;

/**
 * Told when an invoice row is tapped: on its details (its options) or on its check mark (select).
 */
public interface InvoiceActionListener {
    void showEditDialog(int invoiceId);

    void onInvoiceClicked(int invoiceId);
}
