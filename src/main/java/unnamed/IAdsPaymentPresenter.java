package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * What AdsBuyFragment asks of its presenter (AdsPaymentPresenter): set up for a package, buy it,
 * follow the payment method row, the dates, the extras and the payment's outcome.
 */
public interface IAdsPaymentPresenter extends BaseView2 {
    void setup(AdvertisementModel advertisement, PromotionUsability useState);

    void onPaymentSectionShown();

    void onBuyClicked();

    void onPaymentSuccess(String transactionId);

    void onPaymentCancelled();

    void setAdsDate(String dateStart, String dateEnd);

    void onSectionSelected(String sectionName);

    void applyVoucher(String voucher, String flashSaleId);

    void selectValue(int position, boolean checked);

    void onDialogDismissed();

    void cancel();

    void markCannotUse();

    void cancelWithdrawRequest();

    void buyMoreAds();

    void reloadData();

    void onSdkPaymentResult(String name, String value);
}
