/*
 * View contract that receives adapter items for shown quotes and, separately, for pending quotes.
 */
package unnamed;

import java.util.List;

public interface QuoteListView extends BaseView {
    void showQuotes(List<? extends AdapterItem<?>> items);
    void showPendingQuotes(List<? extends AdapterItem<?>> items);
}
