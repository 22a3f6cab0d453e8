/*
 * Shows one image at the top of a list: createViewHolder inflates the ItemQuoteTopImageBinding
 * with no parent, and bindViewHolder loads imageUrl into its topImage view through ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopImageItem extends AdapterItem<TopImageItem.TopImageViewHolder> {
    public final String imageUrl;

    /**
     * Keeps the binding so bindViewHolder can reach topImage without looking views up.
     */
    public static final class TopImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemQuoteTopImageBinding binding;

        public TopImageViewHolder(ItemQuoteTopImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemQuoteTopImageBinding getBinding() {
            return this.binding;
        }
    }

    public TopImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemQuoteTopImageBinding binding = ItemQuoteTopImageBinding.inflate(inflater, null, false);
        return new TopImageViewHolder(binding);
    }

    @Override
    public void bindViewHolder(TopImageViewHolder holder) {
        ItemQuoteTopImageBinding binding;
        ImageView imageView = null;
        // A null holder or binding leaves imageView null, and the load is skipped.
        if (holder != null && (binding = holder.getBinding()) != null) {
            imageView = binding.topImage;
        }
        if (imageView != null) {
            // A fixed query string is appended to the stored URL on each bind; the stored imageUrl
            // itself is never changed.
            ImageLoader.loadImageUrl(getImageUrl() + "?w=960&type=o", imageView);
        }
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
