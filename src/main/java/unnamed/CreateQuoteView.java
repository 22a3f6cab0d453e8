/*
 * Declares the callbacks a quote screen implements: searching, loading, empty and error states,
 * totals passed as ready-made strings, and individual quote items.
 */
package unnamed;

import lozi.loship_merchant.models.quote.QuoteItem;

public interface CreateQuoteView extends BaseView2 {

    public void showSearching();

    public void showQuoteLoading();

    public void hideQuoteLoading();

    public void showQuoteEmpty();

    public void showQuoteError();

    public void showQuoteTotals(String price, String quantity);

    public void showQuoteItem(QuoteItem quoteItem);
}
