/*
 * Adapter item that draws the detail card of one promotion campaign for an eatery.
 * createViewHolder inflates the card's binding, and bindViewHolder fills it by running a fixed
 * series of binders, each reading the promotion and the eatery and setting one area of the card.
 * Click handlers attached during binding report delete, accept, view and buy-ads actions to the
 * FragmentCallbacks listener. One button state copies the eatery's link to the clipboard instead.
 * The two eatery flags shown as condition icons also decide whether the buy button appears.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.SimpleGroupDishModel;

public final class PromotionCampaignItem extends AdapterItem<PromotionCampaignViewHolder> {
    public final EaterySojuModel eatery;
    public final PromotionCampaignModel promotion;
    public final FragmentCallbacks listener;

    public PromotionCampaignItem(EaterySojuModel eatery, PromotionCampaignModel promotion, FragmentCallbacks listener) {
        this.eatery = eatery;
        this.promotion = promotion;
        this.listener = listener;
    }

    @Override
    public PromotionCampaignViewHolder createViewHolder(Context context) {
        // No parent is passed and attachToParent is false, so the root view is not attached here.
        PromotionCampaignDetailBinding binding = PromotionCampaignDetailBinding.inflate(LayoutInflater.from(context), null, false);

        return new PromotionCampaignViewHolder(binding);
    }

    @Override
    public void bindViewHolder(PromotionCampaignViewHolder holder) {
        // Each binder sets both its shown and its hidden outcome, so a reused holder keeps nothing
        // from a previous item. The exception is bindStatusActions, whose unmatched states leave
        // the button untouched.
        PromotionCampaignDetailBinding binding = holder.getBinding();
        bindTitle(binding);
        bindStatusBadge(binding);
        bindDishes(binding);
        bindNotBothCondition(binding);
        bindTime(binding);
        bindConditions(binding);
        bindStatusActions(binding);
        bindNavigationActions(binding);
        bindBuyButton(binding);
    }

    /**
     * The text is the title string followed by the promotion value as CurrencyFormatter prints it,
     * plus " đ". tvValue receives builder, the same object SpanBuilder was created from.
     */
    public final void bindTitle(PromotionCampaignDetailBinding binding) {
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_campaign_details_title));
        SpanBuilder spanBuilder = SpanBuilder.of(builder);
        spanBuilder.appendFormat("%s", CurrencyFormatter.formatNumber(promotion.getValue()) + " \u0111");
        spanBuilder.setForegroundColor(ResourceUtils2.getColor(R.color.black_33));
        spanBuilder.setTypeface(KeyboardUtils.INSTANCE.getFont(ResourceUtils2.getContext()));
        spanBuilder.build();
        binding.tvValue.setText(builder);
    }

    public final void bindStatusBadge(PromotionCampaignDetailBinding binding) {
        // Only "coming" and "active" have their own text and background. Any other status,
        // including null, is shown as expired in gray.
        String status = promotion.getStatus();
        if ("coming".equals(status)) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_coming));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_cb_radius_10);
        } else if ("active".equals(status)) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_active));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_f5_radius_10);
        } else {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_expired));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_9c_radius_10);
        }
    }

    public final void bindTime(PromotionCampaignDetailBinding binding) {
        // Both ends of the active period are reduced to dates only and put into the time template.
        binding.tvTime.setText(ResourceUtils2.getFormattedString(
                R.string.item_promotion_campaign_time,
                DateUtils.formatDateOnly(promotion.getActiveFrom()),
                DateUtils.formatDateOnly(promotion.getActiveTo())
        ));
    }

    public final void bindNotBothCondition(PromotionCampaignDetailBinding binding) {
        binding.tvUseCondition.setText(
                "\u2022 " + ResourceUtils2.getString(R.string.item_promotion_campaign_details_condition_not_both_promotion)
        );
    }

    public final void bindConditions(PromotionCampaignDetailBinding binding) {
        // Each condition gets a check icon when met and an error icon otherwise. The
        // money-receiving mode drives tvConditionPayLater, and isNiceRaw drives
        // tvConditionConsiderate.
        if (eatery.getStatusModeReceiverMoney()) {
            PromotionButtonStyler.INSTANCE.applyCodeCheckIcon(binding.tvConditionPayLater);
        } else {
            PromotionButtonStyler.INSTANCE.applyCodeErrorIcon(binding.tvConditionPayLater);
        }

        if (eatery.isNiceRaw()) {
            PromotionButtonStyler.INSTANCE.applyCampaignCheckIcon(binding.tvConditionConsiderate);
        } else {
            PromotionButtonStyler.INSTANCE.applyCampaignErrorIcon(binding.tvConditionConsiderate);
        }
    }

    public final void bindDishes(PromotionCampaignDetailBinding binding) {
        // With no group dishes, the header and the list are both hidden. Otherwise each trimmed
        // name becomes a bullet, and every bullet after the first starts on a new line. For
        // example, " A " and "B" give "• A\n• B".
        if (promotion.getGroupDishes().isEmpty()) {
            ViewUtils.hide(binding.tvTitleDishesApply);
            ViewUtils.hide(binding.tvDishesApply);
        } else {
            ViewUtils.show(binding.tvTitleDishesApply);
            ViewUtils.show(binding.tvDishesApply);
            SpannableStringBuilder dishes = new SpannableStringBuilder("");
            int index = 0;
            for (SimpleGroupDishModel dish : promotion.getGroupDishes()) {
                if (index == 0) {
                    dishes.append("\u2022 " + StringsKt.trim(dish.getName()).toString());
                } else {
                    dishes.append("\n\u2022 " + StringsKt.trim(dish.getName()).toString());
                }
                index++;
            }
            binding.tvDishesApply.setText(dishes);
        }
    }

    public final void bindStatusActions(PromotionCampaignDetailBinding binding) {
        // States 1, 3, 4, 5 and 7 each show and enable one button, and state 0 hides it. Any other
        // state leaves the button as it was.
        switch (PromotionButtonStyler.INSTANCE.getCampaignButtonState(promotion)) {
            case 0:
                // This state has no action button
                ViewUtils.hide(binding.rltBtnStatus);
                break;

            case 1:
                PromotionButtonStyler.INSTANCE.showClaimRedeemButton(binding);
                PromotionButtonStyler.INSTANCE.enableButton(binding);
                break;

            case 3:
                PromotionButtonStyler.INSTANCE.showCopyButton(binding);
                PromotionButtonStyler.INSTANCE.enableButton(binding);
                break;

            case 5:
                PromotionButtonStyler.INSTANCE.showAcceptNowButton(binding);
                PromotionButtonStyler.INSTANCE.enableButton(binding);
                break;

            // States 4 and 7 share the view-promotion button, and the click handler below treats
            // them the same way.
            case 4:
            case 7:
                PromotionButtonStyler.INSTANCE.showViewPromotionButton(binding);
                PromotionButtonStyler.INSTANCE.enableButton(binding);
                break;

            default:
                // Do Nothing
                break;
        }
    }

    public final void bindBuyButton(PromotionCampaignDetailBinding binding) {
        // The button appears only when the promotion is active and both conditions from
        // bindConditions are met. Otherwise it is hidden, so a reused holder drops it.
        if ("active".equals(promotion.getStatus()) && eatery.getStatusModeReceiverMoney() && eatery.isNiceRaw()) {
            ViewUtils.show(binding.tvBuyAdsPromotion);

            ViewUtils.setOnClick(binding.tvBuyAdsPromotion, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The promotion is converted with toAdsPromotion before it reaches the
                    // listener.
                    listener.onBuyAdsPromotion(
                            AdsPromotionMapperKt.toAdsPromotion(promotion)
                    );
                    return Unit.INSTANCE;
                }
            });
        } else {
            ViewUtils.hide(binding.tvBuyAdsPromotion);
        }
    }

    public final void bindNavigationActions(PromotionCampaignDetailBinding binding) {
        // The state is read again on every click rather than at bind time, so the action follows
        // the promotion's state at the moment of the tap.
        ViewUtils.setOnClick(binding.rltBtnStatus, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                switch (PromotionButtonStyler.INSTANCE.getCampaignButtonState(promotion)) {
                    case 5:
                        listener.onAcceptPromotion(promotion);
                        break;

                    case 4:
                    case 7:
                        listener.onViewPromotion(promotion);
                        break;

                    // The copy style is applied again before copying. With a null or empty
                    // username, the copied link is the base link plus "b/" and the slug. Otherwise
                    // it is the base link plus the username.
                    case 3:
                        PromotionButtonStyler.INSTANCE.showCopyButton(binding);
                        PromotionButtonStyler.INSTANCE.enableButton(binding);
                        String username = eatery.getUsername();
                        ClipboardHelper.copyToClipboard(ResourceUtils2.getContext(), username == null || username.length() == 0
                                ? ResourceUtils2.getString(R.string.loship_link) + "b/" + eatery.getSlug()
                                : ResourceUtils2.getString(R.string.loship_link) + eatery.getUsername());
                        break;

                    default:
                        // Do Nothing
                        break;

                }
                return Unit.INSTANCE;
            }
        });
        // Delete is wired whatever the status is.
        ViewUtils.setOnClick(binding.tvDelete, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onDeletePromotion(promotion);
                return Unit.INSTANCE;
            }
        });
    }
}
