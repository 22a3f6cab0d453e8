/*
 * Fills one promotion detail card in a RecyclerView from a PromotionModel. createViewHolder
 * inflates the binding and wraps it in a PromotionViewHolder. bindViewHolder then runs one bind
 * method per section, each reading the model and either writing text into its views or toggling a
 * container's visibility, and finally loads a fixed banner into the header image. Much of the text
 * is built by inserting formatted values into string resources through SpanBuilder, some of them
 * coloured black.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.defination.PromotionType;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailAdapter extends AdapterItem<PromotionDetailAdapter.PromotionViewHolder> {

    public final PromotionModel promotion;

    /**
     * Holds the single promotion that every bind call reads; a null model is rejected here.
     */
    public PromotionDetailAdapter(PromotionModel promotionModel) {
        Intrinsics.checkNotNullParameter(promotionModel, "promotionModel");
        this.promotion = promotionModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and not attached; the RecyclerView attaches the item view
        // itself.
        PromotionDetailBinding binding = PromotionDetailBinding.inflate(inflater, null, false);
        return new PromotionViewHolder(binding);
    }

    /**
     * Every bind method writes its own set of binding fields, so they can run in any order.
     */
    @Override
    public void bindViewHolder(PromotionViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PromotionDetailBinding binding = viewHolder.getBinding();
        bindCode(binding, promotion);
        bindDiscountValue(binding, promotion);
        bindActiveTime(binding, promotion);
        bindMaxDiscount(binding, promotion);
        bindFirstCode(binding, promotion);
        bindMinimumOrder(binding, promotion);
        bindFirstOrder(binding, promotion);
        bindMinimumUsers(binding, promotion);
        bindUserActiveTimes(binding, promotion);
        bindUsagePercentage(binding, promotion);
        // The header always shows the same banner drawable, whatever the promotion.
        ImageLoader.loadDrawableResource(R.drawable.banner_voucher, binding.headerImage);
    }

    /**
     * Shown only when the model enables usage percentage; otherwise both the bar and its label are
     * hidden.
     */
    public final void bindUsagePercentage(PromotionDetailBinding binding, PromotionModel promotion) {
        if (promotion.isPromotionUsagePercentageEnable()) {
            ViewUtils.show(binding.promotionProgressBar);
            ViewUtils.show(binding.usagePercentageText);
            int percent = promotion.getPromotionUsagePercentage();
            binding.promotionProgressBar.updateProgress(percent);
            // At 100 or above the label switches to the used-up message in gray; below that it
            // shows the percentage in red, e.g. 45 turns the template's %s into 45.
            if (percent >= 100) {
                TextView usagePercentageText = binding.usagePercentageText;
                usagePercentageText.setText(ResourceUtils2.getString(R.string.text_promotion_usage_is_over));
                usagePercentageText.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
            } else {
                TextView usagePercentageText = binding.usagePercentageText;
                String string = ResourceUtils2.getString(R.string.text_promotion_usage_percentage);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_promotion_usage_percentage)");
                String replace = StringUtils.replace(string, "%s", String.valueOf(percent), false, 4, null);
                usagePercentageText.setText(replace);
                usagePercentageText.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
            }
        } else {
            ViewUtils.hide(binding.promotionProgressBar);
            ViewUtils.hide(binding.usagePercentageText);
        }
    }

    public final void bindActiveTime(PromotionDetailBinding binding, PromotionModel promotion) {
        // Needs both ends of the range; if either is missing, activeToText is left unchanged.
        if (promotion.getActiveFrom() == null || promotion.getActiveTo() == null) {
            return;
        }
        // Both ends are ISO strings parsed to epoch millis and reformatted as dd/MM/yyyy.
        String activeTo = DateUtils.formatMillis(DateUtils.parseIsoMillis(promotion.getActiveTo()), "dd/MM/yyyy");
        String activeFrom = DateUtils.formatMillis(DateUtils.parseIsoMillis(promotion.getActiveFrom()), "dd/MM/yyyy");
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_active_time));
        SpanBuilder spanBuilder = SpanBuilder.of(ssb);
        // The start date is supplied for %s and the end date for %c in the active-time resource,
        // both coloured black.
        spanBuilder.appendFormat("%s", activeFrom);
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.black));
        spanBuilder.build();
        SpanBuilder spanBuilder2 = SpanBuilder.of(ssb);
        spanBuilder2.appendFormat("%c", activeTo);
        spanBuilder2.setColor(ResourceUtils2.getColor(R.color.black));
        spanBuilder2.build();
        // Daily bounds are seconds of the day, and 86399 is 24*3600-1, the last second. The window
        // is appended only when it is narrower than a whole day, e.g. 0 to 86399 adds nothing
        // while 28800 to 79200 appends both times formatted.
        if (promotion.getDailyActiveFrom() > 0 || promotion.getDailyActiveTo() < 86399) {
            String dailyActiveFrom = TextFormatUtils.formatDuration(promotion.getDailyActiveFrom());
            Intrinsics.checkNotNullExpressionValue(dailyActiveFrom, "getTimeStringFromSeconds(it.dailyActiveFrom)");
            String dailyActiveTo = TextFormatUtils.formatDuration(promotion.getDailyActiveTo());
            Intrinsics.checkNotNullExpressionValue(dailyActiveTo, "getTimeStringFromSeconds(it.dailyActiveTo)");
            String promotionPeriodTxt = ResourceUtils2.getString(R.string.promotion_period);
            Intrinsics.checkNotNullExpressionValue(promotionPeriodTxt, "getString(R.string.promotion_period)");
            // The joined range replaces %time in the period resource and is appended after a comma
            // and a space.
            String replace = StringUtils.replace(promotionPeriodTxt, "%time", dailyActiveFrom + " - " + dailyActiveTo, false, 4, null);
            String activePeriodTxt = ", " + replace;
            SpanBuilder spanBuilder3 = SpanBuilder.of(ssb);
            spanBuilder3.append(activePeriodTxt);
            spanBuilder3.setColor(ResourceUtils2.getColor(R.color.black));
            spanBuilder3.build();
        }
        // The full text, including any daily window, is set once at the end.
        binding.activeToText.setText(ssb);
    }

    /**
     * Picks the template by minimum order: a zero minimum uses the no-minimum resource, any other
     * value the standard one. PERCENT shows the value plus a percent sign, and DIRECT shows the
     * value formatted with the currency string. For any other type descriptionText is not updated.
     */
    public final void bindDiscountValue(PromotionDetailBinding binding, PromotionModel promotion) {
        SpanBuilder it;
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_detail_promotion_info));
        // Exact double comparison: only a minimum of exactly 0 selects the no-minimum template.
        if (promotion.getMinimumOrderValue() == (double) 0) {
            ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_detail_promotion_info_no_min_price));
        }
        // The value is printed raw for PERCENT but through CurrencyFormatter for DIRECT.
        if (promotion.getPromotionType() == PromotionType.PERCENT) {
            if (promotion.getMinimumOrderValue() == (double) 0) {
                it = SpanBuilder.of(ssb);
                it.appendFormat("%s", promotion.getValue() + "%");
                it.setAlignment(SpanAlignment.DEFAULT);
                it.setColor(ResourceUtils2.getColor(R.color.black));
                it.build();
            } else {
                it = SpanBuilder.of(ssb);
                it.appendFormat("%s", promotion.getValue() + "%");
                it.setAlignment(SpanAlignment.DEFAULT);
                it.setColor(ResourceUtils2.getColor(R.color.black));
                it.build();
                // With a minimum, a second span fills %c with that amount, e.g. PERCENT value 10
                // and minimum 50000 give 10% for %s and the formatted 50000 plus currency for %c.
                it = SpanBuilder.of(ssb);
                it.appendFormat("%c", CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue()) + ResourceUtils2.getString(R.string.general_currency));
                it.setAlignment(SpanAlignment.DEFAULT);
                it.setColor(ResourceUtils2.getColor(R.color.black));
                it.build();
            }
            binding.descriptionText.setText(ssb);
        } else if (promotion.getPromotionType() == PromotionType.DIRECT) {
            if (promotion.getMinimumOrderValue() == (double) 0) {
                it = SpanBuilder.of(ssb);
                it.appendFormat("%s", CurrencyFormatter.formatNumber(promotion.getValue()) + ResourceUtils2.getString(R.string.general_currency));
                it.setAlignment(SpanAlignment.DEFAULT);
                it.setColor(ResourceUtils2.getColor(R.color.black));
                it.build();
            } else {
                it = SpanBuilder.of(ssb);
                it.appendFormat("%s", CurrencyFormatter.formatNumber(promotion.getValue()) + ResourceUtils2.getString(R.string.general_currency));
                it.setAlignment(SpanAlignment.DEFAULT);
                it.setColor(ResourceUtils2.getColor(R.color.black));
                it.build();
                SpanBuilder stringBuilder = SpanBuilder.of(ssb);
                stringBuilder.appendFormat("%c", CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue()) + ResourceUtils2.getString(R.string.general_currency));
                stringBuilder.setAlignment(SpanAlignment.DEFAULT);
                stringBuilder.setColor(ResourceUtils2.getColor(R.color.black));
                stringBuilder.build();
            }
            binding.descriptionText.setText(ssb);
        }
    }

    /**
     * First-time-code promotions show the condition container with its message in
     * conditionMinimumUserText; other promotions hide the container.
     */
    public final void bindFirstCode(PromotionDetailBinding binding, PromotionModel promotion) {
        if (promotion.isFirstTimeCode()) {
            String firstOrderStr = ResourceUtils2.getString(R.string.dialog_promotion_condition_first_code);
            binding.conditionMinimumUserText.setText(firstOrderStr);
            binding.conditionContainer.setVisibility(View.VISIBLE);
        } else {
            binding.conditionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for first-time orders, writing conditionFirstCodeText and toggling
     * conditionFirstOrderLayout.
     */
    public final void bindFirstOrder(PromotionDetailBinding binding, PromotionModel promotion) {
        if (promotion.isFirstTimeOrder()) {
            String firstOrderStr = ResourceUtils2.getString(R.string.dialog_promotion_condition_first_order);
            binding.conditionFirstCodeText.setText(firstOrderStr);
            binding.conditionFirstOrderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.conditionFirstOrderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only for a positive minimum order value; zero or a negative value hides the layout.
     */
    public final void bindMinimumOrder(PromotionDetailBinding binding, PromotionModel promotion) {
        if (promotion.getMinimumOrderValue() > 0f) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.dialog_promotion_condition_minimum));
            SpanBuilder spanBuilder = SpanBuilder.of(ssb);
            spanBuilder.appendFormat("%s", CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue()) + "đ");
            spanBuilder.build();
            // toString turns the builder into a plain String, so any spans applied to it are not
            // kept on the view.
            binding.conditionFirstOrderText.setText(ssb.toString());
            binding.minimumOrderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.minimumOrderLayout.setVisibility(View.GONE);
        }
    }

    public final void bindMinimumUsers(PromotionDetailBinding binding, PromotionModel promotion) {
        // Shown only when more than one user is required; 0 or 1 hides the layout.
        if (promotion.getMinimumUserToApply() > 1) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.dialog_promotion_condition_minimum_user));
            SpanBuilder spanBuilder = SpanBuilder.of(ssb);
            spanBuilder.appendFormat("%s", String.valueOf(promotion.getMinimumUserToApply()));
            spanBuilder.build();
            binding.conditionMinimumOrderText.setText(ssb.toString());
            binding.minimumUserLayout.setVisibility(View.VISIBLE);
        } else {
            binding.minimumUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the per-user limit: -1 hides the layout, and 1 and 2 use fixed once and twice messages.
     * Any other value, such as 5 or 0, is put into the counted template.
     */
    public final void bindUserActiveTimes(PromotionDetailBinding binding, PromotionModel promotion) {
        String text;
        int textValue = promotion.getPerUserActiveTimes();
        if (textValue == UsageLimit.NO_LIMIT.getValue()) {
            binding.promoteMaxValueLayout.setVisibility(View.GONE);
        } else if (textValue == UsageLimit.ONCE.getValue()) {
            text = ResourceUtils2.getString(R.string.dialog_promotion_condition_user_active_once);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.dialog_promotion_condition_user_active_once)");
            binding.orderForMaxValueText.setText(text);
            binding.promoteMaxValueLayout.setVisibility(View.VISIBLE);
        } else if (textValue == UsageLimit.TWICE.getValue()) {
            text = ResourceUtils2.getString(R.string.dialog_promotion_condition_user_active_twice);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.dialog_promotion_condition_user_active_twice)");
            binding.orderForMaxValueText.setText(text);
            binding.promoteMaxValueLayout.setVisibility(View.VISIBLE);
        } else {
            text = ResourceUtils2.getFormattedString(R.string.dialog_promotion_condition_user_active_times,
                    promotion.getPerUserActiveTimes());
            Intrinsics.checkNotNullExpressionValue(text, "getString(\n                        R.string.dialog_promotion_condition_user_active_times,\n                        promotion.perUserActiveTimes\n                    )");
            binding.orderForMaxValueText.setText(text);
            binding.promoteMaxValueLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The promotion code goes into orderConditionFirstOrderText as is.
     */
    public final void bindCode(PromotionDetailBinding binding, PromotionModel promotion) {
        binding.orderConditionFirstOrderText.setText(promotion.getCode());
    }

    /**
     * PERCENT formats the value and the formatted max discount into the percent template. DIRECT
     * puts only the formatted value into the direct template, and any other type hides the layout.
     */
    public final void bindMaxDiscount(PromotionDetailBinding binding, PromotionModel promotion) {
        String text;
        if (promotion.getPromotionType() == PromotionType.PERCENT) {
            String formattedNumber = CurrencyFormatter.formatNumber(promotion.getMaxDiscount());
            Intrinsics.checkNotNullExpressionValue(formattedNumber, "formatDouble(promotion.maxDiscount)");
            text = ResourceUtils2.getFormattedString(R.string.dialog_promotion_condition_max_value_percent,
                    promotion.getValue(),
                    formattedNumber);
            Intrinsics.checkNotNullExpressionValue(text, "getString(\n                        R.string.dialog_promotion_condition_max_value_percent,\n                        promotion.value,\n                        formattedNumber\n                    )");
            binding.orderConditionFirstCodeText.setText(text);
            binding.maxDiscountLayout.setVisibility(View.VISIBLE);
        } else if (promotion.getPromotionType() == PromotionType.DIRECT) {
            // Only the discount value is formatted here; maxDiscount is not read for DIRECT.
            String formattedNumber2 = CurrencyFormatter.formatNumber(promotion.getValue());
            Intrinsics.checkNotNullExpressionValue(formattedNumber2, "formatDouble(promotion.value)");
            text = ResourceUtils2.getFormattedString(R.string.dialog_promotion_condition_max_value_direct,
                    formattedNumber2);
            Intrinsics.checkNotNullExpressionValue(text, "getString(\n                        R.string.dialog_promotion_condition_max_value_direct,\n                        formattedNumber\n                    )");
            binding.orderConditionFirstCodeText.setText(text);
            binding.maxDiscountLayout.setVisibility(View.VISIBLE);
        } else {
            binding.maxDiscountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Per-user usage limits as compared in bindUserActiveTimes; -1 stands for no limit.
     */
    public enum UsageLimit {
        NO_LIMIT(-1),
        ONCE(1),
        TWICE(2);

        public final int value;

        UsageLimit(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Keeps the inflated binding so bindViewHolder can reach its views directly.
     */
    public static final class PromotionViewHolder extends RecyclerView.ViewHolder {

        public final PromotionDetailBinding binding;

        public PromotionViewHolder(PromotionDetailBinding binding) {
            // Java requires the super call first, so the item view is the binding's root.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final PromotionDetailBinding getBinding() {
            return this.binding;
        }
    }
}
