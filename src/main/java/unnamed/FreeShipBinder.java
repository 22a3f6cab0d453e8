/*
 * Fills a FreeShipViewHolder's views from a FreeShipModel through a stateless singleton. The click
 * binders wrap listener calls in no-argument action objects and attach them with
 * ViewUtils.setOnClick. The other methods each set one part of the row: status label and colour,
 * title, description, date range, price, counts, badge and footer. No method calls another, so the
 * caller picks which ones run. Where two methods write the same view, the one called last decides
 * the text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.internal.Intrinsics;

public final class FreeShipBinder {
    /**
     * Pattern used by bindDateRange for both ends of the range.
     */
    public static final String dateFormat = "dd/MM/yyyy";

    public static final FreeShipBinder instance = new FreeShipBinder();

    /**
     * Two separate targets: a click on itemView removes the model, and a click on the root view
     * asks for an update with the position passed in at bind time.
     */
    public final void bindClicks(FreeShipModel freeShipModel, FreeShipViewHolder it, int position, FreeShipListener2 listener) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ViewUtils.setOnClick(it.itemView, new ListenerRemoveAction(listener, freeShipModel));
        ViewUtils.setOnClick(it.getRootView(), new ListenerUpdateAction(listener, position, freeShipModel));
    }

    /**
     * Uses FreeShipListener rather than FreeShipListener2, so selection takes the root-view click
     * that bindClicks would otherwise use for update.
     */
    public final void bindSelectClick(FreeShipModel freeShipModel, FreeShipViewHolder it, FreeShipListener listener) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ViewUtils.setOnClick(it.getRootView(), new ListenerSelectAction(listener, freeShipModel));
    }

    /**
     * The checks run in a fixed order: start not reached, then under three days left, then the
     * model's isExpired flag, and otherwise expired.
     */
    public final void bindStatus(FreeShipModel freeShipModel, FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // A null start time becomes 0, which skips the "coming" branch and goes on to the end-time
        // checks.
        long durationToBegin =
            freeShipModel.getStartTime() != null ? DateUtils.millisSince(freeShipModel.getStartTime()) : 0;
        if (durationToBegin < 0) {
            it.getStatusView().setText(ResourceUtils2.getString(R.string.item_ads_status_coming));
            it.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        } else {
            // A null end time also becomes 0, which is not negative, so the status falls through
            // to "expired".
            long expired =
                freeShipModel.getEndTime() != null ? DateUtils.millisSince(freeShipModel.getEndTime()) : 0;
            if (expired < 0) {
                // less than three days left
                if (-expired < 259199999L) {
                    it.getStatusView().setText(ResourceUtils2.getString(R.string.item_ads_status_expiring));
                    it.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.orange_f2));
                } else if (!freeShipModel.isExpired()) {
                    it.getStatusView().setText(ResourceUtils2.getString(R.string.item_ads_status_active));
                    it.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.green_7e));
                } else {
                    it.getStatusView().setText(ResourceUtils2.getString(R.string.item_ads_status_expired));
                    it.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
                }

            } else {
                // The end time has been reached or has passed.
                it.getStatusView().setText(ResourceUtils2.getString(R.string.item_ads_status_expired));
                it.getStatusView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            }
        }
    }

    /**
     * Reads the date view's current text, so it has to run after bindDateRange; otherwise it
     * restyles whatever text the view already holds.
     */
    public final void applyTextStyle(FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TextView dateView = it.getDateView();
        FontSpanBuilder builder = new FontSpanBuilder(it.getDateView().getText());
        builder.applyDefaultFont();
        dateView.setText(builder);
    }

    public final void showBadge(FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getBadgeView().setVisibility(View.VISIBLE);
    }

    public final void bindDescription(FreeShipModel freeShipModel,
                                      FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null interval becomes 0, and any fraction is cut off by the long cast: 90.7 becomes
        // 90.
        Double timeInterval = freeShipModel.getTimeInterval();
        String duration = DurationFormatter.INSTANCE.formatDuration(
            timeInterval == null ? 0L : (long) timeInterval.doubleValue());
        String countPart = String.valueOf(freeShipModel.getTotalQuantityOrder());
        // The format string gets the count first and the duration second.
        String s = String.format(ResourceUtils2.getString(R.string.item_free_ship_description),
            countPart, duration);
        it.getDescriptionView().setText(s);
    }

    public final void bindTitleWithDuration(FreeShipModel freeShipModel,
                                            FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both times must be present to build the duration title; if either is missing, the
        // general title is used instead.
        if (freeShipModel.getStartTime() != null && freeShipModel.getEndTime() != null) {
            long durationInSeconds =
                DateUtils.secondsBetween(freeShipModel.getStartTime(), freeShipModel.getEndTime());
            String s = DurationFormatter.INSTANCE.formatDuration(durationInSeconds);
            it.getTitleView().setText(
                String.format(ResourceUtils2.getString(R.string.item_title_free_ship_with_duration), s));
        } else {
            it.getTitleView().setText(
                String.format(ResourceUtils2.getString(R.string.item_title_free_ship_general)));
        }
    }

    /**
     * Unlike bindDescription, the duration comes from the start and end times, and the count comes
     * from getTotalOrderQuantity. If either time is null, the description view is left as it was.
     */
    public final void bindDurationDescription(FreeShipModel freeShipModel, FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        if (freeShipModel.getStartTime() != null && freeShipModel.getEndTime() != null) {
            long durationInSecond = DateUtils.secondsBetween(freeShipModel.getStartTime(), freeShipModel.getEndTime());
            String duration = DurationFormatter.INSTANCE.formatDuration(durationInSecond);
            String countPart = String.valueOf(freeShipModel.getTotalOrderQuantity());
            String s = String.format(ResourceUtils2.getString(R.string.item_free_ship_description), countPart, duration);
            it.getDescriptionView().setText(s);
        }
    }

    public final void bindDateRange(FreeShipModel freeShipModel,
                                    FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the start time is checked; the end time is passed on as it is. The result reads
        // "dd/MM/yyyy - dd/MM/yyyy".
        if (freeShipModel.getStartTime() != null) {
            String dateTime =
                DateUtils.formatMillis(DateUtils.parseIsoMillis(freeShipModel.getStartTime()),
                    dateFormat) + " - " +
                    DateUtils.formatMillis(DateUtils.parseIsoMillis(freeShipModel.getEndTime()),
                        dateFormat);
            it.getDateView().setText(dateTime);
        }
    }

    public final void bindPrice(FreeShipModel freeShipModel, FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        it.getPriceView().setText(TextFormatUtils.formatCurrencyVndGerman(freeShipModel.getPrice()));
    }

    public final void bindPackageCount(FreeShipModel freeShipModel,
                                       FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        TextView countView = it.getCountView();
        // Shows used against total, for example 3 used of 10 gives "3/10".
        String text = freeShipModel.getOrderUsedEateryShippingPackageCount() + "/"
            + freeShipModel.getTotalOrderQuantity();
        countView.setText(text);
    }


    public final void bindTotalQuantity(FreeShipModel freeShipModel,
                                        FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Writes to the same count view as bindPackageCount.
        it.getCountView().setText(String.valueOf(freeShipModel.getTotalQuantityOrder()));
    }

    public final void bindTitleWithInterval(FreeShipModel freeShipModel,
                                            FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Double timeInterval = freeShipModel.getTimeInterval();
        String duration = DurationFormatter.INSTANCE.formatDuration(
            timeInterval == null ? 0L : (long) timeInterval.doubleValue());
        // Appends the duration after a space instead of formatting it into the string, unlike
        // bindTitleWithDuration.
        it.getTitleView().setText(
            ResourceUtils2.getString(R.string.item_title_free_ship_general) + " " + duration);
    }

    public final void bindGeneralTitle(FreeShipModel freeShipModel,
                                       FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(it, "it");
        it.getTitleView().setText(
            String.format(ResourceUtils2.getString(R.string.item_title_free_ship_general)));
    }

    public final void showFooter(FreeShipViewHolder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getFooterView().setVisibility(View.VISIBLE);
    }
}
