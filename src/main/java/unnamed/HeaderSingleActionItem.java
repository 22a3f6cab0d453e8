/*
 * Describes a list header row with a title, an optional status icon and an optional see-all
 * action. createViewHolder inflates the item binding without a parent and wraps it in the nested
 * ViewHolder. bindViewHolder then fills the binding's views from the three fields, which are fixed
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class HeaderSingleActionItem extends AdapterItem<HeaderSingleActionItem.ViewHolder> {

    public final String title;

    public final View.OnClickListener onClickListener;

    public final boolean statusVisible;

    /**
     * Gives a header with no see-all action and the status icon hidden.
     */
    public HeaderSingleActionItem(String title) {
        this(title, null, false);
    }

    public HeaderSingleActionItem(
            String title,
            View.OnClickListener listener,
            boolean statusVisible
    ) {
        this.title = title;
        onClickListener = listener;
        this.statusVisible = statusVisible;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(ItemHeaderSingleActionLayoutBinding.inflate(inflater, null, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // A null holder is skipped without binding anything.
        if (holder == null) return;
        ItemHeaderSingleActionLayoutBinding binding = holder.getBinding();

        ViewUtils.setVisible(binding.ivStatus, statusVisible, 0, 2, null);
        binding.ivStatus.setImageResource(R.drawable.ic_status_news_red);

        binding.tvTitle.setText(title);

        // The see-all view is shown and receives the click listener only when a listener was
        // supplied; with the one-argument constructor it stays hidden.
        ViewUtils.setVisible(binding.tvSeeAll, onClickListener != null, 0, 2, null);
        if (onClickListener != null) binding.tvSeeAll.setOnClickListener(onClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemHeaderSingleActionLayoutBinding binding;

        public ViewHolder(ItemHeaderSingleActionLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemHeaderSingleActionLayoutBinding getBinding() {
            return binding;
        }
    }
}
