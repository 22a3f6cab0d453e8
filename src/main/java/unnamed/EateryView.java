package unnamed;

import lozi.loship_merchant.models.EateryModel;

/**
 * A screen that shows the signed-in eatery EateryPresenter hands it (ContractsMerchantSuccessActivity).
 */
public interface EateryView extends MvpView {
    void showEatery(EateryModel eatery);
}
