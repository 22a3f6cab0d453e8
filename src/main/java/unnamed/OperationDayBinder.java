/*
 * Binds one day of an OperationTimeViewModel into a row. The row holds the weekday label from
 * string resources, a vertical RecyclerView of time entries backed by OperationTimeAdapter, and an
 * add button. Insert-before and insert-after events from the adapter go to the
 * EventDayDetailListener with this binder's view model, but removals are not forwarded. The add
 * button calls onAddTimeClick and then redraws the nested list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.operation_time.WeekDay;
import kotlin.NoWhenBranchMatchedException;

public final class OperationDayBinder extends AdapterItem<TimeDetailViewHolder> {

    public final OperationTimeViewModel viewModel;
    public final EventDayDetailListener listener;

    public OperationDayBinder(
            OperationTimeViewModel operationTimeViewModel,
            EventDayDetailListener eventDayDetailListener
    ) {
        super();
        this.viewModel = operationTimeViewModel;
        this.listener = eventDayDetailListener;
    }

    public final OperationTimeViewModel getViewModel() {
        return viewModel;
    }

    public final EventDayDetailListener getListener() {
        return listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_detail, null);
        return new TimeDetailViewHolder(view);
    }

    @Override
    public void bindViewHolder(TimeDetailViewHolder holder) {
        // A null holder means nothing is bound.
        if (holder != null) {
            holder.getDayView().setText(getDayName(getViewModel().getWeekDay()));

            // A new adapter is built on every bind and replaces any adapter a recycled holder
            // already had.
            OperationTimeAdapter adapter = new OperationTimeAdapter(getViewModel(), new OperationTimeAdapter.OnOperationTimeChangeListener(){
                @Override
                public void onInsertBefore(int nextIndex, int nextMinute) {
                    // The adapter's index and minute are passed on unchanged, with the view model
                    // added.
                    getListener().onTimeInsertBefore(getViewModel(), nextIndex, nextMinute);
                }

                @Override
                public void onInsertAfter(int previousIndex, int previousMinute) {
                    getListener().onTimeInsertAfter(getViewModel(), previousIndex, previousMinute);
                }

                @Override
                public void onRemove(int position) {
                    // Removal is not forwarded to the listener.
                    getListener();
                }
            });
            RecyclerView view = holder.getTimeList();
            view.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            // Tells the RecyclerView that changes to the adapter's contents do not change its own
            // size.
            view.setHasFixedSize(true);
            view.setAdapter(adapter);

            holder.getAddView().setOnClickListener(v -> {
                getListener().onAddTimeClick();
                // The nested list rebinds all its rows only after the listener has run.
                adapter.notifyDataSetChanged();
            });
        }

    }

    public final String getDayName(WeekDay day) {
        // Each of the seven WeekDay constants maps to its own string resource. Any other value
        // throws NoWhenBranchMatchedException, and a null day throws NullPointerException when the
        // switch runs.
        switch (day) {
            case SUN:
                String string = ResourceUtils2.getString(R.string.sun);
                return string;
            case MON:
                String string2 = ResourceUtils2.getString(R.string.mon);
                return string2;
            case TUE:
                String string3 = ResourceUtils2.getString(R.string.tue);
                return string3;
            case WED:
                String string4 = ResourceUtils2.getString(R.string.wed);
                return string4;
            case THU:
                String string5 = ResourceUtils2.getString(R.string.thu);
                return string5;
            case FRI:
                String string6 = ResourceUtils2.getString(R.string.fri);
                return string6;
            case SAT:
                String string7 = ResourceUtils2.getString(R.string.sat);
                return string7;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
