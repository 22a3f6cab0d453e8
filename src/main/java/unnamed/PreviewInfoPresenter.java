/*
 * Loads a quote preview for the current eatery and turns it into the sections of a result screen.
 * showPreview shows the loading state, then requests the preview for the stored eatery id through
 * the lazily created EateryUseCase and registers the subscription with addDisposable. On success,
 * onPreviewLoaded stores the result in previewInfo, adjusts its promotion fields when a promotion
 * is being previewed, and pushes each section to the view in a fixed order. On failure,
 * onPreviewError clears previewInfo and shows the error state. The two divider adapters are built
 * once and reused for every load.
 */
package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import lozi.loship_merchant.models.quote.PreviewInfoItem;
import lozi.loship_merchant.models.quote.PreviewInfoModelKt;
import lozi.loship_merchant.models.quote.QuotePreview;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class PreviewInfoPresenter
        extends BasePresenter3
        <DataView>
        implements QuotePreviewView {

    /**
     * Resolved on the first getService() call through ApiServiceHolder.
     */
    public final Lazy<EateryUseCase> service = LazyKt.lazy(ApiServiceHolder.INSTANCE);
    /**
     * Thicker 10 dp gray_f6 spacer, placed under the free-shipping and order-group sections.
     */
    public final SpacingAdapter shippingDivider = new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.gray_f6));
    /**
     * Thin 1 dp gray_e5 spacer, placed under the same-price or code-promotion section.
     */
    public final SpacingAdapter similarDivider = new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.gray_e5));
    /**
     * Latest loaded preview. It is set to null again on error, so getPreviewInfo reports no
     * preview after a failed load.
     */
    public PreviewInfoItem previewInfo;

    public PreviewInfoPresenter(DataView dataView) {
        super(dataView);
        Intrinsics.checkNotNullParameter(dataView, "view");
    }

    @Override // unnamed.QuotePreviewView
    public PreviewInfoItem getPreviewInfo() {
        return this.previewInfo;
    }

    /**
     * Id of the eatery stored in LoshipPreferences, used as the user id of the preview request.
     */
    public final int getUserId() {
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    @Override // unnamed.QuotePreviewView
    public void showPreview(QuotePreview quotePreview, AdsPromotion adsPromotion, boolean isPromotion) {
        Intrinsics.checkNotNullParameter(quotePreview, "quote");
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        view.showLoading();
        Observable<PreviewInfoItem> observable = getService().getPreviewInfo(getUserId(), quotePreview)
                .compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(item -> onPreviewLoaded(PreviewInfoPresenter.this, isPromotion, adsPromotion, item),
                thr -> onPreviewError(PreviewInfoPresenter.this, thr)));
    }

    /**
     * Static so the subscribe lambdas can pass the presenter explicitly. It hides loading before
     * showing the error so both states are never on screen together.
     */
    public static final void onPreviewError(PreviewInfoPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        throwable.printStackTrace();
        presenter.view.hideLoading();
        presenter.previewInfo = null;
        presenter.view.showError();
    }

    /**
     * previewInfo is stored before any section is built, so getPreviewInfo already returns the new
     * item while the view is filled.
     */
    public static final void onPreviewLoaded(PreviewInfoPresenter presenter, boolean isPromotion, AdsPromotion adsPromotion, PreviewInfoItem previewInfoItem) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(adsPromotion, "$adsPromotion");
        presenter.previewInfo = previewInfoItem;
        DataView dataView = presenter.view;
        dataView.hideLoading();
        // Promotion adjustments run before the sections are built, because the similar-price check
        // further down reads the values set here.
        if (isPromotion) {
            switch (adsPromotion.getType()) {
                case PROMOTION:
                    previewInfoItem.setPromotionItem(PreviewInfoModelKt.toPromotionItem(adsPromotion));
                    // Zeroing the similar price makes the later branch show the code-promotion
                    // section instead of the same-price one.
                    previewInfoItem.setSimilarPrice(0);
                    break;
                case PROMOTION_CAMPAIGN:
                    // The campaign value is truncated to int. For example, 15000.9 becomes 15000,
                    // and any value above 0 selects the same-price section.
                    previewInfoItem.setSimilarPrice((int) adsPromotion.getPromotionCampaign().getValue());
                    break;
                default:
                    break;
            }
        }
        dataView.showResult(Reflection.getOrCreateKotlinClass(TopImageItem.class), previewInfoItem.toTopImageRecycleItem());
        // The partner section appears when the eatery is a partner or has purchased supply; either
        // flag alone is enough.
        if (previewInfoItem.isPartner() || previewInfoItem.isPurchasedSupply()) {
            dataView.showResult(Reflection.getOrCreateKotlinClass(PartnerQuoteItem.class), previewInfoItem.toPartnerRecycleItem());
        }
        dataView.showResult(Reflection.getOrCreateKotlinClass(EateryInfoItem.class), previewInfoItem.toEateryInfoRecycleItem());
        if (previewInfoItem.getFreeShippingMilestone() > 0) {
            dataView.showList(Reflection.getOrCreateKotlinClass(FreeShipPromotionItem.class), previewInfoItem.toFreeShipPromotionRecycleItem(presenter.shippingDivider));
        }
        // Only one of the same-price and code-promotion sections is shown. A positive similar
        // price wins; otherwise a promotion item, if present, is shown. The final flag is true
        // only when a promotion of the matching type is being previewed.
        if (previewInfoItem.getSimilarPrice() > 0) {
            dataView.showList(Reflection.getOrCreateKotlinClass(SamePricePromotionItem.class), previewInfoItem.toSamePricePromotionRecycleItem(presenter.similarDivider, isPromotion && adsPromotion.getType() == PromotionCreateType.PROMOTION_CAMPAIGN));
        } else {
            PreviewInfoItem.PromotionItem promotionItem = previewInfoItem.getPromotionItem();
            if (promotionItem != null) {
                dataView.showList(Reflection.getOrCreateKotlinClass(PromotionItemBinder.class), previewInfoItem.toCodePromotionRecycleItem(presenter.similarDivider, promotionItem, isPromotion && adsPromotion.getType() == PromotionCreateType.PROMOTION));
            }
        }
        dataView.showList(Reflection.getOrCreateKotlinClass(QuoteOrderGroupDelegate.class), previewInfoItem.toOrderGroupRecycleItem(presenter.shippingDivider));
        // The dish-group tabs and the dish header list are added together, and only when at least
        // one group name exists.
        if (!previewInfoItem.getGroupNameDishes().isEmpty()) {
            dataView.showResult(Reflection.getOrCreateKotlinClass(TabGroupAdapter.class), previewInfoItem.toDishGroupRecycleItem());
            dataView.showList(Reflection.getOrCreateKotlinClass(QuoteHeaderItem.class), previewInfoItem.toHeaderAndDishItemsRecycleItem());
        }
    }

    public final EateryUseCase getService() {
        return this.service.getValue();
    }


}
