/*
 * Declares the merchant tab's presenter. It extends MvpPresenter, so it also carries that base
 * contract. Its methods fall into loaders and refreshers, on*Click handlers for taps, and setters
 * and getters of screen state. The interface itself fixes no call order.
 */
package unnamed;

import android.graphics.Bitmap;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.quote.QuoteItem;

/**
 * What MerchantFragment asks of its presenter, and the presenter's own entry points.
 */
public interface MerchantContract extends MvpPresenter {
    void resetData();

    void loadData();

    void updateEatery(EaterySojuModel eatery);

    /**
     * Takes the same two flags as updatePotentialPartner.
     */
    void loadEatery(boolean partnerAllowed, boolean wasPrevious);

    void uploadAvatar(Bitmap bitmap);

    void onActivityReturned();

    void loadBanners();

    void loadOperationTimes();

    void initialize();

    /**
     * Returns the same QuoteItem type as getQuote.
     */
    QuoteItem getQuoteItem();

    /**
     * The receive-mode flag is also passed to onAdsUpClick.
     */
    void updateReceiveMode(boolean receiveMode);

    boolean getAdsUpHistoryFlag();

    void onAdsUpClick(boolean receiveMode);

    void onUpTurnClick();

    void onListAdsClick();

    void onManageCodeClick();

    void onMenuToolClick();

    void onReviewDetailClick();

    void onRatingClick();

    void onMerchantInfoClick();

    void onMerchantDetailClick();

    void onCreatePromotionClick();

    void onAddBankClick();

    void onEditBankAccountClick();

    void onQuoteChanged();

    void refreshAds();

    void refresh();

    void openPromotions();

    void updatePotentialPartner(boolean partnerAllowed, boolean wasPrevious);

    void openSellerPolicy();

    void resetState();

    void checkContract();

    /**
     * Pairs with isAccepted, which reads this state back.
     */
    void setAccepted(boolean accepted);

    QuoteItem getQuote();

    void editBankAccount();

    void openSojuInfo();

    void onChangedInfo();

    void openLosupplyLink();

    void copySojuId();

    void updateClosedState();

    void subscribeAppEvents();

    void updateConsiderate(EaterySojuModel eatery);

    void setRefreshing(boolean refreshing);

    void checkAccount();

    void refreshSojuStatus();

    void openSojuProfile();

    void subscribeUpdates();

    void loadUpTurnCount();

    void openStoreLink();

    void openSojuSettings();

    boolean isAccepted();
}
