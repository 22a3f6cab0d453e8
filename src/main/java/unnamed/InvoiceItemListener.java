package unnamed;

/**
 * Taps on the chosen invoice's row (InvoiceItem).
 */
public interface InvoiceItemListener {
    void openInvoiceInfo();
}
