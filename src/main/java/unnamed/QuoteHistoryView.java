package unnamed;

import java.util.List;

import lozi.loship_merchant.models.quote.QuoteItem;

/**
 * What QuoteHistoryPresenter shows: the merchant's past quotes as rows, kept in step with the
 * quotes created, edited and deleted elsewhere.
 */
public interface QuoteHistoryView extends BaseView {
    void setItems(List<QuoteHistoryItem> items);

    void addItems(List<QuoteHistoryItem> items);

    void updateItem(int position, QuoteHistoryItem item);

    void removeItemAt(int position);

    void setSortOrder(String sortOrder);

    void openQuote(QuoteItem quote);

    void finish();
}
