/*
 * Shared click handler for promotion cards that must accept a promotion but do nothing with it.
 */
package unnamed;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Click handler that ignores the clicked promotion
public final class NoOpPromotionClick extends Lambda<Unit> implements Function1<AdsPromotion, Unit>, ValueCallback<AdsPromotion, Unit> {

    /**
     * One instance is shared, since the handler keeps no state.
     */
    public static final NoOpPromotionClick INSTANCE = new NoOpPromotionClick();

    public NoOpPromotionClick() {
        super(1);
    }

    public final void onClick(AdsPromotion it) {
        // A null promotion still throws here, even though nothing else is done.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(AdsPromotion it) {
        onClick(it);
        // Returning Unit lets the handler stand in for any Kotlin Function1 of a promotion.
        return Unit.INSTANCE;
    }
}
