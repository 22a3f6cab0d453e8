package unnamed;

import lozi.loship_merchant.models.EateryModel;

/**
 * What MerchantListPresenter does for its view.
 */
public interface MerchantListContract {
    void loadEateries();

    void openSelectedEatery();

    void setSelectedEatery(EateryModel eatery);
}
