/*
 * Callback through which a view receives a selected quote item.
 */
package unnamed;

import lozi.loship_merchant.models.quote.QuoteItem;

public interface QuoteSelectionListener extends BaseView2 {
  void onQuoteSelected(QuoteItem quote);
}
