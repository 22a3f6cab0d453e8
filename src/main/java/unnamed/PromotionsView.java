/*
 * The methods fall into groups. Some change the list's rows and scroll position. Some set up the
 * filter bar and the filter sheet. Some track views and impressions of promotions and campaigns by
 * id. Some open a promotion's detail or stats, or an ads package. The last carry errors, either as
 * a text code or as a numeric code.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.models.promotion.ModeType;

/**
 * The promotion centre's list as PromotionsPresenter drives it (PromotionListFragment): its rows,
 * the filter bar, the confirm dialogs, the screens a row opens and the error messages.
 */
public interface PromotionsView extends BaseView, MvpView {
    void showEmptyState();

    void showPromotions(List<? extends AdapterItem<?>> items);

    void appendPromotions(List<? extends AdapterItem<?>> items);

    void updatePromotionItem(int position, AdapterItem<?> item);

    void notifyItemRemoved(int position);

    void scrollTo(int position);

    /**
     * The parameters match PromotionFilterView.bind. onClickFilter takes no argument, and
     * onSelectMode receives the chosen mode.
     */
    void showModeSelector(FilterType filterType, ModeType modeType, Function0<Unit> onClickFilter, Function1<? super ModeType, Unit> onSelectMode);

    void showFilterSheet(FilterType filterType);

    void applyFilter(FilterType filterType);

    void showHelpDialog();

    void trackPromotionView(int promotionId, int eateryId);

    void trackCampaignView(int campaignId, int eateryId);

    void trackPromotionImpression(int promotionId);

    void trackCampaignImpression(int campaignId);

    void applyPromotionCode(String promotionCode, int promotionId);

    void refreshList();

    /**
     * The parameter is typed Object, so checking the row's type is left to the implementation.
     */
    void showPromotionDetail(Object promotion);

    void showPromotionStats(Object promotion);

    void showAdsPackage(AdvertisementModel adsPackage);

    void showErrorText(String errorCode);

    void showErrorCode(int errorCode);

    void showErrorMessage(int errorCode);

    void showCampaignDeleteError(int errorCode);

    void onPromotionCountUpdated(int count);
}
