package unnamed;

import lozi.loship_merchant.models.banner.BannerModel;

/**
 * Where a tap on a LoSupply banner (BannerAdapter) goes.
 */
public interface BannerView {
    void onBannerClick(BannerModel banner);
}
