package unnamed;

/**
 * What the contract payment screen asks of its presenter (ContractPaymentPresenter).
 */
public interface ContractsMerchantPresenter extends BaseView2 {
    void loadData();

    void onPayClicked();

    void cancelWithdraw();

    void onPaymentCancelled();

    void onPaymentCompleted(String transactionId);

    void payWithMomo(String token, String amount);
}
