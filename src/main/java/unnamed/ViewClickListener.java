package unnamed;

/**
 * Told when a screen's row asks to choose another of the account's merchants.
 */
public interface ViewClickListener {
    void openMerchantSwitcher();
}
