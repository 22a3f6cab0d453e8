/*
 * RecyclerView holder that passes a null item view to its base constructor and declares a
 * FrameLayout accessor.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout component1() {
        throw null;
    }

    protected FrameViewHolder() {
        super(null);
    }
}
