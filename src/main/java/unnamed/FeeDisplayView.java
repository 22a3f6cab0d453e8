/*
 * View contract for showing an address model, a route with two review adapters, and a styled
 * description.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public interface FeeDisplayView extends BaseView
{
    void showAddressModel(QuotePreviewItem ads);
    
    void showRoute(QuotePreviewItem ads, ReviewPreviewAdapter ratingFirst, ReviewPreviewAdapter ratingSecond);
    
    void showDescription(SpannableStringBuilder description);
}
