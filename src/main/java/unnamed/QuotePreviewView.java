/*
 * View contract for a quote preview screen: it supplies the preview info to show and displays a
 * preview together with its ads promotion and an ads flag.
 */
package unnamed;

import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.quote.PreviewInfoItem;
import lozi.loship_merchant.models.quote.QuotePreview;

public interface QuotePreviewView extends BasePresenterView, BaseView2 {
    PreviewInfoItem getPreviewInfo();

    void showPreview(QuotePreview quotePreview, AdsPromotion adsPromotion, boolean hasAds);
}
