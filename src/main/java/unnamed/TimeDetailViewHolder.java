/*
 * Holds the views of one day row in a RecyclerView: a day title, a frame for adding an operation
 * time, and a nested RecyclerView of operation times. They are looked up once here so binding code
 * can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class TimeDetailViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout addOperationTime;
    public final TextView dayTitle;
    public final RecyclerView operationTimeRecycler;

    public TimeDetailViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.titleDay);
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // id.
        this.dayTitle = (TextView) titleView;
        View addView = view.findViewById(R.id.tvAddOperationTime);
        this.addOperationTime = (FrameLayout) addView;
        View recyclerView = view.findViewById(R.id.recyclerOperationTime);
        this.operationTimeRecycler = (RecyclerView) recyclerView;
    }

    public final RecyclerView getOperationTimeRecycler() {
        return this.operationTimeRecycler;
    }

    public final FrameLayout getAddOperationTime() {
        return this.addOperationTime;
    }

    public final TextView getDayTitle() {
        return this.dayTitle;
    }
}
