package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * Told when the buy-more (register again) button of an ads row is tapped.
 */
public interface AdsBuyMoreListener {
    void onBuyMore(AdvertisementModel ads);
}
