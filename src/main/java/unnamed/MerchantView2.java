/*
 * Declares what the merchant tab's screen must do for MerchantPresenter: fill its sections, show
 * or hide them, toggle loading indicators and open other screens. It extends MvpView. The show and
 * hide methods come in pairs, and the presenter decides when each is called.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.account_bank.BankBranchModel;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;

/**
 * The merchant tab as MerchantPresenter drives it; MerchantFragment implements it.
 */
public interface MerchantView2 extends MvpView {
    /**
     * Has the same signature as Fragment's getString(int), so a Fragment that implements this
     * interface already satisfies it.
     */
    String getString(int resId);

    void showError(String message);

    void setCount(int count);

    void setQuoteContent(String quoteContent);

    void loadData();

    void showNoCategories();

    /**
     * Pairs with showAllSections.
     */
    void hideAllSections();

    void dialPhone(String phone);

    void openPromotions();

    void showRegisterSection();

    void setConsiderateText(String remainingText);

    void setOperationTimes(List<OperationTimeViewModel> operationTimes);

    void setReferrerReward(String referrerRewardStr);

    /**
     * The bank branch model comes with a flag telling whether its branch is missing.
     */
    void setBankCard(String cardName, String cardNumber, boolean isBankBranchMissing, BankBranchModel model);

    void hideLockMerchant();

    void hideRegisterContainer();

    void showSuggestAction(String url);

    void hideBanner();

    void openPromotionList(EaterySojuModel eatery);

    /**
     * A boxed eateryId, so a caller may pass null.
     */
    void openAdsList(Integer eateryId, boolean showUpAds);

    void showBankCardCreate();

    void displayEatery(EaterySojuModel eatery);

    void setConsiderateInactive();

    void setActionBarTitle();

    void showBanner();

    /**
     * The delete indicator, separate from showLoading and hideLoading.
     */
    void hideDeleteLoading();

    void setCategories(List<? extends CategoryModel> categories);

    void openAdsUp(boolean receiveMode);

    void openMenuTool(int eateryId);

    void hideContractWarning();

    void openMerchantDetail(int contractId);

    void showLoading();

    void openWebPage(String title, String url);

    void hideLoading();

    void showContractWarning();

    void showQuotePreviewError();

    void showDeleteLoading();

    void setShipServiceIcon();

    void openQuote();

    void showAnnouncementError();

    void showApiError();

    void setProgressVisible(boolean visible);

    void openMerchantInfo(int years);

    void showAllSections();

    void openBankAccount(BillingBankAccount account);

    /**
     * The receive-mode flag comes together with the current count of up turns.
     */
    void setUpTurnState(boolean isReceiveMode, int upTurnCount);

    /**
     * The cash amount comes with whether that mode is active.
     */
    void setReceivedMoneyMode(double cash, boolean active);

    void onPrivacyRequired();

    void setListAdsTitle();

    void hideRegisterSection();

    void showLockMerchant();

    void openPrivacy();

    void setAvatar(String avatar);

    /**
     * An avatar-only indicator, apart from the screen-wide loading.
     */
    void setAvatarLoading(boolean show);

    void setAccount();

    void showEateryClosed(boolean closed);

    void copySojuId(int sojuId);
}
