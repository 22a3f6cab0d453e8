/*
 * Binds the profile's opening hours row into a two-text holder. The first text is the fixed label;
 * the second is the count of days not closed, which openDays recomputes on every bind. A tap on
 * the row runs the given callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

/**
 * The profile's opening hours row (MerchantInfoFragment): how many weekdays are open; a tap opens the opening hours.
 */
public final class OperationTimesItem extends AdapterItem<TextPairViewHolder> {
    public final List<OperationTimeViewModel> operationTimes;
    public final Function0<Unit> onClick;

    public OperationTimesItem(List<OperationTimeViewModel> operationTimes, Function0<Unit> onClick) {
        this.operationTimes = operationTimes;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new TextPairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_info_row, null));
    }

    @Override
    public void bindViewHolder(TextPairViewHolder holder) {
        holder.getPrimaryText().setText(R.string.merchant_info_operation_times);
        holder.getSecondaryText().setText(openDays());
        ViewUtils.setOnClick(holder.itemView, onClick);
    }

    /**
     * Counts the days that are not closed and formats the count with merchant_info_open_days. For
     * example, five open and two closed weekdays give 5, and an empty list gives 0.
     */
    public final String openDays() {
        int open = 0;
        for (OperationTimeViewModel day : operationTimes) {
            if (!day.isClosed()) open++;
        }
        return ResourceUtils2.getString(R.string.merchant_info_open_days, open);
    }
}
