/*
 * Header item for a quote history list that shows two sort options, newest and oldest, and keeps
 * the active one in the mutable sort field. bindViewHolder styles the header from sort and
 * attaches a click action to each option. A click on the already active option does nothing.
 * Otherwise it restyles the header, runs the matching callback and then records the new sort, so
 * later binds show the user's last choice.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuoteHistorySortAdapter extends AdapterItem<QuoteHistoryHeaderViewHolder> {
    /**
     * Each callback runs only when a click actually changes the sort.
     */
    public final Function0<Unit> onClickNew;
    public final Function0<Unit> onClickOld;
    /**
     * Only the exact string "newest" selects the newest style. Any other value, "oldest" included,
     * binds the oldest style.
     */
    public String sort;

    public QuoteHistorySortAdapter(String sort, Function0<Unit> onClickNew, Function0<Unit> onClickOld) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(onClickNew, "onClickNew");
        Intrinsics.checkNotNullParameter(onClickOld, "onClickOld");
        this.sort = sort;
        this.onClickNew = onClickNew;
        this.onClickOld = onClickOld;
    }

    @Override
    public void bindViewHolder(QuoteHistoryHeaderViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final ItemHeaderQuoteHistoryBinding headerBinding = viewHolder.getBinding();
        if (Intrinsics.areEqual(this.sort, "newest")) {
            applyNewestStyle(headerBinding);
        } else {
            applyOldestStyle(headerBinding);
        }
        // The action reads sort when it is clicked, not when it is bound, so a choice made after
        // binding is respected. It captures headerBinding to restyle this header directly.
        final class SelectNewestAction extends Lambda<Unit> implements Function0<Unit> {
            SelectNewestAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                String currentSort;
                currentSort = QuoteHistorySortAdapter.this.sort;
                if (Intrinsics.areEqual(currentSort, "newest")) {
                    return;
                }
                QuoteHistorySortAdapter.this.applyNewestStyle(headerBinding);
                QuoteHistorySortAdapter.this.onClickNew.invoke();
                // The field is updated after onClickNew runs, so code inside the callback still
                // sees the previous value.
                QuoteHistorySortAdapter.this.sort = "newest";
            }
        }
        ViewUtils.setOnClick(headerBinding.newestOption, new SelectNewestAction());
        // Mirrors SelectNewestAction for the oldest option, checking against "oldest" and calling
        // onClickOld.
        final class SelectOldestAction extends Lambda<Unit> implements Function0<Unit> {
            SelectOldestAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                String currentSort;
                currentSort = QuoteHistorySortAdapter.this.sort;
                if (Intrinsics.areEqual(currentSort, "oldest")) {
                    return;
                }
                QuoteHistorySortAdapter.this.applyOldestStyle(headerBinding);
                QuoteHistorySortAdapter.this.onClickOld.invoke();
                QuoteHistorySortAdapter.this.sort = "oldest";
            }
        }
        ViewUtils.setOnClick(headerBinding.oldestOption, new SelectOldestAction());
    }

    @Override
    public QuoteHistoryHeaderViewHolder createViewHolder(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        // Inflated without a parent and not attached. Layout parameters come from the list that
        // later hosts the view.
        ItemHeaderQuoteHistoryBinding inflate = ItemHeaderQuoteHistoryBinding.inflate(from, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "context.viewHolderBinding(ItemHeaderQuoteHistoryBinding::inflate)");
        return new QuoteHistoryHeaderViewHolder(inflate);
    }

    /**
     * Selecting one option always unselects the other, so exactly one appears active.
     */
    public final void applyNewestStyle(ItemHeaderQuoteHistoryBinding headerBinding) {
        headerBinding.newestOption.setSelected(true);
        headerBinding.oldestOption.setSelected(false);
    }

    public final void applyOldestStyle(ItemHeaderQuoteHistoryBinding headerBinding) {
        headerBinding.newestOption.setSelected(false);
        headerBinding.oldestOption.setSelected(true);
    }
}
