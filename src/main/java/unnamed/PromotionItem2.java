/*
 * Adapter item that renders one promotion for an eatery as either a list row or a card, and routes
 * taps to a FragmentCallbacks listener. bindViewHolder runs a fixed series of helpers against the
 * view binding; each reads the promotion, the eatery or the mode and sets text, spans, icons or
 * visibility of its part of the row. The action button's look and its tap behavior both come from
 * PromotionButtonStyler.getPromotionButtonState, whose numeric result is switched on in
 * bindStatusButton and again, at tap time, in bindClickListeners, so the two switches must agree
 * on what each number means.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.ModeType;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PromotionItem2 extends AdapterItem<PromotionViewHolder4> {
    public final EaterySojuModel eatery;
    /**
     * Receives each user action raised from this row except copying a code, which the item handles
     * itself.
     */
    public final FragmentCallbacks listener;
    /**
     * Chooses which content view is visible; see bindModeVisibility.
     */
    public final ModeType mode;
    public final PromotionModel promotion;

    /**
     * All four arguments are required; a null throws before any field is set.
     */
    public PromotionItem2(EaterySojuModel eatery, PromotionModel promotion, FragmentCallbacks listener, ModeType mode) {
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.eatery = eatery;
        this.promotion = promotion;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Fills the period template with bold, coloured start and end dates; a null or empty date
     * counts as absent and its placeholder is not filled.
     */
    public final void bindActivePeriod(ItemSinglePromotionBinding binding) {
        boolean fromEmpty;
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_time));
        if (this.promotion.getActiveFrom() != null) {
            if (this.promotion.getActiveFrom().length() != 0) {
                fromEmpty = false;
            } else {
                fromEmpty = true;
            }
        } else {
            fromEmpty = true;
        }
        if (!fromEmpty) {
            SpanBuilder fromSpan = SpanBuilder.of(builder);
            fromSpan.replace("%s", DateUtils.formatDateOnly(this.promotion.getActiveFrom()));
            fromSpan.font(SpanAlignment.BOLD);
            fromSpan.color(ResourceUtils2.getColor(R.color.black_33));
            fromSpan.apply();
        }
        boolean toEmpty;
        if (this.promotion.getActiveTo() != null) {
            if (this.promotion.getActiveTo().length() != 0) {
                toEmpty = false;
            } else {
                toEmpty = true;
            }
        } else {
            toEmpty = true;
        }
        if (!toEmpty) {
            // The end date is styled in its own small builder first so its bold and colour spans
            // travel with it when it is spliced into the template.
            SpannableStringBuilder toValue = new SpannableStringBuilder("%s");
            SpanBuilder toSpan = SpanBuilder.of(toValue);
            toSpan.replace("%s", DateUtils.formatDateOnly(this.promotion.getActiveTo()));
            toSpan.font(SpanAlignment.BOLD);
            toSpan.color(ResourceUtils2.getColor(R.color.black_33));
            toSpan.apply();
            // The end date is meant for the second %s even when no start date was written: e.g. in
            // "a %s b %s" with no start date the first %s is at 2, the search restarts at 4 and
            // finds 7. When a start date was written, the first %s still present is used as is; if
            // none is found the end date is dropped.
            int at = builder.toString().indexOf("%s");
            if (fromEmpty && at >= 0) {
                at = builder.toString().indexOf("%s", at + 2);
            }
            if (at >= 0) {
                builder.replace(at, at + 2, toValue);
            }
        }
        binding.tvTime.setText(builder);
    }

    public final void bindBuyAdsButton(ItemSinglePromotionBinding binding) {
        PromotionModel promotion = this.promotion;
        // && binds tighter than ||: an editable, non-claimable, active promotion shows the button
        // whatever the eatery's flags, while a claimable one must be active and claimed and the
        // eatery must also pass isNiceRaw and getStatusModeReceiverMoney.
        if (promotion.isEateryManagerEditable() && !promotion.isMerchantClaimable() && Intrinsics.areEqual(promotion.getStatus(), "active") ||
            (promotion.isMerchantClaimable() && Intrinsics.areEqual(promotion.getStatus(), "active") &&
                promotion.isClaimed()) && this.eatery.isNiceRaw() && this.eatery.getStatusModeReceiverMoney()) {

            TextViewEx buyAds = binding.tvBuyAdsPromotion;
            Intrinsics.checkNotNullExpressionValue(buyAds, "");
            ViewUtils.show(buyAds);
            final class AdsPromotionClick extends Lambda<Unit> implements Function0<Unit> {
                AdsPromotionClick() {
                    super(0);
                }

                private final void handleClick() {
                    // The promotion is converted to an ads promotion only when tapped, not at bind
                    // time.
                    listener.onBuyAdsPromotion(AdsPromotionMapperKt.toAdsPromotion(promotion));
                }

                @Override
                public Unit invoke() {
                    handleClick();
                    return Unit.INSTANCE;
                }
            }


            ViewUtils.onClick(buyAds, new AdsPromotionClick());
        } else {
            // Hidden explicitly so a reused holder doesn't keep a button shown for an earlier
            // promotion.
            TextViewEx buyAds = binding.tvBuyAdsPromotion;
            Intrinsics.checkNotNullExpressionValue(buyAds, "binding.tvBuyAdsPromotion");
            ViewUtils.hide(buyAds);
        }
    }

    /**
     * Installs the row's four tap handlers; each captures this item's promotion, eatery and
     * listener.
     */
    public final void bindClickListeners(ItemSinglePromotionBinding binding) {
        View view = binding.rltBtnStatus;

        final class ActionClick extends Lambda<Unit> implements Function0<Unit> {
            ActionClick() {
                super(0);
            }

            private final void handleClick() {
                // The state is recomputed on every tap rather than taken from bind time, so it
                // reflects the promotion and eatery as they are when tapped; states 0 and 2, and
                // any unlisted value, do nothing.
                switch (PromotionButtonStyler.INSTANCE.getPromotionButtonState(promotion, eatery)) {
                    case 1:
                        listener.onClaimPromotion(promotion.getId());
                        return;
                    case 3:
                        // A copy tap redraws the copy button as enabled and puts the promotion's
                        // code on the clipboard; no listener call is made.
                        PromotionButtonStyler instance = PromotionButtonStyler.INSTANCE;
                        instance.showCopyButton(binding);
                        instance.enableButton(binding);
                        ClipboardHelper.copyToClipboard(ResourceUtils2.getContext(), promotion.getCode());
                        return;
                    case 4:
                    // States 4 and 7 show different buttons in bindStatusButton but both open
                    // editing.
                    case 7:
                        listener.onEditPromotion(promotion);
                        return;
                    case 5:
                        listener.onAcceptPromotion(promotion);
                        return;
                    case 6:
                        FragmentCallbacks fragmentCallBacks = listener;
                        String code = promotion.getCode();
                        // The code must be non-null here; a null throws when the tap happens.
                        Intrinsics.checkNotNullExpressionValue(code, "promotion.code");

                        fragmentCallBacks.onShowClaimedCode(code, promotion.getId());
                        return;
                    default:
                        return;
                }
            }

            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.onClick(view, new ActionClick());


        final class ReceiveClick extends Lambda<Unit> implements Function0<Unit> {
            ReceiveClick() {
                super(0);
            }

            private final void handleClick() {
                listener.onDeletePromotion(promotion);
            }

            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.onClick(binding.tvDelete, new ReceiveClick());


        final class ShareClick extends Lambda<Unit> implements Function0<Unit> {
            ShareClick() {
                super(0);
            }

            private final void handleClick() {
                listener.onCommissionFreeHelp();
            }

            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
        }
        // The help icon is visible only for commission-free promotions; see bindCommissionFree.
        ViewUtils.onClick(binding.ivHelp, new ShareClick());

        final class DetailClick extends Lambda<Unit> implements Function0<Unit> {
            DetailClick() {
                super(0);
            }

            private final void handleClick() {
                listener.onPromotionDetail(promotion);
            }

            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.onClick(binding.viewDetail, new DetailClick());
    }

    /**
     * The commission-free label and its help icon share one condition, so they appear and
     * disappear together.
     */
    public final void bindCommissionFree(ItemSinglePromotionBinding binding) {
        TextViewEx commissionFree = binding.tvCommissionFree;
        Intrinsics.checkNotNullExpressionValue(commissionFree, "tvCommissionFree");
        ViewUtils.visibleIf(commissionFree, this.promotion.isCommissionFree(), 0, 2, null);
        AppCompatImageView help = binding.ivHelp;
        Intrinsics.checkNotNullExpressionValue(help, "ivHelp");
        ViewUtils.visibleIf(help, this.promotion.isCommissionFree(), 0, 2, null);
    }

    /**
     * The three condition views appear only for claimable promotions, yet the two condition icons
     * are chosen from the eatery's flags on every bind, even while those views are hidden.
     */
    public final void bindConditions(ItemSinglePromotionBinding binding) {
        TextViewEx titleCondition = binding.tvTitleCondition;
        Intrinsics.checkNotNullExpressionValue(titleCondition, "tvTitleCondition");
        ViewUtils.visibleIf(titleCondition, this.promotion.isMerchantClaimable(), 0, 2, null);

        TextViewEx payLater = binding.tvConditionPayLater;
        Intrinsics.checkNotNullExpressionValue(payLater, "tvConditionPayLater");
        ViewUtils.visibleIf(payLater, this.promotion.isMerchantClaimable(), 0, 2, null);
        TextViewEx considerate = binding.tvConditionConsiderate;
        Intrinsics.checkNotNullExpressionValue(considerate, "tvConditionConsiderate");
        ViewUtils.visibleIf(considerate, this.promotion.isMerchantClaimable(), 0, 2, null);
        // tvConditionPayLater gets a check icon when getStatusModeReceiverMoney is true and an
        // error icon otherwise; tvConditionConsiderate does the same with isNiceRaw.
        if (this.eatery.getStatusModeReceiverMoney()) {
            PromotionButtonStyler styler = PromotionButtonStyler.INSTANCE;
            TextViewEx payLaterCheck = binding.tvConditionPayLater;
            Intrinsics.checkNotNullExpressionValue(payLaterCheck, "tvConditionPayLater");
            styler.applyCodeCheckIcon(payLaterCheck);
        } else {
            PromotionButtonStyler styler = PromotionButtonStyler.INSTANCE;
            TextViewEx payLaterError = binding.tvConditionPayLater;
            Intrinsics.checkNotNullExpressionValue(payLaterError, "tvConditionPayLater");
            styler.applyCodeErrorIcon(payLaterError);
        }
        if (this.eatery.isNiceRaw()) {
            PromotionButtonStyler styler = PromotionButtonStyler.INSTANCE;
            TextViewEx considerateCheck = binding.tvConditionConsiderate;
            Intrinsics.checkNotNullExpressionValue(considerateCheck, "tvConditionConsiderate");
            styler.applyCampaignCheckIcon(considerateCheck);
            return;
        }
        PromotionButtonStyler styler = PromotionButtonStyler.INSTANCE;
        TextViewEx considerateError = binding.tvConditionConsiderate;
        Intrinsics.checkNotNullExpressionValue(considerateError, "tvConditionConsiderate");
        styler.applyCampaignErrorIcon(considerateError);
    }

    public final void bindDelete(ItemSinglePromotionBinding binding) {
        TextViewEx delete = binding.tvDelete;
        Intrinsics.checkNotNullExpressionValue(delete, "binding.tvDelete");
        // Deleting is offered only for manager-editable promotions that are not
        // merchant-claimable.
        ViewUtils.visibleIf(delete, this.promotion.isEateryManagerEditable() && !this.promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindGiftBox(ItemSinglePromotionBinding binding) {
        AppCompatImageView giftBox = binding.ivGiftBox;
        Intrinsics.checkNotNullExpressionValue(giftBox, "binding.ivGiftBox");
        ViewUtils.visibleIf(giftBox, this.promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindModeVisibility(ItemSinglePromotionBinding binding) {
        TextViewEx contentModeList = binding.tvContentModeList;
        Intrinsics.checkNotNullExpressionValue(contentModeList, "tvContentModeList");
        // LIST shows only the text row and CARD only the card; any other mode hides both.
        ViewUtils.visibleIf(contentModeList, this.mode == ModeType.LIST, 0, 2, null);
        LinearLayout card = binding.llCard;
        Intrinsics.checkNotNullExpressionValue(card, "llCard");
        ViewUtils.visibleIf(card, this.mode == ModeType.CARD, 0, 2, null);
    }

    public final void bindNoteVisibility(ItemSinglePromotionBinding binding) {
        TextViewEx note = binding.tvNote;
        Intrinsics.checkNotNullExpressionValue(note, "binding.tvNote");
        ViewUtils.visibleIf(note, this.promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindPromotedByEatery(ItemSinglePromotionBinding binding) {
        AppCompatImageView storePurchase = binding.ivStorePurchase;
        Intrinsics.checkNotNullExpressionValue(storePurchase, "binding.ivStorePurchase");
        ViewUtils.visibleIf(storePurchase, this.promotion.isPromotedByEatery(), 0, 2, null);
    }

    public final void bindStatus(ItemSinglePromotionBinding binding) {
        // Any status other than "coming" or "active", including null, is shown as expired;
        // areEqual accepts null without throwing.
        String status = this.promotion.getStatus();
        if (Intrinsics.areEqual(status, "coming")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_coming));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_cb_radius_10);
        } else if (Intrinsics.areEqual(status, "active")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_active));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_f5_radius_10);
        } else {
            TextViewEx textViewEx = binding.tvStatus;
            textViewEx.setText(ResourceUtils2.getString(R.string.promotion_code_status_expired));
            textViewEx.setBackgroundResource(R.drawable.bg_gray_9c_radius_10);
        }

    }

    /**
     * State 0 hides the whole button; 1 and 2 both show the claim button, enabled and disabled; 3
     * to 7 each show their own button, enabled. Any other value changes nothing, so the button
     * keeps its previous look. These numbers must match the switch in bindClickListeners.
     */
    public final void bindStatusButton(ItemSinglePromotionBinding binding) {
        PromotionButtonStyler instance = PromotionButtonStyler.INSTANCE;
        switch (instance.getPromotionButtonState(promotion, eatery)) {
            case 0: {
                RelativeLayout statusButton = binding.rltBtnStatus;
                Intrinsics.checkNotNullExpressionValue(statusButton, "rltBtnStatus");
                ViewUtils.hide(statusButton);
                break;
            }
            case 1:
                instance.showClaimRedeemButton(binding);
                instance.enableButton(binding);
                break;
            case 2:
                instance.showClaimRedeemButton(binding);
                instance.disableButton(binding);
                break;
            case 3:
                instance.showCopyButton(binding);
                instance.enableButton(binding);
                break;
            case 4:
                instance.showEditButton(binding);
                instance.enableButton(binding);
                break;
            case 5:
                instance.showAcceptNowButton(binding);
                instance.enableButton(binding);
                break;
            case 6:
                instance.showClaimedButton(binding);
                instance.enableButton(binding);
                break;
            case 7:
                instance.showAcceptReNowButton(binding);
                instance.enableButton(binding);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one discount line and sets it on both the list and card views, so switching mode
     * needs no rebuild. DIRECT fills the template with the formatted amount plus a currency
     * suffix; PERCENT fills it with the value truncated to an int, e.g. 12.9 becomes "12%", and
     * appends the maximum discount only when above 0; any other type leaves the template text as
     * it is.
     */
    public final void bindTitleAndDiscount(ItemSinglePromotionBinding binding) {
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.promotion_detail_down_title));
        PromotionType promotionType = this.promotion.getPromotionType();
        if (promotionType == PromotionType.DIRECT) {
            SpanBuilder valueSpan = SpanBuilder.of(builder);
            valueSpan.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.promotion.getValue()), "\u0111"));
            valueSpan.font(SpanAlignment.BOLD);
            valueSpan.color(ResourceUtils2.getColor(R.color.red_f7));
            valueSpan.apply();
        } else if (promotionType == PromotionType.PERCENT) {
            SpanBuilder valueSpan = SpanBuilder.of(builder);
            valueSpan.replace("%s", (int) this.promotion.getValue() + "%");
            valueSpan.font(SpanAlignment.BOLD);
            valueSpan.color(ResourceUtils2.getColor(R.color.red_f7));
            valueSpan.apply();
            if (promotion.getMaxDiscount() > 0.0) {
                SpannableStringBuilder maxValue = new SpannableStringBuilder(ResourceUtils2.getString(R.string.promotion_detail_max_value_title));
                SpanBuilder maxSpan = SpanBuilder.of(maxValue);
                maxSpan.replace("%s", CurrencyFormatter.formatNumber(promotion.getMaxDiscount()));
                maxSpan.color(ResourceUtils2.getColor(R.color.text_default));
                maxSpan.apply();
                // The maximum-discount text follows the red value after a space and keeps the
                // default text colour.
                TextAppendKt.appendAll(builder, " ", maxValue);
            }
        }

        binding.tvContentModeList.setText(builder);
        binding.tvContentModeCard.setText(builder);
        binding.tvCode.setText(promotion.getCode());
    }

    @Override
    public PromotionViewHolder4 createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // Inflated without a parent, so the root is not attached to any view here.
        ItemSinglePromotionBinding binding = ItemSinglePromotionBinding.inflate(inflater, null, false);

        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemSinglePromotionBinding::inflate)");
        return new PromotionViewHolder4(binding);
    }

    @Override
    public void bindViewHolder(PromotionViewHolder4 holder) {
        // Every helper runs on each bind, so a reused holder is rewritten for this promotion.
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        ItemSinglePromotionBinding binding = holder.getBinding();
        bindStatus(binding);
        bindCommissionFree(binding);
        bindTitleAndDiscount(binding);
        bindGiftBox(binding);
        bindPromotedByEatery(binding);
        bindDelete(binding);
        bindNoteVisibility(binding);
        bindActivePeriod(binding);
        bindConditions(binding);
        bindBuyAdsButton(binding);
        bindStatusButton(binding);
        bindClickListeners(binding);
        bindModeVisibility(binding);
    }
}
