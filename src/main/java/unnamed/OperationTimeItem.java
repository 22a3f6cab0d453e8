/*
 * A list row for one weekday's opening hours, with an open/closed switch. bindViewHolder clears
 * the switch's loading state, then shows either a closed label or the joined time ranges, and sets
 * the day name. It also wires the clicks. Tapping the title or the icon passes the current model
 * to the listener's onTimeUpdated. The switch click goes to ToggleClickAction, which registers a
 * ToggleResultCallback that changes the model and calls onTimeAdded. The static getters give those
 * classes access to an item's model and listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.operation_time.WeekDay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OperationTimeItem
        extends AdapterItem<ToggleViewHolder> {

    /**
     * The model is changed in place: ToggleResultCallback rewrites its closed flag and its
     * details, so the next bind shows the toggled state.
     */
    public final OperationTimeViewModel operationTime;

    public final OperationTimeListener listener;


    public OperationTimeItem(OperationTimeViewModel operationTimeViewModel, OperationTimeListener mListener) {
        super();
        Intrinsics.checkNotNullParameter(operationTimeViewModel, "operationTimeViewModel");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.operationTime = operationTimeViewModel;
        this.listener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A null root means the layout's root params are not applied, and the RecyclerView
        // supplies its own.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_time, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context)\n                .inflate(R.layout.item_time, null)");
        return new ToggleViewHolder(view);
    }

    @Override
    public void bindViewHolder(ToggleViewHolder viewHolder) {
        if (viewHolder == null) return;

        // Resets the spinner that ToggleResultCallback turns on, so a rebound or recycled row
        // starts without it.
        viewHolder.getSwitchView().setLoading(false);

        // The title action does nothing when the model has no time ranges. Otherwise it hands the
        // model to onTimeUpdated.
        class ClosedToggleAction extends Lambda<Unit> implements Function0<Unit> {

            public ClosedToggleAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                if (getOperationTime(OperationTimeItem.this).getDetails().isEmpty()) {
                    return;
                }
                getListener(OperationTimeItem.this).onTimeUpdated(getOperationTime(OperationTimeItem.this));
            }
        }

        ViewUtils.setOnClick(viewHolder.getTitleView(), new ClosedToggleAction());

        // Uses the same guard and callback as the title action, but is bound to the icon, which
        // stays invisible while the day is closed.
        class OpenToggleAction extends Lambda<Unit> implements Function0<Unit> {

            public OpenToggleAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                if (getOperationTime(OperationTimeItem.this).getDetails().isEmpty()) {
                    return;
                }
                getListener(OperationTimeItem.this).onTimeUpdated(getOperationTime(OperationTimeItem.this));
            }
        }

        ViewUtils.setOnClick(viewHolder.getImageView(), new OpenToggleAction());

        // The switch on means open, so a closed day shows as unchecked.
        viewHolder.getSwitchView().setChecked(!operationTime.isClosed());

        if (operationTime.isClosed()) {
            viewHolder.getTitleView().setText(ResourceUtils2.getString(R.string.merchant_closed));
            viewHolder.getTitleView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            // The icon is hidden but keeps its space, so the row layout does
            // not shift between states.
            viewHolder.getImageView().setVisibility(View.INVISIBLE);
        } else {
            viewHolder.getTitleView().setText(this.formatDetails(this.operationTime.getDetails()));
            viewHolder.getTitleView().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            viewHolder.getImageView().setVisibility(View.VISIBLE);
        }

        viewHolder.getSubtitleView().setText(formatWeekDay(operationTime.getWeekDay()));
        // Each bind attaches a new ToggleClickAction that carries this holder and item.
        ViewUtils.setOnClick(viewHolder.getSwitchView(), new ToggleClickAction(viewHolder, this));
    }

    /**
     * Maps each weekday to its localized short name. Any value outside SUN to SAT throws
     * NoWhenBranchMatchedException.
     */
    public final String formatWeekDay(WeekDay weekDay) {
        String dayName;
        // A switch over a null weekDay throws NullPointerException before any case is reached.
        switch (weekDay) {
            case SUN:
                dayName = ResourceUtils2.getString(R.string.sun);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.sun)");
                break;
            case MON:
                dayName = ResourceUtils2.getString(R.string.mon);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.mon)");
                break;
            case TUE:
                dayName = ResourceUtils2.getString(R.string.tue);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.tue)");
                break;
            case WED:
                dayName = ResourceUtils2.getString(R.string.wed);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.wed)");
                break;
            case THU:
                dayName = ResourceUtils2.getString(R.string.thu);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.thu)");
                break;
            case FRI:
                dayName = ResourceUtils2.getString(R.string.fri);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.fri)");
                break;
            case SAT:
                dayName = ResourceUtils2.getString(R.string.sat);
                Intrinsics.checkNotNullExpressionValue(dayName, "getString(R.string.sat)");
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return dayName;
    }

    /**
     * Joins the ranges as "start - finish" separated by ", ". For example, two ranges 08:00–11:00
     * and 13:00–22:00 give "08:00 - 11:00, 13:00 - 22:00", and an empty list gives an empty
     * string.
     */
    public final String formatDetails(List<OperationTimeDetailViewModel> listTime) {
        Intrinsics.checkNotNullParameter(listTime, "listTime");
        if (listTime.size() == 1) {
            return listTime.get(0).getStart() + " - " + listTime.get(0).getFinish();
        } else {
            String times = "";
            for (OperationTimeDetailViewModel time : listTime) {
                // The comma is left out only for the element equal to the list's last element.
                times = Intrinsics.stringPlus(times, Intrinsics.areEqual(time, kotlin.collections.CollectionsKt.last(listTime)) ? time.getStart() + " - " + time.getFinish() : time.getStart() + " - " + time.getFinish() + ", ");
            }

            return times;
        }
    }

    /**
     * The title, icon and switch actions use these to read a given item's listener and model.
     */
    public static final OperationTimeListener getListener(OperationTimeItem item) {
        return item.listener;
    }

    public static final OperationTimeViewModel getOperationTime(OperationTimeItem item) {
        return item.operationTime;
    }
}
