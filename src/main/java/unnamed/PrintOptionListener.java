package unnamed;

/**
 * The receipt the merchant chose in the print dialog.
 */
public interface PrintOptionListener {
    void onPrintAll();

    void onPrintKitchen();

    void onPrintCustomer();
}
