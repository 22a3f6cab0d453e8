/*
 * Shows a list row with a supply order's estimated delivery, built from an EstimatedTimeModel.
 * bindViewHolder picks one of three states: a progress bar while loading, a bold within-one-hour
 * line when the estimate request failed, or a delivery line from buildDeliveryText plus a warning
 * chosen by bindShippingStatus. Bold parts come from BoldNoticeSpan through createLinkText. The
 * next_day warning's tail is a ClickableLinkSpan that calls the ReloadListener. All three fields
 * are final, so an item's state is fixed when it is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.EstimatedTimeModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CompanionShippingNotice extends AdapterItem<CompanionShippingNotice.ViewHolder> {

    /**
     * May be null. buildDeliveryText then returns empty text and bindShippingStatus sets no
     * warning text.
     */
    public final EstimatedTimeModel estimatedTime;
    /**
     * Required at construction. It is called only when the user taps the clickable tail of the
     * next_day warning.
     */
    public final ReloadListener listener;
    /**
     * When true, bindViewHolder shows only the progress bar and never reads estimatedTime.
     */
    public final boolean loading;

    public CompanionShippingNotice(EstimatedTimeModel estimatedTime, ReloadListener listener, boolean loading) {
        super();

        Intrinsics.checkNotNullParameter(listener, "listener");
        this.estimatedTime = estimatedTime;
        this.listener = listener;
        this.loading = loading;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent and not attached, because RecyclerView attaches the item view
        // itself.
        ItemLoSupplyOrderNextdayBinding binding = ItemLoSupplyOrderNextdayBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemLoSupplyOrderNextdayBinding::inflate)");
        return new ViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // A null holder is ignored rather than failing.
        if (holder == null) {
            return;
        }

        ItemLoSupplyOrderNextdayBinding binding = holder.getBinding();
        // Both text views are hidden here so that a recycled row does not keep showing the
        // previous item's delivery text under the spinner.
        if (loading) {
            TextViewEx tvNextDayWarning = binding.tvNextDayWarning;
            Intrinsics.checkNotNullExpressionValue(tvNextDayWarning, "tvNextDayWarning");
            ViewUtils.hide(tvNextDayWarning);

            TextViewEx tvNextDayDelivery = binding.tvNextDayDelivery;
            Intrinsics.checkNotNullExpressionValue(tvNextDayDelivery, "tvNextDayDelivery");
            ViewUtils.hide(tvNextDayDelivery);

            ProgressBar pbNextDay = binding.pbNextDay;
            Intrinsics.checkNotNullExpressionValue(pbNextDay, "pbNextDay");
            ViewUtils.show(pbNextDay);
        } else {
            TextViewEx tvNextDayDelivery = binding.tvNextDayDelivery;
            Intrinsics.checkNotNullExpressionValue(tvNextDayDelivery, "tvNextDayDelivery");
            ViewUtils.show(tvNextDayDelivery);

            ProgressBar pbNextDay = binding.pbNextDay;
            Intrinsics.checkNotNullExpressionValue(pbNextDay, "pbNextDay");
            ViewUtils.hide(pbNextDay);

            // A failed estimate request hides the warning and shows only the fixed within-one-hour
            // text, in bold.
            if (DateStrings.instance.orFalse(estimatedTime == null ? null : Boolean.valueOf(estimatedTime.isGetResponseFail()))) {
                TextViewEx tvNextDayWarning = binding.tvNextDayWarning;
                Intrinsics.checkNotNullExpressionValue(tvNextDayWarning, "tvNextDayWarning");
                ViewUtils.hide(tvNextDayWarning);

                TextView tvNextDayDelivery2 = binding.tvNextDayDelivery;
                String string = ResourceUtils2.getString(R.string.item_lo_supply_day_within_1_hour);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.item_lo_supply_day_within_1_hour)");
                // The whole sentence is wrapped in a BoldNoticeSpan. No movement method is set on
                // this view, and the span's click does nothing anyway.
                tvNextDayDelivery2.setText(createLinkText(string));
            } else {
                TextViewEx tvNextDayWarning = binding.tvNextDayWarning;
                Intrinsics.checkNotNullExpressionValue(tvNextDayWarning, "tvNextDayWarning");
                ViewUtils.show(tvNextDayWarning);
                // The warning is shown before the status is read. bindShippingStatus fills in its
                // text, or hides it again for today.
                bindShippingStatus(holder);
            }
        }
    }

    /**
     * Always sets the delivery line first, then picks the warning from the shipping status.
     * next_day gives the too-large warning with a clickable tail, today hides the warning, and
     * out_of_service gives the closed-time warning. A null or any other status leaves the warning
     * view as it was.
     */
    public final void bindShippingStatus(ViewHolder holder) {
        holder.getBinding().tvNextDayDelivery.setText(buildDeliveryText());

        String status = estimatedTime == null ? null : estimatedTime.getShippingStatus();
        if (status != null) {
            // string switch on the shipping status
            int hashCode = status.hashCode();
            // Each hash match is confirmed with equals, so a different string with the same hash
            // falls through and changes nothing.
            if (hashCode != -1336320546) {
                if (hashCode != 110534465) {
                    if (hashCode == 1424723024 && status.equals("next_day")) {
                        SpannableString warningText = new SpannableString(ResourceUtils2.getString(R.string.item_lo_supply_nextday_warning_too_large));
                        // The span is set on warningText in place, so the return value is not
                        // needed here.
                        linkifyAfterPeriod(warningText);
                        setDeliveryNotice(holder, warningText);
                    }
                } else if (status.equals("today")) {
                    // This undoes the show done in bindViewHolder just before this call.
                    holder.getBinding().tvNextDayWarning.setVisibility(View.GONE);
                }
            } else if (status.equals("out_of_service")) {
                setDeliveryNotice(
                        holder,
                        new SpannableString(ResourceUtils2.getString(R.string.item_lo_supply_nextday_warning_closed_time)));
            }
        }
    }

    /**
     * Text inserted at either edge does not join the bold span. The whole string is covered, and tapping it does nothing.
     */
    public final SpannableString createLinkText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(createBoldSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Changes text in place and also returns it. Without a period, indexOf gives -1 and the link
     * starts at 1, covering all but the first character. With the first period at index 9, the
     * link starts at 11. If the period is the last character, start passes length and setSpan
     * throws.
     */
    public final SpannableString linkifyAfterPeriod(SpannableString text) {
        // the clickable part starts two characters after the first period
        text.setSpan(
                createClickableSpan(new Function0<Unit>() {
                    public final void reload() {
                        // The item's listener is read at tap time, not when the span is built.
                        listener.onReload();
                    }

                    @Override
                    public Unit invoke() {
                        reload();
                        return Unit.INSTANCE;
                    }
                }),
                StringsKt.indexOf(text, ".", 0, false) + 2,
                text.length(),
                33);
        return text;
    }

    /**
     * Wraps the action in a ClickableLinkSpan, which draws blue text and runs the action on each
     * tap.
     */
    public final ClickableSpan createClickableSpan(Function0<Unit> action) {
        return new ClickableLinkSpan(action);
    }

    /**
     * Empty when there is no estimated time. "today" gives the time plus the today suffix.
     * Otherwise only days of the month are compared: delivery on the 5th seen on the 3rd gives 2
     * and the dated form. Across a month end the length of the current month is added, so the 2nd
     * seen on the 30th of a 30-day month gives 2. A result of 1 or less gives the tomorrow form.
     */
    public final SpannableStringBuilder buildDeliveryText() {
        SpannableString spannableString;
        SpannableStringBuilder append;
        String estimatedDeliveryTime = estimatedTime == null ? null : estimatedTime.getEstimatedDeliveryTime();
        // Day of month for now, in the device's default time zone.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String beforeText = ResourceUtils2.getString(R.string.item_lo_supply_day_delivery);

        if (estimatedDeliveryTime == null) {
            return new SpannableStringBuilder("");
        }

        EstimatedTimeModel estimatedTimeModel = this.estimatedTime;
        // areEqual accepts null, so a null status takes the day-difference branch.
        if (Intrinsics.areEqual(estimatedTimeModel != null ? estimatedTimeModel.getShippingStatus() : null, "today")) {
            // Only the formatted time is bold. The line reads: prefix, space, bold time, space,
            // today suffix.
            spannableString = createLinkText(DateStrings.instance.formatTime(estimatedDeliveryTime));
            append = new SpannableStringBuilder(beforeText).append(" ").append(spannableString).append(" ")
                    .append(ResourceUtils2.getString(R.string.item_lo_supply_day_delivery_today));
            Intrinsics.checkNotNullExpressionValue(append, "SpannableStringBuilder(beforeText)\n                        .append(\" \")\n                        .append(time)\n                        .append(\" \")\n                        .append(Resources.getString(R.string.item_lo_supply_day_delivery_today))");
        } else {
            // Difference in days of the month between the estimated delivery and today, from the
            // day that parseDay reads out of the delivery time string.
            int parseDay = DateStrings.instance.parseDay(estimatedDeliveryTime) - day;
            if (parseDay < 0) {
                parseDay += Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            DateStrings dateStrings = DateStrings.instance;
            if (parseDay >= 2) {
                // The dated form is the time, then the day resource filled with a space, then a
                // space and the day-month. The whole string is made bold.
                String formatDayMonth = new StringBuilder(dateStrings.formatTime(estimatedDeliveryTime)).append(ResourceUtils2.getString(R.string.item_lo_supply_day_delivery_day, (Object) " ")).append(Intrinsics.stringPlus(" ", dateStrings.formatDayMonth(estimatedDeliveryTime))).toString();
                Intrinsics.checkNotNullExpressionValue(formatDayMonth, "StringBuilder(cal.getHourAndMinute())\n                            .append(\n                                Resources.getString(\n                                    R.string.item_lo_supply_day_delivery_day,\n                                    \" \"\n                                )\n                            )\n                            .append(\" \" + cal.getDayWithMonth()).toString()");
                spannableString = createLinkText(formatDayMonth);
                // The fixed prefix stays plain, and only the time-and-date part carries the bold
                // span.
                append = new SpannableStringBuilder(beforeText).append(" ").append(spannableString);
                Intrinsics.checkNotNullExpressionValue(append, "SpannableStringBuilder(beforeText).append(\" \").append(time)");
            } else {
                // The tomorrow form is the time, a space, then the tomorrow resource filled with
                // the day-month, all in bold.
                String formatDayMonth2 = new StringBuilder(dateStrings.formatTime(estimatedDeliveryTime)).append(" ").append(ResourceUtils2.getString(R.string.item_lo_supply_day_delivery_tomorrow, dateStrings.formatDayMonth(estimatedDeliveryTime))).toString();
                Intrinsics.checkNotNullExpressionValue(formatDayMonth2, "StringBuilder(cal.getHourAndMinute())\n                            .append(\" \")\n                            .append(\n                                Resources.getString(\n                                    R.string.item_lo_supply_day_delivery_tomorrow,\n                                    cal.getDayWithMonth()\n                                )\n                            ).toString()");
                spannableString = createLinkText(formatDayMonth2);
                append = new SpannableStringBuilder(beforeText).append(" ").append(spannableString);
                Intrinsics.checkNotNullExpressionValue(append, "SpannableStringBuilder(beforeText).append(\" \").append(time)");
            }
        }

        return append;
    }

    /**
     * A BoldNoticeSpan is a click span whose click does nothing. Its text stays inert even in a
     * view with a link movement method.
     */
    public final ClickableSpan createBoldSpan() {
        return new BoldNoticeSpan();
    }

    /**
     * Puts a bold notice heading and a space before the given notice. The next_day notice's
     * clickable tail only responds because of the movement method set here.
     */
    public final void setDeliveryNotice(ViewHolder holder, SpannableString deliveryNotice) {
        String string = ResourceUtils2.getString(R.string.item_lo_supply_day_delivery_notice);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.item_lo_supply_day_delivery_notice)");
        SpannableString createLinkText = createLinkText(string);
        holder.getBinding().tvNextDayWarning.setText(new SpannableStringBuilder(createLinkText).append(" ").append(deliveryNotice));
        // Without LinkMovementMethod, the ClickableLinkSpan in the notice would never receive
        // taps.
        holder.getBinding().tvNextDayWarning.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from being tinted while pressed.
        holder.getBinding().tvNextDayWarning.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Holds the view binding, so bind code reaches the row's views as fields.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemLoSupplyOrderNextdayBinding binding;

        public ViewHolder(ItemLoSupplyOrderNextdayBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemLoSupplyOrderNextdayBinding getBinding() {
            return this.binding;
        }
    }
}
