package unnamed;

/**
 * Told when the invoice list's header asks for a new invoice.
 */
public interface InvoiceActionListener2 {
    void openCreateInvoice();
}
