/*
 * A list item that shows one promotion and passes the user's taps to a listener. createViewHolder
 * inflates the item layout. Each bind subscribes to the event bus, fills in the code, icon and a
 * description built from a label template, and wires the detail, use and stop-using clicks. It
 * then draws the selection state, the expiry time and the usage progress. A removal event that
 * matches this item turns its selection off, and recycling the holder drops the subscription. A
 * non-null note replaces the description as the last step of each bind.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.losupply.PromotionProgressBarView;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;

public final class PromotionItemDelegate extends AdapterItem<BindingViewHolder13> {

    /**
     * Holds the event bus subscription made by the current bind. The container is built on first
     * access through HelperFactory.
     */
    public final Lazy<CompositeDisposable> helperLazy;

    public PromotionActionListener listener;
    /**
     * Drives bindSelectionState; a matching removal event sets it to false.
     */
    public boolean selected;

    public PromotionModel promotion;
    /**
     * Only read at the end of bindViewHolder, where a non-null value wins over the built
     * description.
     */
    public String note;

    public PromotionItemDelegate(PromotionModel promotion, boolean selected, PromotionActionListener mListener) {
        super();
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        Intrinsics.checkNotNullParameter(mListener, "mListener");

        this.helperLazy = LazyKt.lazy(HelperFactory.instance);

        this.promotion = promotion;
        this.selected = selected;
        this.listener = mListener;
    }

    /**
     * A static accessor through which the click classes declared inside bindViewHolder reach the
     * listener.
     */
    public static final PromotionActionListener getListener(PromotionItemDelegate delegate) {
        return delegate.listener;
    }

    public final CompositeDisposable getHelper() {
        return this.helperLazy.getValue();
    }

    @Override
    public void recycleViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clearing drops the subscription, so events no longer reach a binding that now belongs to
        // another item. The container stays usable for the next bind.
        this.getHelper().clear();
    }

    @Override
    public void bindViewHolder(BindingViewHolder13 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemPromotionBinding binding = viewHolder.getBinding();
        PromotionItemDelegate delegate = this;

        // Each bind replaces the earlier subscription, which captured the old binding, in the helper.
        this.getHelper().clear();
        // The lambda captures this bind's binding, so a removal event updates the views that are
        // currently bound.
        this.getHelper().add(EventBus
                .events()
                .subscribe(event -> delegate.onPromotionEvent(binding, event)));
        // Hidden first because holders are reused. The code is shown again only when it is
        // non-null and non-empty.
        binding.tvCode.setVisibility(View.GONE);
        if (this.getPromotion().getCode() != null) {
            CharSequence code = this.getPromotion()
                    .getCode();
            Intrinsics.checkNotNullExpressionValue(code, "promotion.code");
            if (code.length() > 0) {
                binding.tvCode.setText(this.getPromotion()
                        .getCode());
                binding.tvCode.setVisibility(View.VISIBLE);
            }
        }
        // The percent icon is the default; it is swapped for the group icon when more than one
        // user is required.
        int iconX = R.drawable.ic_promotion_percent;
        boolean limitMinimumOrder = this.getPromotion()
                .isLimitMinimumOrderValue();
        boolean limitPayType;
        if (this.getPromotion()
                .getPaymentTypes() != null) {
            String[] paymentTypes = this.getPromotion()
                    .getPaymentTypes();
            Intrinsics.checkNotNullExpressionValue(paymentTypes, "promotion.paymentTypes");
            // With the negation below, limitPayType is true only for a non-null, non-empty array.
            // An empty array means no payment restriction.
            limitPayType = paymentTypes.length == 0;
            limitPayType = !limitPayType;
        } else {
            limitPayType = false;
        }
        int userApply = this.getPromotion()
                .getMinimumUserToApply();
        boolean limitUserApply;
        // A minimum of 0 or 1 users counts as no group limit. For example, 3 sets the flag and 1
        // does not.
        if (userApply > 1) {
            limitUserApply = true;
        } else {
            limitUserApply = false;
        }

        if (limitUserApply) {
            iconX = R.drawable.ic_promotion_group;
        }

        // The three flags choose one of eight label templates, and the %s slots in that template
        // are then filled below.
        String line = ResourceUtils2.getString(this.getPromotionLabelRes(limitMinimumOrder, limitPayType, limitUserApply));
        SpannableStringBuilder descSp = new SpannableStringBuilder(line);
        PromotionType promotionType = this.getPromotion()
                .getPromotionType();
        if (promotionType == PromotionType.PERCENT) {
            // Replacements run in a fixed order: value, user count, minimum order value and
            // payment type. Each runs only when its flag is set, and the same flags chose the
            // label. Every piece is colored black.
            SpanBuilder builder = SpanBuilder.of(descSp);
            int father = ResourceUtils2.getColor(R.color.black);
            // For a percent promotion the value is the formatted number followed by "%".
            builder.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.getPromotion().getValue()), "%"));
            builder.color(father);
            builder.apply();
            if (limitUserApply) {
                builder = SpanBuilder.of(descSp);
                father = ResourceUtils2.getColor(R.color.black);
                builder.replace("%s", CurrencyFormatter.formatNumber(this.getPromotion()
                        .getMinimumUserToApply()));
                builder.color(father);
                builder.apply();
            }

            if (limitMinimumOrder) {
                builder = SpanBuilder.of(descSp);
                father = ResourceUtils2.getColor(R.color.black);
                builder.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.getPromotion()
                        .getMinimumOrderValue()), "đ"));
                builder.color(father);
                builder.apply();
            }

            if (limitPayType) {
                String[] paymentTypes = this.getPromotion()
                        .getPaymentTypes();
                Intrinsics.checkNotNullExpressionValue(paymentTypes, "promotion.paymentTypes");
                boolean hasPaymentType = paymentTypes.length == 0;
                hasPaymentType = !hasPaymentType;
                if (hasPaymentType) {
                    // Only the first payment type is shown, matched without regard to case against
                    // the enum constant names. If none of the five names matches, no replacement
                    // runs for this slot.
                    if (PaymentType.COD.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_cod));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.EPAYCC.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_cc));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.ATM.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_atm));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.MOMOPAY.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_momo_wallet));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.ZALOPAYINAPP_WALLET.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_zalopay));
                        builder.color(father);
                        builder.apply();
                    }
                }
            }

            binding.tvDescription.setText(descSp);
        } else if (promotionType == PromotionType.DIRECT) {
            SpanBuilder builder = SpanBuilder.of(descSp);
            int father = ResourceUtils2.getColor(R.color.black);
            // For a direct promotion the value is followed by the general currency string instead
            // of "%". The remaining slots are filled just as in the percent branch.
            builder.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.getPromotion().getValue()), ResourceUtils2.getString(R.string.general_currency)));
            builder.color(father);
            builder.apply();
            if (limitUserApply) {
                builder = SpanBuilder.of(descSp);
                father = ResourceUtils2.getColor(R.color.black);
                builder.replace("%s", CurrencyFormatter.formatNumber(this.getPromotion()
                        .getMinimumUserToApply()));
                builder.color(father);
                builder.apply();
            }

            if (limitMinimumOrder) {
                builder = SpanBuilder.of(descSp);
                father = ResourceUtils2.getColor(R.color.black);
                builder.replace("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(this.getPromotion()
                        .getMinimumOrderValue()), "đ"));
                builder.color(father);
                builder.apply();
            }

            if (limitPayType) {
                String[] paymentTypes = this.getPromotion()
                        .getPaymentTypes();
                Intrinsics.checkNotNullExpressionValue(paymentTypes, "promotion.paymentTypes");
                boolean hasPaymentType = paymentTypes.length == 0;
                hasPaymentType = !hasPaymentType;
                if (hasPaymentType) {
                    if (PaymentType.COD.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_cod));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.EPAYCC.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_cc));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.ATM.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_atm));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.MOMOPAY.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_momo_wallet));
                        builder.color(father);
                        builder.apply();
                    } else if (PaymentType.ZALOPAYINAPP_WALLET.name().equalsIgnoreCase(this.getPromotion()
                            .getPaymentTypes()[0])) {
                        builder = SpanBuilder.of(descSp);
                        father = ResourceUtils2.getColor(R.color.black);
                        builder.replace("%s", ResourceUtils2.getString(R.string.title_promotion_zalopay));
                        builder.color(father);
                        builder.apply();
                    }
                }
            }

            binding.tvDescription.setText(descSp);
        }

        binding.ivIcon.setImageResource(iconX);

        final class DetailClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }

            public final void handleClick() {
                // Passes this item's promotion back to the listener as the chosen result.
                PromotionItemDelegate.getListener(PromotionItemDelegate.this).returnPromotionResult(getPromotion());
            }

            public DetailClick() {
                super(0);
            }
        }

        ViewUtils.setOnClick(binding.btnDetail, new DetailClick());
        final class UseClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }

            public final void handleClick() {
                // When usage tracking is on and usage is at least 100, the listener shows an error
                // instead of selecting. For example, 100 shows the error and 99 selects the
                // promotion.
                if (PromotionItemDelegate.this.getPromotion().isPromotionUsagePercentageEnable() && PromotionItemDelegate.this.getPromotion().getPromotionUsagePercentage() >= 100) {
                    getListener(PromotionItemDelegate.this).showErrorDialog();
                } else {
                    getListener(PromotionItemDelegate.this).selectPromotion(PromotionItemDelegate.this.getPromotion());
                }
            }

            public UseClick() {
                super(0);
            }
        }
        ViewUtils.setOnClick(binding.tvUse, 0L, new UseClick(), 1, null);
        final class UnuseClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                handleClick();
                return Unit.INSTANCE;
            }

            public final void handleClick() {
                // Asks the listener to remove this promotion. The item's own selection is turned
                // off later, by the matching PROMOTION_IS_REMOVED event in onPromotionEvent.
                PromotionItemDelegate.getListener(PromotionItemDelegate.this).postPromotionRemoved(getPromotion());
            }

            public UnuseClick() {
                super(0);
            }
        }

        ViewUtils.setOnClick(binding.btnUnUse, new UnuseClick());
        // The order matters: bindUsageProgress runs after bindExpireTime so that it can hide the
        // expiry text once usage reaches 100.
        delegate.bindSelectionState(binding);
        delegate.bindExpireTime(binding, delegate.getPromotion());
        delegate.bindUsageProgress(binding);

        String noteText = delegate.note;
        // Runs last so that a note replaces whatever description was built above.
        if (noteText != null) {
            binding.tvDescription.setText(noteText);
        }
    }

    public final void bindExpireTime(ItemPromotionBinding binding, PromotionModel promotion) {
        TextViewEx tvTime = binding.tvPromoteExpireTime;
        long end = DateUtils.parseIsoMillis(promotion.getActiveTo());
        // 86399000 ms is 23 h 59 min 59 s; below that a red countdown is shown instead of a date.
        // An end time already in the past gives a negative count of seconds.
        if (end - System.currentTimeMillis() < 86399000L) {
            long left = (end - System.currentTimeMillis()) / (long) 1000;
            long minute = left / (long) 60;
            long hour = minute / (long) 60;
            String timeText;
            if (hour > 0L) {
                long para = 0L;
                // Inside this branch hour > 0 already means minute and left are positive, so the
                // text always shows hour + 1. For example, 5400 s left gives minute 90 and hour 1,
                // which is shown as 2 hours.
                para = minute <= para && left <= para ? hour : hour + 1L;
                timeText = ResourceUtils2.getFormattedString(R.string.mycoupon_end_time_hours, new Object[]{para});
            } else if (minute > 0L) {
                // With 125 s left, minute is 2 and hour is 0, so 3 minutes is shown. Under 60 s
                // the seconds branch shows left as it is, for example 45.
                timeText = ResourceUtils2.getFormattedString(R.string.mycoupon_end_time_minute, new Object[]{left > 0L ? minute + 1L : minute
                });
            } else {
                timeText = ResourceUtils2.getFormattedString(R.string.mycoupon_end_time_second, new Object[]{left});
            }

            tvTime.setText(timeText);
            Intrinsics.checkNotNullExpressionValue(tvTime, "");
            ViewUtils.show(tvTime);
            tvTime.setTextColor(ResourceUtils2.getColor(R.color.red_1e));
        } else {
            // A date in the current year is shown as dd/MM, and any other year as dd/MM/yyyy. The
            // text is grey.
            String dateStr = Intrinsics.areEqual(this.formatDate(System.currentTimeMillis(), "yyyy"), this.formatDate(end, "yyyy")) ? this.formatDate(end, "dd/MM") : this.formatDate(end, "dd/MM/yyyy");
            tvTime.setText(ResourceUtils2.getFormattedString(R.string.mycoupon_end_time, new Object[]{dateStr}));
            Intrinsics.checkNotNullExpressionValue(tvTime, "");
            ViewUtils.show(tvTime);
            tvTime.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
        }

    }

    public final String formatDate(long millis, String format) {
        return DateUtils.formatWithPattern(millis, format);
    }

    public final void bindSelectionState(ItemPromotionBinding binding) {
        // The selected flag drives the selected state of the three container views.
        binding.layoutPromotion.setSelected(this.selected);
        binding.viewBorder.setSelected(this.selected);
        binding.viewBackground.setSelected(this.selected);
        lozi.loship_merchant.widget.TextViewEx tvUse = binding.tvUse;
        Intrinsics.checkNotNullExpressionValue(tvUse, "tvUse");
        boolean show = !this.selected;
        // Hidden as INVISIBLE, which keeps the view's layout space.
        ViewUtils.setVisible(tvUse, show, true);
        View iconSelected = binding.iconSelected;
        Intrinsics.checkNotNullExpressionValue(iconSelected, "iconSelected");
        ViewUtils.setVisible(iconSelected, this.selected, true);
        View btnUnUse = binding.btnUnUse;
        Intrinsics.checkNotNullExpressionValue(btnUnUse, "btnUnUse");
        ViewUtils.setVisible(btnUnUse, this.selected, true);
    }

    /**
     * With usage tracking off, both the bar and the percentage text are hidden. With it on, 100 or
     * more shows the "usage is over" text, greys the use button and hides the expiry text. A lower
     * value puts the number into the template's %s, for example 35, and shows the expiry text
     * again.
     */
    public final void bindUsageProgress(ItemPromotionBinding binding) {
        if (this.getPromotion().isPromotionUsagePercentageEnable()) {
            PromotionProgressBarView progressBarPromotion = binding.progressBarPromotion;
            Intrinsics.checkNotNullExpressionValue(progressBarPromotion, "progressBarPromotion");
            ViewUtils.show(progressBarPromotion);
            TextViewEx tvUsagePercentage = binding.tvUsagePercentage;
            Intrinsics.checkNotNullExpressionValue(tvUsagePercentage, "tvUsagePercentage");
            ViewUtils.show(tvUsagePercentage);
            int usagePercent = this.getPromotion().getPromotionUsagePercentage();
            binding.progressBarPromotion.updateProgress(usagePercent);
            TextViewEx usageView;
            String usageText;
            if (usagePercent >= 100) {
                usageView = binding.tvUsagePercentage;
                usageView.setText(ResourceUtils2.getString(R.string.text_promotion_usage_is_over));
                usageView.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
                binding.tvUse.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
                TextViewEx expireView = binding.tvPromoteExpireTime;
                Intrinsics.checkNotNullExpressionValue(expireView, "tvPromoteExpireTime");
                ViewUtils.hide(expireView);
            } else {
                usageView = binding.tvUsagePercentage;
                String template = ResourceUtils2.getString(R.string.text_promotion_usage_percentage);
                Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.text_promotion_usage_percentage)");
                usageText = template.replace("%s", String.valueOf(usagePercent));
                usageView.setText(usageText);
                usageView.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
                binding.tvUse.setTextColor(ResourceUtils2.getColor(R.color.blue_08));
                TextViewEx expireView = binding.tvPromoteExpireTime;
                Intrinsics.checkNotNullExpressionValue(expireView, "tvPromoteExpireTime");
                ViewUtils.show(expireView);
            }
        } else {
            PromotionProgressBarView progressBarPromotion = binding.progressBarPromotion;
            Intrinsics.checkNotNullExpressionValue(progressBarPromotion, "progressBarPromotion");
            ViewUtils.hide(progressBarPromotion);
            TextViewEx tvUsagePercentage = binding.tvUsagePercentage;
            Intrinsics.checkNotNullExpressionValue(tvUsagePercentage, "tvUsagePercentage");
            ViewUtils.hide(tvUsagePercentage);
        }

    }

    @Override
    public BindingViewHolder13 createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // Inflated with no parent and not attached to one.
        ItemPromotionBinding binding = ItemPromotionBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemPromotionLayoutBinding::inflate)");
        return new BindingViewHolder13(binding);
    }

    public final PromotionModel getPromotion() {
        return this.promotion;
    }

    private void onPromotionEvent(ItemPromotionBinding binding, Event event) {
        final PromotionItemDelegate delegate = this;
        // Only PROMOTION_IS_REMOVED events that carry a value are handled. An Integer value
        // deselects this item whatever it is; any other value deselects it only when it equals
        // this promotion's id. The captured binding is then redrawn.
        if (!Intrinsics.areEqual(event.getKey(), "PROMOTION_IS_REMOVED")) {
            return;
        } else if (!(event instanceof ValueEvent)) {
            return;
        } else if (((ValueEvent) event).getValue() instanceof Integer || Intrinsics.areEqual(((ValueEvent) event).getValue(), delegate.getPromotion().getId())) {
            delegate.selected = false;
            delegate.bindSelectionState(binding);
        }

    }

    public final int getPromotionLabelRes(boolean limitMinimumOrder, boolean limitPaymentType, boolean limitUserApply) {
        // Picks the label for the three flags. For example, a user limit plus a minimum order
        // without a payment limit gives item_eateryPromotion_group_minimum. No limits at all gives
        // item_eateryPromotion_info.
        return limitUserApply ? (limitMinimumOrder && limitPaymentType ? R.string.item_eateryPromotion_group_minimum_visa : (limitMinimumOrder ? R.string.item_eateryPromotion_group_minimum : (limitPaymentType ? R.string.item_eateryPromotion_group_visa : R.string.item_eateryPromotion_group))) : (
                limitMinimumOrder ? (limitPaymentType ?
                        R.string.item_eateryPromotion_minimum_visa : R.string.item_eateryPromotion_minimum) : (
                        limitPaymentType ? R.string.item_eateryPromotion_visa : R.string.item_eateryPromotion_info));
    }
}
