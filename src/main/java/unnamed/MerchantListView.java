package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;

/**
 * What MerchantListPresenter asks of its view: the loading, the eateries and the one opened.
 */
public interface MerchantListView {
    void showLoading();

    void hideLoading();

    void showMerchants(List<? extends EateryModel> merchants);

    void openEatery(EateryModel eatery);
}
