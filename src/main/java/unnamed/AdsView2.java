package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

public interface AdsView2 extends BasePresenter2 {
  void showMessage(String msg);

  void showAdvertisement(AdvertisementModel adsModel);

  void showPromotion(AdsPromotion model);

  /**
   * Updates the budget display from a status code, a duration and an amount.
   */
  void updateBudget(int status, int duration, double budget);
}
