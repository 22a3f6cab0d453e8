/*
 * Supplies the PromotionCampaignUseCase singleton to AdsPromotionPresenter2's lazy delegate.
 * Because of that delegate, this runs only on the first getViewModel call, and every presenter
 * receives the same use-case instance from getInstance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda<PromotionCampaignUseCase> implements Function0<PromotionCampaignUseCase> {
    public static final ViewModelSupplier INSTANCE = new ViewModelSupplier();

    public ViewModelSupplier() {
        super(0);
    }

    @Override
    public final PromotionCampaignUseCase invoke() {
        return PromotionCampaignUseCase.Companion.getInstance();
    }
}
