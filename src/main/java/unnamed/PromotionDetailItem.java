/*
 * Renders one promotion as a list row: bindViewHolder runs a fixed series of bind steps over the
 * inflated binding, and each step reads the shared promotion and eatery fields to fill, show or
 * hide one group of views. The status button's look and its click behaviour both come from the
 * state number that PromotionButtonStyler returns for the same promotion and eatery, so
 * bindStatusButton and bindActions must agree on what each number means. User actions go to the
 * listener callbacks, and the item changes no model data itself. The condition and title texts are
 * spannable strings built from string resources plus promotion values.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentType;

public final class PromotionDetailItem extends AdapterItem<PromotionDetailViewHolder> {

    /**
     * Its flags, isNiceRaw and getStatusModeReceiverMoney, decide the condition label styling, the
     * ads button and, through the styler, the status button state.
     */
    public final EaterySojuModel eatery;
    public final PromotionModel promotion;
    /**
     * Receives the row's actions: toggle, show, redeem, act on, delete, help and buy ads.
     */
    public final FragmentCallbacks listener;

    public PromotionDetailItem(EaterySojuModel eatery, PromotionModel promotion, FragmentCallbacks listener) {
        this.eatery = eatery;
        this.promotion = promotion;
        this.listener = listener;
    }

    @Override
    public PromotionDetailViewHolder createViewHolder(Context context) {
        // Inflated with a null parent and attachToRoot false, so the adapter decides where the
        // root view goes.
        return new PromotionDetailViewHolder(TipsPromotionDetailBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(PromotionDetailViewHolder viewHolder) {
        // The steps are independent of each other, except that bindActions runs after
        // bindStatusButton, so the listeners are attached once the button reflects the current
        // state.
        TipsPromotionDetailBinding binding = viewHolder.getBinding();

        bindCommissionFree(binding);
        bindTitle(binding);
        bindStatus(binding);
        bindGiftBox(binding);
        bindDelete(binding);
        bindNoteVisibility(binding);
        bindConditions(binding);
        bindConditionLabels(binding);
        bindBuyAdsButton(binding);
        bindStatusButton(binding);
        bindActions(binding);
    }

    public final void bindActions(TipsPromotionDetailBinding binding) {
        ViewUtils.setOnClick(binding.rltBtnStatus, new Function0<Unit>() {
            public final void performAction() {
                // The state is recomputed at click time rather than reused from bind, so the
                // action matches the promotion and eatery as they are when tapped; states 0, 2 and
                // any other number do nothing, which fits the hidden or disabled button.
                int promotionButtonState = PromotionButtonStyler.INSTANCE.getPromotionButtonState(promotion, eatery);
                if (promotionButtonState == 1) {
                    listener.onToggleStatus(promotion.getId());
                } else if (promotionButtonState == 3) {
                    // State 3 restyles and re-enables the button before copying the promotion code
                    // to the clipboard through the application context.
                    PromotionButtonStyler.INSTANCE.styleCopyCodeButton(binding);
                    PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                    ClipboardHelper.copyToClipboard(ResourceUtils2.getContext(), promotion.getCode());
                } else if (promotionButtonState == 4 || promotionButtonState == 7) {
                    listener.onShowPromotion(promotion);
                } else if (promotionButtonState == 6) {
                    listener.onRedeemCode(promotion.getCode(), promotion.getId());
                } else if (promotionButtonState == 5) {
                    listener.onPromotionAction(promotion);
                }
            }

            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(binding.tvDelete, new Function0<Unit>() {
            public final void performRedeem() {
                listener.onDeletePromotion(promotion);
            }

            @Override
            public Unit invoke() {
                performRedeem();
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(binding.ivHelp, new Function0<Unit>() {
            public final void performToggle() {
                listener.onHelpClicked();
            }

            @Override
            public Unit invoke() {
                performToggle();
                return Unit.INSTANCE;
            }
        });

    }

    public final void bindNoteVisibility(TipsPromotionDetailBinding binding) {
        // The note, the gift box and the condition labels all follow isMerchantClaimable, so they
        // appear together for a merchant-claimable promotion.
        ViewUtils.setVisible(binding.tvNote, promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindStatus(TipsPromotionDetailBinding binding) {
        // Only the exact strings "coming" and "active" are recognised; areEqual is null-safe, so a
        // null status or any other value falls to the expired text and grey background.
        String status = promotion.getStatus();
        if (Intrinsics.areEqual(status, "coming")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_coming));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_cb_radius_10);
        } else if (Intrinsics.areEqual(status, "active")) {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_active));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_f5_radius_10);
        } else {
            binding.tvStatus.setText(ResourceUtils2.getString(R.string.promotion_code_status_expired));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_9c_radius_10);
        }
    }

    public final void bindConditions(TipsPromotionDetailBinding binding) {
        PromotionModel promotion = this.promotion;
        // The time-window bullet is always first, and every later bullet begins with a newline, so
        // the text neither starts nor ends with a blank line.
        SpannableStringBuilder builder = new SpannableStringBuilder("");

        // 86340 seconds is 23:59, i.e. the whole day
        if (promotion.getDailyActiveFrom() == 0 && promotion.getDailyActiveTo() >= 86340) {
            builder.append("• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_in_range_time,
                            DateUtils.formatDateOnly(promotion.getActiveFrom()),
                            DateUtils.formatDateOnly(promotion.getActiveTo()))
            );
        } else {
            // Example: dailyActiveFrom 3600 and dailyActiveTo 7200 fail the whole-day test, so
            // both seconds-of-day values are multiplied by 1000 into milliseconds and shown as
            // HH:mm next to the date range; from 0 and to 86399 would show the dates only.
            builder.append("• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_in_range_time_fixed,
                            DateUtils.formatMillis(promotion.getDailyActiveFrom() * 1000L, "HH:mm"),
                            DateUtils.formatMillis(promotion.getDailyActiveTo() * 1000L, "HH:mm"),
                            DateUtils.formatDateOnly(promotion.getActiveFrom()),
                            DateUtils.formatDateOnly(promotion.getActiveTo()))
            );
        }

        if (promotion.isCommissionFree()) {
            // The boolean itself is passed as the format argument, so the resource text receives
            // true here.
            builder.append("\n• " + ResourceUtils2.getFormattedString(R.string.promotion_use_condition_comission_free, promotion.isCommissionFree()));
        }
        if (promotion.isFirstTimeOrder()) {
            builder.append("\n• " + ResourceUtils2.getString(R.string.promotion_use_condition_is_first_times_order));
        }
        if (promotion.isFirstTimeCode()) {
            builder.append("\n• " + ResourceUtils2.getString(R.string.promotion_use_condition_is_first_times_code));
        }
        // A minimum of 0 or 1 user adds no bullet; the bullet appears only from 2 users up.
        if (promotion.getMinimumUserToApply() > 1) {
            builder.append("\n• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_minium_user, promotion.getMinimumUserToApply()));
        }
        if (promotion.getMinimumOrderValue() > 0) {
            builder.append("\n• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_minium_order_value, CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue())));
        }
        String[] paymentTypes = promotion.getPaymentTypes();
        // A null array and an empty array both skip the payment bullet.
        if (paymentTypes != null && paymentTypes.length != 0) {
            // The names are joined with a comma, with no prefix or postfix, and limit -1 means no
            // item is cut off; each one goes through getPaymentString, so an unrecognised type
            // adds an empty entry, e.g. COD plus an unknown type gives the COD label followed by a
            // lone comma.
            String paymentTypeNames = kotlin.collections.ArraysKt.joinToString(promotion.getPaymentTypes(), ",", "", "", -1, "...", new Function1<String, CharSequence>() {
                @Override
                public CharSequence invoke(String item) {
                    return this.map(item);
                }

                public final CharSequence map(String item) {
                    return PromotionDetailItem.this.getPaymentString(item);
                }
            });

            builder.append("\n• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_payment_types, paymentTypeNames));
        }
        if (promotion.getPerUserActiveTimes() > 0) {
            builder.append("\n• " +
                    ResourceUtils2.getFormattedString(R.string.promotion_use_condition_per_user_active_times, promotion.getPerUserActiveTimes()));
        }
        // Exactly one charge bullet always closes the list: the merchant-charge text when the
        // eatery promotes it, otherwise the other charge text.
        if (promotion.isPromotedByEatery()) {
            builder.append("\n• " + ResourceUtils2.getString(R.string.promotion_use_condition_merchant_charge));
        } else {
            builder.append("\n• " + ResourceUtils2.getString(R.string.promotion_use_condition_loship_charge));
        }
        binding.tvUseCondition.setText(builder);
    }

    public final void bindCommissionFree(TipsPromotionDetailBinding binding) {
        ViewUtils.setVisible(binding.rltCommissionFree, promotion.isCommissionFree(), 0, 2, null);
    }

    public final void bindTitle(TipsPromotionDetailBinding binding) {
        // The title resource is the base; for PERCENT or DIRECT the value text is handed to
        // SpanBuilder with the %s pattern, the keyboard typeface and red, and a null type leaves
        // the title as loaded.
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.promotion_detail_down_title));

        final PromotionType promotionType = promotion.getPromotionType();
        if (promotionType != null) {
            switch (promotionType) {
                case PERCENT:
                    SpanBuilder percentSpan = SpanBuilder.of(builder);
                    // The value is cast to int, so 12.9 becomes "12%" because the fraction is
                    // dropped, not rounded.
                    percentSpan.format("%s", (int) promotion.getValue() + "%");
                    percentSpan.setFont(KeyboardUtils.INSTANCE.getTypeface(ResourceUtils2.getContext()));
                    percentSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
                    percentSpan.apply();
                    // The cap clause is added after a space only when maxDiscount is positive, and
                    // it uses the default text colour rather than red.
                    if (promotion.getMaxDiscount() > 0) {
                        SpannableStringBuilder sb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.promotion_detail_max_value_title));
                        SpanBuilder maxSpan = SpanBuilder.of(sb);
                        maxSpan.format("%s", CurrencyFormatter.formatNumber(promotion.getMaxDiscount()));
                        maxSpan.setColor(ResourceUtils2.getColor(R.color.text_default));
                        maxSpan.apply();
                        kotlin.text.StringsKt.append(builder, " ", sb);
                    }
                    break;
                case DIRECT:
                    SpanBuilder directSpan = SpanBuilder.of(builder);
                    // A direct discount shows the formatted amount with an đ suffix and never gets
                    // a cap clause.
                    directSpan.format("%s", CurrencyFormatter.formatNumber(promotion.getValue()) + "đ");
                    directSpan.setFont(KeyboardUtils.INSTANCE.getTypeface(ResourceUtils2.getContext()));
                    directSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
                    directSpan.apply();
                    break;
            }
        }

        binding.tvContent.setText(builder);
        // The raw code is set whatever the promotion type.
        binding.tvCode.setText(promotion.getCode());
    }

    public final void bindDelete(TipsPromotionDetailBinding binding) {
        // Delete is offered only for promotions the eatery manager may edit that are not
        // merchant-claimable.
        ViewUtils.setVisible(binding.tvDelete, promotion.isEateryManagerEditable() && !promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindGiftBox(TipsPromotionDetailBinding binding) {
        ViewUtils.setVisible(binding.tvGiftBox, promotion.isMerchantClaimable(), 0, 2, null);
    }

    public final void bindStatusButton(TipsPromotionDetailBinding binding) {
        // State 0 hides the button; 1 and 2 share the toggle style, with 2 disabled; 3 to 7 each
        // get their own style and are enabled; any other number leaves the button as it was.
        int state = PromotionButtonStyler.INSTANCE.getPromotionButtonState(promotion, eatery);

        switch (state) {
            case 0:
                ViewUtils.hide(binding.rltBtnStatus);
                break;
            case 1:
                PromotionButtonStyler.INSTANCE.styleToggleStatusButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            case 2:
                PromotionButtonStyler.INSTANCE.styleToggleStatusButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonDisabled(binding);
                break;
            case 7:
                PromotionButtonStyler.INSTANCE.styleTodayPromotionButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            case 5:
                PromotionButtonStyler.INSTANCE.stylePromotionActionButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            case 6:
                PromotionButtonStyler.INSTANCE.styleRedeemCodeButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            case 4:
                PromotionButtonStyler.INSTANCE.styleShowPromotionButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            case 3:
                PromotionButtonStyler.INSTANCE.styleCopyCodeButton(binding);
                PromotionButtonStyler.INSTANCE.setButtonEnabled(binding);
                break;
            default:
                break;
        }
    }

    public final void bindBuyAdsButton(TipsPromotionDetailBinding binding) {
        PromotionModel promotion = this.promotion;

        // Both ways of showing the ads button need status "active": an editable promotion that is
        // not claimable, or a claimable one that is already claimed where eatery.isNiceRaw() and
        // getStatusModeReceiverMoney() are both true.
        boolean condition = promotion.isEateryManagerEditable() && !promotion.isMerchantClaimable() && Intrinsics.areEqual(promotion.getStatus(), "active");
        boolean condition2 = promotion.isMerchantClaimable() && Intrinsics.areEqual(promotion.getStatus(), "active") &&
                promotion.isClaimed() && eatery.isNiceRaw() && eatery.getStatusModeReceiverMoney();

        if (condition || (condition2)) {
            ViewUtils.show(binding.tvBuyAdsPromotion);
            // The click listener is attached only when the button is shown, and the promotion is
            // mapped to its ads form when clicked, not when bound.
            ViewUtils.setOnClick(binding.tvBuyAdsPromotion, new Function0<Unit>() {
                public final void openAdsPromotion() {
                    listener.onBuyAdsPromotion(AdsPromotionMapperKt.toAdsPromotion(promotion));
                }

                @Override
                public Unit invoke() {
                    openAdsPromotion();
                    return Unit.INSTANCE;
                }
            });
        } else {
            ViewUtils.hide(binding.tvBuyAdsPromotion);
        }
    }

    public final void bindConditionLabels(TipsPromotionDetailBinding binding) {
        // These labels are visible only for merchant-claimable promotions, but the met or unmet
        // styling below is applied either way, each from a single eatery flag.
        ViewUtils.setVisible(binding.tvTitleCondition, promotion.isMerchantClaimable(), 0, 2, null);
        ViewUtils.setVisible(binding.tvConditionPayLater, promotion.isMerchantClaimable(), 0, 2, null);
        ViewUtils.setVisible(binding.tvConditionConsiderate, promotion.isMerchantClaimable(), 0, 2, null);

        if (eatery.getStatusModeReceiverMoney()) {
            PromotionButtonStyler.INSTANCE.setPayLaterConditionMet(binding.tvConditionPayLater);
        } else {
            PromotionButtonStyler.INSTANCE.setPayLaterConditionUnmet(binding.tvConditionPayLater);
        }

        if (eatery.isNiceRaw()) {
            PromotionButtonStyler.INSTANCE.setConsiderateConditionMet(binding.tvConditionConsiderate);
        } else {
            PromotionButtonStyler.INSTANCE.setConsiderateConditionUnmet(binding.tvConditionConsiderate);
        }
    }

    public final String getPaymentString(String it) {
        // Five PaymentType constants are matched by exact name; anything else, including null,
        // gives an empty string.
        if (Intrinsics.areEqual(it, PaymentType.ZALOPAYAPP.name())) {
            return ResourceUtils2.getString(R.string.item_payment_method_zalopay_app);
        } else if (Intrinsics.areEqual(it, PaymentType.EPAYCC.name())) {
            return ResourceUtils2.getString(R.string.item_payment_method_epay_cc);
        } else if (Intrinsics.areEqual(it, PaymentType.ATM.name())) {
            return ResourceUtils2.getString(R.string.item_payment_method_fullpayment);
        } else if (Intrinsics.areEqual(it, PaymentType.MOMOPAY.name())) {
            return ResourceUtils2.getString(R.string.item_payment_method_momo_app);
        } else if (Intrinsics.areEqual(it, PaymentType.COD.name())) {
            return ResourceUtils2.getString(R.string.item_payment_method_cod);
        }
        return "";
    }
}
