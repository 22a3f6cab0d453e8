/*
 * When buy-more is chosen for an ad, puts the ad into a bundle under REGISTER_PACKAGE_ID and opens
 * the ad review-order screen with it.
 */
package unnamed;

import android.os.Bundle;

import lozi.loship_merchant.models.ads.AdvertisementModel;

public final class AdsRegisterCallback implements AdsBuyMoreListener {

    @Override
    public void onBuyMore(AdvertisementModel ads) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REGISTER_PACKAGE_ID", ads);
        AdsNavigator.openMerchantAdsReviewOrder(bundle);
    }
}
