/*
 * Renders one promotion campaign as a list row. createViewHolder inflates the campaign item
 * binding, and bindViewHolder fills it from the eatery, the promotion and the display mode. The
 * button state comes from PromotionButtonStyler.getCampaignButtonState, which is read once while
 * binding and again on every tap, so a click acts on the promotion's state at the moment of the
 * tap. Most taps are forwarded to the FragmentCallbacks listener; the claim state instead copies a
 * link built from the eatery to the clipboard. Two eatery flags pick the condition icons, and
 * together with an active status they decide whether the buy-ads button appears.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.ModeType;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.SimpleGroupDishModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PromotionCampaignDelegate extends AdapterItem<AdsUpViewHolder> {
    public final EaterySojuModel eatery;
    public final PromotionCampaignModel promotion;
    /**
     * Receives the accept, share, apply, redeem and buy-ads actions triggered from this row.
     */
    public final FragmentCallbacks listener;
    /**
     * Compared only with ModeType.CARD, which decides whether the card layout is visible.
     */
    public final ModeType mode;

    public PromotionCampaignDelegate(EaterySojuModel eatery, PromotionCampaignModel promotion, FragmentCallbacks listener, ModeType mode) {
        // All four arguments are required, so a null one fails at construction rather than later
        // during binding.
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.eatery = eatery;
        this.promotion = promotion;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public AdsUpViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // Inflated with no parent and with attachToParent set to false, so the root view is
        // returned unattached.
        CampaignItemBinding viewHolderBinding = CampaignItemBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(viewHolderBinding, "context.viewHolderBinding(ItemSinglePromotionCampaignBinding::inflate)");
        return new AdsUpViewHolder(viewHolderBinding);
    }

    @Override
    public void bindViewHolder(AdsUpViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Each binder reads this delegate's fields and writes its own group of views;
        // bindStatusButton and bindClickListeners both work on the status button.
        CampaignItemBinding binding = viewHolder.getBinding();
        this.bindTitle(binding);
        this.bindStatus(binding);
        this.bindDishes(binding);
        this.bindNotBothCondition(binding);
        this.bindTime(binding);
        this.bindPayLaterConditions(binding);
        this.bindStatusButton(binding);
        this.bindClickListeners(binding);
        this.bindBuyAdsButton(binding);
        this.bindCardLayout(binding);
    }

    public final void bindTitle(CampaignItemBinding binding) {
        // The template's "%s" is replaced by the promotion value, formatted by CurrencyFormatter
        // and followed by " đ"; colour and bold are set through SpanBuilder, and apply writes them
        // into text before it is shown.
        SpannableStringBuilder text = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_campaign_details_title));
        SpanBuilder spanBuilder = SpanBuilder.from(text);
        spanBuilder.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.promotion.getValue()), " đ"));
        spanBuilder.color(ResourceUtils2.getColor(R.color.black_33));
        spanBuilder.font(SpanAlignment.BOLD);
        spanBuilder.apply();
        binding.tvTitle.setText(text);
    }

    public final void bindStatus(CampaignItemBinding binding) {
        // Only "coming" and "active" get their own label and background; any other status, null
        // included, is shown as expired.
        if (Intrinsics.areEqual(this.promotion.getStatus(), "coming")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_coming));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_cb_radius_10);
        } else if (Intrinsics.areEqual(this.promotion.getStatus(), "active")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_active));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_f5_radius_10);
        } else {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_expired));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_9c_radius_10);
        }

    }

    public final void bindTime(CampaignItemBinding binding) {
        // Both ends of the active period are shown as dates only, inside the campaign time
        // template.
        binding.tvTime.setText(ResourceUtils2.getFormattedString(R.string.item_promotion_campaign_time, DateUtils.formatDateOnly(this.promotion.getActiveFrom()), DateUtils.formatDateOnly(this.promotion.getActiveTo())));
    }

    public final void bindDishes(CampaignItemBinding binding) {
        // With no group dishes, both dish views are hidden; otherwise they are shown and filled
        // with one bullet line per group.
        if (!this.promotion.getGroupDishes().isEmpty()) {
            android.widget.TextView textView = binding.tvTitleDishesApply;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitleDishesApply");
            ViewUtils.show(textView);
            textView = binding.tvDishesApply;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDishesApply");
            ViewUtils.show(textView);
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            Iterable groupDishes = this.promotion.getGroupDishes();
            int index = 0;

            for (Object item : groupDishes) {
                // The index can only go negative after int overflow, and in that case
                // throwIndexOverflow is called.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                SimpleGroupDishModel group = (SimpleGroupDishModel) item;
                // Only the first entry has no leading newline, so the groups "Rice" and "Noodle"
                // produce "• Rice\n• Noodle".
                if (index == 0) {
                    builder.append(Intrinsics.stringPlus("• ", StringUtils.trim(group.getName()).toString()));
                } else {
                    builder.append(Intrinsics.stringPlus("\n• ", StringUtils.trim(group.getName()).toString()));
                }
                ++index;
            }

            binding.tvDishesApply.setText(builder);
        } else {
            android.widget.TextView textView = binding.tvTitleDishesApply;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitleDishesApply");
            ViewUtils.hide(textView);
            textView = binding.tvDishesApply;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDishesApply");
            ViewUtils.hide(textView);
        }

    }

    public final void bindNotBothCondition(CampaignItemBinding binding) {
        // The text is the same bulleted condition every time; it depends on neither the promotion
        // nor the eatery.
        binding.tvConditionNotBoth.setText(Intrinsics.stringPlus("• ", ResourceUtils2.getString(R.string.item_promotion_campaign_details_condition_not_both_promotion)));
    }

    public final void bindPayLaterConditions(CampaignItemBinding binding) {
        // Two independent checks: getStatusModeReceiverMoney picks the check or error icon for the
        // pay-later line, and isNiceRaw does the same for the considerate line.
        if (this.eatery.getStatusModeReceiverMoney()) {
            PromotionButtonStyler styler = PromotionButtonStyler.instance;
            TextViewEx payLaterView = binding.tvConditionPayLater;
            Intrinsics.checkNotNullExpressionValue(payLaterView, "tvConditionPayLater");
            styler.applyCodeCheckIcon(payLaterView);
        } else {
            PromotionButtonStyler styler = PromotionButtonStyler.instance;
            TextViewEx payLaterView = binding.tvConditionPayLater;
            Intrinsics.checkNotNullExpressionValue(payLaterView, "tvConditionPayLater");
            styler.applyCodeErrorIcon(payLaterView);
        }

        if (this.eatery.isNiceRaw()) {
            PromotionButtonStyler styler = PromotionButtonStyler.instance;
            TextViewEx considerateView = binding.tvConditionConsiderate;
            Intrinsics.checkNotNullExpressionValue(considerateView, "tvConditionConsiderate");
            styler.applyCampaignCheckIcon(considerateView);
        } else {
            PromotionButtonStyler styler = PromotionButtonStyler.instance;
            TextViewEx considerateView = binding.tvConditionConsiderate;
            Intrinsics.checkNotNullExpressionValue(considerateView, "tvConditionConsiderate");
            styler.applyCampaignErrorIcon(considerateView);
        }

    }

    public final void bindStatusButton(CampaignItemBinding binding) {
        PromotionButtonStyler styler = PromotionButtonStyler.instance;
        // States 1, 3, 5 and 7 each show their own button and enable it, state 0 hides the status
        // button, and any other state leaves these views unchanged.
        switch (styler.getCampaignButtonState(this.promotion)) {
            case 1:
                styler.showCopyButton(binding);
                styler.enableButton(binding);
                break;
            case 3:
                styler.showClaimRedeemButton(binding);
                styler.enableButton(binding);
                break;
            case 5:
                styler.showAcceptNowButton(binding);
                styler.enableButton(binding);
                break;
            case 7:
                styler.showAcceptReNowButton(binding);
                styler.enableButton(binding);
                break;
            case 0:
                RelativeLayout statusButton = binding.rltBtnStatus;
                Intrinsics.checkNotNullExpressionValue(statusButton, "rltBtnStatus");
                ViewUtils.hide(statusButton);
                break;
        }

    }

    public final void bindClickListeners(CampaignItemBinding binding) {
        // The state is read again at click time rather than reused from binding.
        ViewUtils.setOnClick(binding.rltBtnStatus, () -> {
            PromotionButtonStyler styler = PromotionButtonStyler.instance;
            int state = styler.getCampaignButtonState(this.promotion);
            // Branches by state: 3 restyles the claim button and copies a link, 4 and 7 call
            // shareLink, 5 calls showSuccessAccept, and any other state does nothing.
            if (state != 3) {
                if (state != 4) {
                    if (state == 5) {
                        this.listener.showSuccessAccept(this.promotion);
                        return Unit.INSTANCE;
                    }
                    if (state != 7) {
                        return Unit.INSTANCE;
                    }
                }
                this.listener.shareLink(this.promotion);
            } else {
                styler.showClaimRedeemButton(binding);
                styler.enableButton(binding);
                Context context = ResourceUtils2.getContext();
                CharSequence username = this.eatery.getUsername();
                // Link by username when the eatery has one, otherwise by its slug
                ClipboardHelper.copyToClipboard(context, username != null && username.length() != 0
                        ? Intrinsics.stringPlus(ResourceUtils2.getString(R.string.loship_link), this.eatery.getUsername())
                        : ResourceUtils2.getString(R.string.loship_link) + "b/" + this.eatery.getSlug());
            }
            return Unit.INSTANCE;
        });
        // Apply-now and the detail area forward to the listener whatever the button state is.
        ViewUtils.setOnClick(binding.tvApplyNow, () -> {
            this.listener.applyNow(this.promotion);
            return Unit.INSTANCE;
        });
        ViewUtils.setOnClick(binding.rltContainDetail, () -> {
            this.listener.showSuccessRedeem(this.promotion);
            return Unit.INSTANCE;
        });
    }

    public final void bindBuyAdsButton(CampaignItemBinding binding) {
        // Shown only for an active promotion whose eatery passes both checks used for the
        // condition icons; otherwise the button is hidden and no click handler is set here.
        if (Intrinsics.areEqual(this.promotion.getStatus(), "active") && this.eatery.getStatusModeReceiverMoney() && this.eatery.isNiceRaw()) {
            TextViewEx buyAdsButton = binding.tvBuyAdsPromotion;
            Intrinsics.checkNotNullExpressionValue(buyAdsButton, "");
            ViewUtils.show(buyAdsButton);
            ViewUtils.setOnClick(buyAdsButton, () -> {
                // The promotion is converted with toAdsPromotion before it is passed to
                // showPopupBuyAds.
                this.listener.showPopupBuyAds(AdsPromotionMapperKt.toAdsPromotion(this.promotion));
                return Unit.INSTANCE;
            });
        } else {
            TextViewEx buyAdsButton = binding.tvBuyAdsPromotion;
            Intrinsics.checkNotNullExpressionValue(buyAdsButton, "tvBuyAdsPromotion");
            ViewUtils.hide(buyAdsButton);
        }

    }

    public final void bindCardLayout(CampaignItemBinding binding) {
        LinearLayout cardLayout = binding.llCard;
        Intrinsics.checkNotNullExpressionValue(cardLayout, "binding.llCard");
        // Visible only in CARD mode and hidden for every other ModeType.
        ViewUtils.setVisible(cardLayout, this.mode == ModeType.CARD, 0, 2, null);
    }
}
