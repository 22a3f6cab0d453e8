/*
 * Abstract RecyclerView holder base that only passes the item view to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View v) {
        super(v);
    }
}
