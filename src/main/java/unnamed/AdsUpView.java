/*
 * Declares the view contract for an ads screen driven by a presenter: showing an ad, its detail,
 * images or loaded state, an empty state, quote detail and header state, and replacing the quote
 * and ads lists with prepared rows.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;

public interface AdsUpView extends BaseView {
    void showAds(AdvertisementModel ads);

    void showEmpty();

    void showAdvertisement(AdvertisementModel advertisement);

    void showAdvertisementDetail(AdvertisementModel ads);

    void showQuoteDetail(QuoteItem quoteItem);

    void showQuoteItems(List<RecycleItem> items);

    void showAdsItems(List<RecycleItem> items);

    void showLoadedAd(AdvertisementModel ads);

    void showAdvertisementImages(AdvertisementModel ads, String[] listImages);

    void showState(AdsIntroHeaderItem adsIntroHeaderItem);

}
