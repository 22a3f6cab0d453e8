package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * An empty tile of AttachmentView, standing for a photo not yet added.
 */
public final class PhotoPlaceholderItem extends AdapterItem<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment_placeholder, null)) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
    }
}
