/*
 * Defines a list item that shows one done time, reformatted to hours and minutes, in its own
 * inflated row layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class DoneTimeEstimateAdapter extends AdapterItem<DoneTimeViewHolder> {
    public String doneTime;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout parameters on the row's root are not applied
        // here.
        return new DoneTimeViewHolder((LayoutInflater.from(context).inflate(R.layout.item_done_time_estimate_layout, null)));
    }

    @Override
    public void bindViewHolder(DoneTimeViewHolder doneTimeViewHolder) {
        // When doneTime is null the label keeps whatever text it already had.
        if (doneTime != null) {
            String formatDoneTimeStr = DateUtils.reformatDate(doneTime, "HH:mm");
            doneTimeViewHolder.doneTimeView.setText(formatDoneTimeStr);
        }
    }
}
