/*
 * Holds a RecyclerView row that shows an estimated done time, with its text view looked up once
 * when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class DoneTimeViewHolder extends RecyclerView.ViewHolder {
    public TextView doneTimeView;

    public DoneTimeViewHolder(View view) {
        super(view);
        this.doneTimeView = (TextView) view.findViewById(R.id.tv_done_time_estimate);
    }
}
