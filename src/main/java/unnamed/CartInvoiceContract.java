package unnamed;

/**
 * What InvoiceFragment asks of CartInvoicePresenter: the VAT invoice, the recipient and the
 * confirmation-call choice of the cached cart.
 */
public interface CartInvoiceContract extends BaseView2 {
    void start(boolean cartMode);

    void refreshCart();

    void enableInvoice();

    void disableInvoice();

    void setRecipientChanged2(boolean changed);

    void updateRecipientName(String name);

    void updateRecipientPhone(String phone);

    void updateRecipient(String name, String phone);

    void skipRecipient();

    void toggleConfirmedCheck();

    void confirm();
}
