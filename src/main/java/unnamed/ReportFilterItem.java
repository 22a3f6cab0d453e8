/*
 * Binds a filter row with a day button and a month button. The flags given at construction decide
 * which buttons are visible, and each click runs its own callback. The holder finds both buttons
 * once, and each bind only sets their visibility and listeners.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;

/**
 * The report's filter row: a button for a single day and one for a whole month, each shown when
 * its flag is set and opening its picker.
 */
public final class ReportFilterItem extends AdapterItem<ReportFilterItem.Holder> {
    public final boolean showDay;
    public final boolean showMonth;
    public final Function0<Unit> onDayClick;
    public final Function0<Unit> onMonthClick;

    public ReportFilterItem(boolean showDay, boolean showMonth, Function0<Unit> onDayClick, Function0<Unit> onMonthClick) {
        this.showDay = showDay;
        this.showMonth = showMonth;
        this.onDayClick = onDayClick;
        this.onMonthClick = onMonthClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_filter, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        // GONE rather than INVISIBLE, so a hidden button leaves no empty space in the row.
        holder.day.setVisibility(showDay ? View.VISIBLE : View.GONE);
        holder.month.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        // The listeners are set on every bind, replacing those of whichever item used this
        // recycled holder before.
        holder.day.setOnClickListener(v -> onDayClick.invoke());
        holder.month.setOnClickListener(v -> onMonthClick.invoke());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View day;
        public final View month;

        public Holder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.btnFilterDay);
            month = itemView.findViewById(R.id.btnFilterMonth);
        }
    }
}
