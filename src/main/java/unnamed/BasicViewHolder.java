/*
 * Plain RecyclerView holder that wraps a view and adds no fields or behaviour.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {
    public BasicViewHolder(View view) {
        super(view);
    }
}
