/*
 * Presenter whose refresh hands the stored eatery to its view. eateryLazy reads the eatery once
 * through EateryProvider, so later refreshes reuse the same object even if the stored value
 * changes.
 */
package unnamed;

import lozi.loship_merchant.models.EateryModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EateryPresenter extends BasePresenter<EateryView> implements RefreshView {

    public final Lazy eateryLazy = LazyKt.lazy(EateryProvider.INSTANCE);

    public final EateryModel getEatery() {
        return (EateryModel) this.eateryLazy.getValue();
    }

    public EateryPresenter(EateryView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void refresh() {
        EateryView view = this.view;
        EateryModel eatery = getEatery();
        // A null stored eatery fails this Kotlin null check before the view is called.
        Intrinsics.checkNotNullExpressionValue(eatery, "mEatery");
        view.showEatery(eatery);
    }
}
