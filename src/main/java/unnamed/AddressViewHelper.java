/*
 * Callbacks that drive the screen. They come in show and hide pairs for the loading dialog, the
 * VAT invoice toggle, the invoice, the relative contact and the confirmation toggle. Alongside
 * these are error dialogs for placing an order and a call that closes the screen.
 */
package unnamed;

import lozi.loship_merchant.models.invoice.InvoiceModel;

/**
 * The invoice and recipient screen as CartInvoicePresenter drives it (InvoiceFragment).
 */
public interface AddressViewHelper {
    void showLoadingDialog();

    void dismissDialog();

    void showInvoiceToggle(boolean isVAT, int vatValue, boolean isValidVAT);

    void hideInvoiceToggle();

    void showInvoice(InvoiceModel invoiceModel);

    void hideInvoice();

    void onActionResult(int value);

    void onDataChanged();

    void showRoundTrip(boolean isEnableRoundTrip);

    void showRelativeContact(String name, String phone);

    void hideRelativeContact();

    void showContact(String name, String phone);

    void showConfirmedToggle(boolean checked);

    void hideConfirmedToggle();

    void showDialogInvoiceNotHaveInfo();

    void showPlaceOrderErrorByNotHaveRelativePhone();

    void showPlaceOrderErrorBySameRelativePhone(String phone);

    void finishScreen();
}
