package unnamed;

/**
 * Receives the BankViewModel2 item that was selected.
 */
public interface OnItemSelectedListener {
    void onItemSelected(BankViewModel2 model);
}
