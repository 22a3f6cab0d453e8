/*
 * Shows the merchant's quote history in two row groups: one sort header and the quote rows, both
 * registered in initAdapter. onViewReady hands control to the presenter, which subscribes to
 * events and then reloads. The presenter then calls back through this view to fill, page, update
 * or drop rows and to set the sort header. The header's two callbacks send the chosen order back
 * to the presenter, so the list order is decided there and not here.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.models.quote.QuoteItem;

/**
 * The merchant's quote history: a newest/oldest sort header, then one row a quote; a row opens the
 * quote's detail through QuoteRouter. QuoteHistoryActivity hosts it.
 */
public final class QuoteHistoryFragment extends BaseCollectionFragment<QuoteHistoryContract> implements QuoteHistoryView {
    public static final Companion Companion = new Companion();

    @Override
    public QuoteHistoryContract createPresenter() {
        return new QuoteHistoryPresenter(this);
    }

    @Override
    public void initAdapter() {
        // Groups are registered in this order, so the sort header sits above the quote rows. Every
        // later adapter call picks its group by passing that group's class.
        addItem(QuoteHistorySortAdapter.class);
        addItem(QuoteHistoryItem.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        presenter.subscribeEvents();
        presenter.reload();
    }

    @Override
    public void setSortOrder(String sortOrder) {
        // Each call replaces the header group with a single new header built for the given order.
        // Its first lambda forwards the newest tap to the presenter and its second forwards the
        // oldest tap. Both return Unit.INSTANCE because the header takes Kotlin function types.
        adapter.setItems(QuoteHistorySortAdapter.class, Collections.singletonList(new QuoteHistorySortAdapter(sortOrder,
                () -> {
                    presenter.sortByNewest();
                    return Unit.INSTANCE;
                },
                () -> {
                    presenter.sortByOldest();
                    return Unit.INSTANCE;
                })));
    }

    @Override
    public void setItems(List<QuoteHistoryItem> items) {
        adapter.setItems(QuoteHistoryItem.class, items);
    }

    @Override
    public void addItems(List<QuoteHistoryItem> items) {
        adapter.addItems(QuoteHistoryItem.class, items);
    }

    @Override
    public void updateItem(int position, QuoteHistoryItem item) {
        adapter.setItem(QuoteHistoryItem.class, position, item);
    }

    @Override
    public void removeItemAt(int position) {
        adapter.removeItem(QuoteHistoryItem.class, position);
    }

    @Override
    public void openQuote(QuoteItem quote) {
        QuoteRouter.INSTANCE.showQuoteDetail(quote);
    }

    @Override
    public void finish() {
        // getActivity() returns null once the fragment is detached, so finishing is skipped in
        // that case rather than throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static final class Companion {
        public final QuoteHistoryFragment newInstance() {
            return new QuoteHistoryFragment();
        }
    }
}
