/*
 * Callbacks by which the ads purchase presenter drives its screen. The presenter shows and hides
 * loading and builds each package section from an AdvertisementModel. It shows the amount to pay
 * and enables or disables buying. It also reports the chosen payment method, the start of a
 * payment, the collected order, and any errors. This interface does not fix the order of these
 * calls.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdsOrderParam;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;

/**
 * The ads purchase screen as AdsPaymentPresenter drives it (AdsBuyFragment): the package sections,
 * the total, the payment method row and the payment and order outcomes.
 */
public interface IAdsPaymentView extends MvpView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showMessageDialog(ConfirmImageDialog dialogMessage);

    void showSelectPackage(int selectedTab);

    /**
     * Each setup method builds one section of the screen from the given package model, and some of
     * them take extra data such as the eatery or a category list.
     */
    void setupSelectPackageSection(AdvertisementModel model);

    void onPackageHeaderAds(int selectedTab, AdvertisementModel model);

    void setupExtraKeywordEntry();

    void setupExtraKeywordSection(AdvertisementModel model);

    void setupAnnouncementSection(AdvertisementModel model);

    void setupPromotionSection(AdvertisementModel model);

    void onDishSelectedAds(AdvertisementModel model);

    void setupDishSelectedSection(AdvertisementModel model);

    void setupDishSection(AdvertisementModel model, List<? extends CategoryModel> list);

    void showReadyToPickUpError();

    void openAdsPreview(String sectionName, String[] categorySectionName, AdvertisementModel ads);

    void setupAdsTurnSection(AdvertisementModel model);

    void setupBuyMoreAdsEntry();

    void setupBuyMoreAdsSection(AdvertisementModel model);

    void showLoadError();

    void showPackageNotExistDialog();

    void showPackageNotExistWantDialog();

    void openAdsList();

    void setupEaterySections(EaterySojuModel eatery, AdvertisementModel model);

    /**
     * The amount is a double, as are the amount and the fee passed to startPaymentFlow.
     */
    void showAmount(double amount);

    void enableBuyButton();

    void disableBuyButton();

    /**
     * Passes the chosen cash fee method, card fee and transfer flag together, with a CheckAction
     * state for the cash option; onPaymentCodResult has the same shape.
     */
    void onPaymentResult(PaymentFeeMethod selectedCOD, PaymentCardFee selectedCard, boolean selectedTransfer, CheckAction statusPaymentCOD);

    void onPaymentCodResult(PaymentFeeMethod selectedCOD, PaymentCardFee selectedCard, boolean selectedTransfer, CheckAction status);

    void onOrderCollected(CollectedOrder orderCode);

    void startPayment(String paymentUrl, PaymentListener paymentListener);

    /**
     * Gets the amount and the payment fee as separate values, together with the order parameters
     * being paid for.
     */
    void startPaymentFlow(double amount, double paymentFee, AdsOrderParam param);

    void openWebPayment(String url, PaymentMethodName paymentMethodName);

    /**
     * Carries both a numeric error code and a string code along with the message text.
     */
    void showErrorDialog(int errorCode, String errCode, String message);

    void showWithdrawWarning();

    void onAdsBought(AdsPackageType adsPackageType, int adsId);

    void onNoteChanged(String note);

    void onCollectedOrderChanged(CollectedOrder order);

    void onCodeEntered(String code);
}
