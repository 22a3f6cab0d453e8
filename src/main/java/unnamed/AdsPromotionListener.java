/*
 * View callback, extending BaseView2, that receives an AdsPromotion to display.
 */
package unnamed;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

public interface AdsPromotionListener extends BaseView2 {
    void showPromotion(AdsPromotion adsPromotion);
}
