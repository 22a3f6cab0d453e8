package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

public interface AdsView2 extends BasePresenter2, MvpPresenter {
  void selectGroupDish(String groupDishName);

  void showAdvertisement(AdvertisementModel adsModel);

  void showPromotion(AdsPromotion model);

  /**
   * Updates the budget display from a status code, a duration and an amount.
   */
  void updateBudget(int status, int duration, double budget);

  /** Both parents end the screen with onDestroy; the presenter's one answers for both. */
  void onDestroy();
}
