/*
 * A list item that displays one title string. createViewHolder inflates a generated binding with
 * no parent and wraps it in the nested holder. bindViewHolder then writes the title into the
 * binding's titleView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHeaderItem extends AdapterItem<TitleHeaderItem.TitleHeaderViewHolder> {
    public final String title;

    public TitleHeaderItem(String title) {
        super();

        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false for attachToParent returns the root unattached, so RecyclerView can add it
        // itself.
        TitleHeaderGroupBinding binding = TitleHeaderGroupBinding.inflate(inflater, null, false);
        return new TitleHeaderItem.TitleHeaderViewHolder(binding);
    }

    @Override
    public void bindViewHolder(TitleHeaderItem.TitleHeaderViewHolder viewHolder) {
        // viewHolder must be non-null; unlike KeywordPreviewItem, there is no null guard.
        viewHolder.getBinding().titleView.setText(this.title);
    }

    /**
     * Keeps the binding whose root is the item view, so binding reaches titleView directly.
     */
    public static final class TitleHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TitleHeaderGroupBinding binding;

        public TitleHeaderViewHolder(TitleHeaderGroupBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final TitleHeaderGroupBinding getBinding() {
            return this.binding;
        }
    }
}
