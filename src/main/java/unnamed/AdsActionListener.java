package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * Clicks on an ads row of the ads list: the row itself, and its buy-more button.
 */
public interface AdsActionListener {
    void onItemClick(AdvertisementModel ads);

    void onBuyMoreClick(int position, AdvertisementModel ads);
}
