package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that only wraps the given item view and adds no state.
 */
public class SimpleViewHolder2 extends RecyclerView.ViewHolder {

    public SimpleViewHolder2(View itemView) {
        super(itemView);
    }
}
