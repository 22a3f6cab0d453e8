/*
 * Builds a store preview for QuoteListView. showPreview turns a PreviewInfoItem into an address
 * row followed by a spacer, sent as pending quotes, and into eatery rows, sent as quotes. The
 * spacer's size and color come from lazily created providers, each computed once per presenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.quote.PreviewInfoItem;
import lozi.loship_merchant.models.quote.PreviewSearchModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewSearchPresenter extends BasePresenter3<QuoteListView> implements PreviewView {
    /**
     * Holds 10 from HorizontalSpacingProvider, treated as dp and converted to pixels when the
     * spacer is built.
     */
    public final Lazy horizontalSpacing$delegate = LazyKt.lazy(HorizontalSpacingProvider.INSTANCE);
    public final Lazy dividerColor$delegate = LazyKt.lazy(DividerColorProvider.INSTANCE);

    public PreviewSearchPresenter(QuoteListView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final int getHorizontalSpacing() {
        return ((Number) this.horizontalSpacing$delegate.getValue()).intValue();
    }

    public final int getDividerColor() {
        return ((Number) this.dividerColor$delegate.getValue()).intValue();
    }

    @Override
    public void showPreview(PreviewInfoItem model) {
        // A null preview returns early, so neither list on the view is replaced.
        if (model == null) {
            return;
        }

        QuoteListView quoteListView = this.view;
        List items = new ArrayList();
        items.add(model.toAddressRecycleItem());
        items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(getHorizontalSpacing()), getDividerColor()));
        Unit unit2 = Unit.INSTANCE;
        quoteListView.showPendingQuotes(items);
        this.view.showQuotes(PreviewSearchModelKt.toEateryRecycleItems(model.toPreviewSearchItems()));
    }
}
