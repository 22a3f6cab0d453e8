/*
 * Shared one-argument callback for a promotion detail tap that ignores the promotion and returns
 * Unit; super(1) declares its arity as one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import kotlin.Unit;

public final class PromotionDetailClick extends Lambda implements ValueCallback<AdsPromotion, Unit> {

    public static final PromotionDetailClick INSTANCE = new PromotionDetailClick();

    public PromotionDetailClick() {
        super(1);
    }

    @Override
    public Unit invoke(AdsPromotion promotion) {
        ignorePromotion(promotion);
        return Unit.INSTANCE;
    }

    // Default detail action: does nothing with the promotion.
    public final void ignorePromotion(AdsPromotion it) {
    }
}
