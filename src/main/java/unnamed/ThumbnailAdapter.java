/*
 * Backs a horizontal strip of photo thumbnails, each loaded from its string through ImageLoader.
 * The selection lives in selectedPosition, which both binding and taps use. Binding reads it to
 * set each row's opacity. A tap reads the holder's current adapter position, moves the selection,
 * rebinds the old and new rows, and only then reports the position to the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;

/**
 * The strip of photo thumbnails under a photo pager: the selected one is fully opaque, the others
 * dimmed; a tap selects a thumbnail and tells the listener its position.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {

    public interface ThumbnailListener {
        void onThumbnailSelected(int position);
    }

    public final List<String> photos;
    public final ThumbnailListener listener;
    /**
     * Index of the highlighted thumbnail; binding compares every row against it, so a value
     * matching no row leaves all thumbnails dimmed.
     */
    public int selectedPosition;

    public ThumbnailAdapter(List<String> photos, int selectedPosition, ThumbnailListener listener) {
        this.photos = photos;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // The old index is kept so both rows are rebound: the previous one dims and the new one
        // lights up. If both are equal, the same row is just notified twice.
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadImage(photos.get(position), holder.image);
        // The selected thumbnail is drawn at full opacity and the others at 40%.
        holder.image.setAlpha(position == selectedPosition ? 1f : 0.4f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time instead of being captured in onBind, because rows
            // may have shifted since binding. NO_POSITION means the holder is no longer tied to a
            // row, so the tap is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes before the listener runs, so the strip already shows the new
            // choice when the listener reacts.
            setSelectedPosition(at);
            if (listener != null) {
                listener.onThumbnailSelected(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_thumbnail);
        }
    }
}
