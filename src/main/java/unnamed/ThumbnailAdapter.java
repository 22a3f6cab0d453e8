package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;

/**
 * A strip of photo thumbnails. A tap selects that photo and tells the listener its position;
 * the selected thumbnail's frame is drawn selected.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public List<String> photos;
    public int selectedIndex;
    public ThumbnailListener listener;

    public ThumbnailAdapter(List<String> photos, int selectedIndex, ThumbnailListener listener) {
        this.photos = photos;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_thumbnail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        ImageLoader.loadImage(photos.get(position), holder.thumbnail);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            setSelectedPosition(at);
            listener.onThumbnailSelected(at);
        });
        bindSelection(holder, position);
    }

    public void bindSelection(ThumbnailViewHolder holder, int position) {
        holder.overlay.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public void setSelectedPosition(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public interface ThumbnailListener {
        void onThumbnailSelected(int position);
    }
}
