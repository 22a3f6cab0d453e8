package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the greyed-out "ready to pick up" action row; it binds nothing.
 */
public final class ReadyToPickInactiveViewHolder extends RecyclerView.ViewHolder {
    public ReadyToPickInactiveViewHolder(View itemView) {
        super(itemView);
    }
}
