package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder whose row holds a nested list.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
