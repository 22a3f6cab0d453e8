/*
 * Abstract RecyclerView adapter over FrameViewHolder rows that also implements Selectable;
 * subclasses report whether selection is enabled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableAdapter extends RecyclerView.Adapter<FrameViewHolder> implements Selectable {
    public abstract boolean isSelectionEnabled();

    public class ChangeListener {
        public void onChanged(boolean value) {
            throw null;
        }
    }
}
