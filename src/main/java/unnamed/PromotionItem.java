/*
 * Binds a horizontal promotion card: avatar, name, distance, padding, an ad tag and either a
 * promoted or an unpromoted label. When the card is promoted and has a promotion, the label is
 * filled by promotion type and a tap on the card passes the promotion to onSeeDetail; in every
 * other case the tap is set to a no-op action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PromotionItem extends AdapterItem<PromotionHolder> {

    public final String avatarUrl;

    public final String displayName;

    public final String distance;

    public final boolean isPromoted;

    public final boolean showPadding;

    public final ValueCallback<AdsPromotion, Unit> onSeeDetail;

    public final AdsPromotion promotion;

    public PromotionItem(
        String avatar,
        String name,
        String distance,
        boolean isPromoted,
        boolean showPadding,
        ValueCallback<? super AdsPromotion, Unit> onSeeDetail,
        AdsPromotion promotion
    ) {
        this.avatarUrl = avatar;
        this.displayName = name;
        this.distance = distance;
        this.isPromoted = isPromoted;
        this.showPadding = showPadding;
        // The callback is narrowed from a consumer of any supertype of AdsPromotion to one of
        // AdsPromotion; it is only invoked with AdsPromotion values, so the unchecked cast holds.
        this.onSeeDetail = (ValueCallback<AdsPromotion, Unit>) onSeeDetail;
        this.promotion = promotion;
    }

    @Override
    public void bindViewHolder(PromotionHolder viewHolder) {
        ItemPreviewPromotionHorizontalBinding binding = viewHolder.getBinding();
        // avatarUrl must be non-null. An empty URL skips loading and clears the image view.
        if (avatarUrl.length() > 0) {
            ImageLoader.loadImageWithErrorLog(
                avatarUrl,
                binding.ivAvatar,
                R.drawable.img_lo_placeholder_top_radius
            );
        } else {
            binding.ivAvatar.setImageDrawable(null);
        }
        View viewPadding = binding.viewPadding;
        // The padding view follows showPadding and the ad tag follows isPromoted.
        ViewUtils.setVisible(viewPadding, showPadding, 0, 2, null);
        binding.tvName.setText(displayName);
        binding.tvDistance.setText(distance);

        TextViewEx tvQc = binding.tvQc;
        ViewUtils.setVisible(tvQc, isPromoted, 0, 2, null);

        if (isPromoted) {
            TextViewEx tvPromoted = binding.tvPromoted;
            ViewUtils.show(tvPromoted);

            TextViewEx tvUnPromoted = binding.tvUnPromoted;
            ViewUtils.hide(tvUnPromoted);

            if (promotion != null) {
                // Local Function0 that, on click, reads onSeeDetail through the static accessor
                // and calls it with this item's promotion.
                class SeeDetailAction extends Lambda<Unit> implements Function0<Unit> {
                    SeeDetailAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        seeDetail();
                        return Unit.INSTANCE;
                    }
                    public final void seeDetail() {
                        getOnSeeDetail(PromotionItem.this).invoke(promotion);
                    }
                }

                ViewUtils.setOnClick(binding.getRoot(), new SeeDetailAction());
                PromotionCreateType type = promotion.getType();
                switch (type) {
                    case PROMOTION:
                        // Direct promotions show the formatted value followed by "%" for the
                        // percent type or "đ" otherwise; a value of 20 as percent gives the
                        // promotion_info text for 20 with "%" appended.
                        binding.tvPromoted.setText(Intrinsics.stringPlus(
                            ResourceUtils2.getFormattedString(
                                R.string.promotion_info,
                                CurrencyFormatter.formatNumber(promotion.getPromotion().getValue())
                            ), promotion.getPromotion().getPromotionType() == PromotionType.PERCENT ? "%" : "đ"
                        ));
                        break;
                    case PROMOTION_CAMPAIGN:
                        // Campaigns use the thousands formatter with their own string resource; a
                        // type matched by neither case leaves the label text as it was.
                        binding.tvPromoted.setText(
                            ResourceUtils2.getFormattedString(R.string.item_promotion_campaign_details_title,
                            CurrencyFormatter.formatThousands(promotion.getPromotionCampaign().getValue()))
                        );
                        break;
                }
            } else {
                // Without a promotion the label is cleared and the tap set to a no-op, so a
                // recycled card keeps no earlier click or text.
                ViewUtils.setOnClick(binding.getRoot(), PromotionNoOpAction.INSTANCE);
                binding.tvPromoted.setText("");
            }
        } else {
            // Unpromoted cards reset the tap to the no-op action and swap to the unpromoted label.
            ViewUtils.setOnClick(binding.getRoot(), PromotionNoOpAction.INSTANCE);

            TextViewEx tvPromoted = binding.tvPromoted;
            ViewUtils.hide(tvPromoted);

            TextViewEx tvUnPromoted = binding.tvUnPromoted;
            ViewUtils.show(tvUnPromoted);
        }
    }

    @Override
    public PromotionHolder createViewHolder(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; the holder keeps the binding for bindViewHolder.
        ItemPreviewPromotionHorizontalBinding binding = ItemPreviewPromotionHorizontalBinding.inflate(layoutInflater, null, false);
        return new PromotionHolder(binding);
    }

    /**
     * Static accessor the local click action uses to read this item's callback.
     */
    public static final ValueCallback getOnSeeDetail(PromotionItem item) {
        return item.onSeeDetail;
    }
}
