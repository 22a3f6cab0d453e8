package unnamed;

import android.text.SpannableStringBuilder;

/**
 * View contract for the quote preview: address, route and package text.
 */
public interface FeeDisplayView extends BaseView
{
    void showAddressModel(QuotePreviewItem p0);
    
    void showRoute(QuotePreviewItem p0, ReviewPreviewAdapter p1, ReviewPreviewAdapter p2);
    
    void showDescription(SpannableStringBuilder p0);
}
