/*
 * Turns an ads promotion into a preview promotion item by copying six values from its inner
 * promotion in constructor order: code, minimum-order flag, type, minimum users, value and minimum
 * order value; a null inner promotion throws on the first getter.
 */
package lozi.loship_merchant.models.quote;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

public final class PreviewInfoModelKt {
    public static final PreviewInfoItem.PromotionItem toPromotionItem(AdsPromotion adsPromotion) {
        return new PreviewInfoItem.PromotionItem(adsPromotion.getPromotion().getCode(), adsPromotion.getPromotion().isLimitMinimumOrderValue(), adsPromotion.getPromotion().getPromotionType(), adsPromotion.getPromotion().getMinimumUserToApply(), adsPromotion.getPromotion().getValue(), adsPromotion.getPromotion().getMinimumOrderValue());
    }
}
