/*
 * Click handler for a non-sponsored quote row. On the first click it marks the quote and its row
 * views selected, then hands the quote to the row's callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.quote.QuoteItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
* Marks a quote as selected and passes it to the row's click callback.
*/
public final class QuoteSelectAction extends Lambda<Unit> implements Function0<Unit> {

  public final QuoteItem quote;
  public final ItemAdsAnnouncementBinding binding;
  public final QuoteItemRow row;

  @Override
  public Unit invoke() {
    selectItem();
    return Unit.INSTANCE;
  }

  public final void selectItem() {
    // An already selected quote is ignored, so repeated taps never fire the callback twice.
    if (!quote.isSelected()) {
      binding.layoutContent.setSelected(true);
      quote.setSelected(true);
      binding.ivRadio.setEnabled(true);
      QuoteItemRow.getOnClickItem(row).invoke(quote);
    }
  }

  public QuoteSelectAction(QuoteItem quote, ItemAdsAnnouncementBinding binding, QuoteItemRow row) {
    super(0);
    this.quote = quote;
    this.binding = binding;
    this.row = row;
  }
}
