package unnamed;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;

/**
 * What WithdrawFragment asks of its presenter (EateryWithdrawPresenter): load the eateries, select
 * them, answer the bank-account prompt and submit the withdraw requests.
 */
public interface EateryWithdrawContract extends BaseView2 {
    void onDetach();

    void reload();

    void onConfirm(EateryWithdrawModel eatery);

    void onUnconfirm(EateryWithdrawModel eatery);

    void onEaterySelected(int eateryId, boolean selected);

    void onSelectAllToggle();

    void onSubmitClick();
}
