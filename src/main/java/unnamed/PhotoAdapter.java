/*
 * Shows a mixed list in which an entry's type decides its row: PhotoInfoModel entries get the
 * photo layout, anything else the add-photo tile. Edits go straight into the list it was given and
 * then notify RecyclerView, so the list and the shown rows stay in step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * The merchant form's photo row. The list it is given is shared with the form: a TakePhotoViewHolder
 * entry shows the add-photo tile, each PhotoInfoModel a photo with its remove button.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TAKE_PHOTO = 0;
    public static final int TYPE_PHOTO = 1;

    public final OnItemClickListener itemClickListener;
    public final OnAddPhotoListener addPhotoListener;
    public final List<Object> items;
    public final Context context;

    public PhotoAdapter(OnItemClickListener itemClickListener, OnAddPhotoListener addPhotoListener, List<Object> items, Context context) {
        this.itemClickListener = itemClickListener;
        this.addPhotoListener = addPhotoListener;
        this.items = items;
        this.context = context;
    }

    /** The photos shown become these (the presenter hands its whole list each time). */
    public void addPhotos(List<PhotoInfoModel> photos) {
        // Walks backwards so removing an entry does not shift the indexes still to visit.
        // Non-photo entries stay and the new photos go after them, e.g. [tile, p1, p2] with [p1,
        // p2, p3] becomes [tile, p1, p2, p3].
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof PhotoInfoModel) items.remove(i);
        }
        items.addAll(photos);
        notifyDataSetChanged();
    }

    public void removePhoto(int position) {
        // The position must be in range, or List.remove throws.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof PhotoInfoModel ? TYPE_PHOTO : TYPE_TAKE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TAKE_PHOTO) {
            TakePhotoViewHolder holder = new TakePhotoViewHolder(inflater.inflate(R.layout.item_take_photo_layout, parent, false));
            // Tile holders forward their click straight to addPhotoListener.
            holder.listener = addPhotoListener::onAddPhotoClick;
            return holder;
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; photo rows need
        // no fields, since binding looks up the views each time.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_merchant_info_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(items.get(position) instanceof PhotoInfoModel)) return;
        PhotoInfoModel photo = (PhotoInfoModel) items.get(position);
        ImageView image = holder.itemView.findViewById(R.id.img_photo);
        String remote = photo.getRemoteUrl();
        // A non-empty remote URL wins; otherwise the local file path is loaded.
        ImageLoader.loadImage(remote != null && !remote.isEmpty() ? remote : photo.getLocalPath(), image);
        View remove = holder.itemView.findViewById(R.id.img_remove_photo);
        // The position is read when the click happens, not captured at bind, so it reflects rows
        // removed since.
        remove.setOnClickListener(v -> itemClickListener.onPhotoRemoveClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onPhotoRemoveClick(int position);
    }

    public interface OnAddPhotoListener {
        void onAddPhotoClick();
    }

    public interface OnTakePhotoListener {
        void onTakePhotoClick();
    }
}
