package unnamed;

/**
 * Told when a debt row is tapped: an available one is selected, an unavailable one explains why
 * debt cannot be used.
 */
public interface DebtPaymentListener extends PaymentSelectionListener {
    void showDebtDialog();
}
