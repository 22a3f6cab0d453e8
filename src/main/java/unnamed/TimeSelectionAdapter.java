/*
 * One row of a RecyclerView list that shows a single selectable time from a TimeSelectionModel as
 * a radio button. createViewHolder inflates item_time_select, and bindViewHolder sets the button
 * text and attaches click handlers. A tap on either the row or its radio button reports the same
 * model to the TimeSelectionListener, so the listener, not the row, decides what becomes selected.
 * The static getTimeModel accessor gives the anonymous click handlers access to the model.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.operation_time.TimeSelectionModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TimeSelectionAdapter
        extends AdapterItem<RadioViewHolder> {
    public final TimeSelectionModel timeModel;
    public TimeSelectionListener onSelect;

    public TimeSelectionAdapter(TimeSelectionModel operationTimeViewModel, TimeSelectionListener onSelect) {
        Intrinsics.checkNotNullParameter(operationTimeViewModel, "operationTimeViewModel");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.timeModel = operationTimeViewModel;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the row's root layout parameters from the XML are not
        // applied here.
        View inflate = LayoutInflater.from(context).inflate(lozi.loship_merchant.R.layout.item_time_select, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n                .inflate(R.layout.item_time_select, null)");
        return new RadioViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(RadioViewHolder holder) {
        // A null holder is skipped, leaving nothing bound.
        if (holder != null) {
            holder.getRadioButton().setText(this.timeModel.getTime());
            ViewUtils.onClick(holder.itemView, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Select();
                    return Unit.INSTANCE;
                }

                private void Select() {
                    getOnSelect().onTimeSelected(getTimeModel(TimeSelectionAdapter.this));
                }
            });

            // A RadioButton handles its own clicks, so taps on it would not reach the row handler;
            // it therefore gets an identical handler of its own.
            ViewUtils.onClick(holder.getRadioButton(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Select();
                    return Unit.INSTANCE;
                }

                private void Select() {
                    getOnSelect().onTimeSelected(getTimeModel(TimeSelectionAdapter.this));
                }
            });
        }
    }

    public static final TimeSelectionModel getTimeModel(TimeSelectionAdapter timeSelectionAdapter) {
        return timeSelectionAdapter.timeModel;
    }

    public final TimeSelectionListener getOnSelect() {
        return this.onSelect;
    }

}
