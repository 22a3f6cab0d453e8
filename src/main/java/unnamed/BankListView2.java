package unnamed;

import java.util.List;

import lozi.payment.payment_sdk.domain.entities.payments.BankModel;

/**
 * The bank list screen: the banks of a payment method, shown whole or updated row by row.
 */
public interface BankListView2 extends MvpView {
    void showBanks(List<BankModel> bankModels);

    void updateBanks(List<BankModel> bankModels);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
