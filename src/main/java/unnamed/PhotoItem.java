/*
 * Shows one attachment photo in a list tile and offers to remove it. createViewHolder inflates the
 * tile layout once. bindViewHolder fills the tile from the item's fields on every bind, so a
 * recycled tile takes the new photo and the new remove state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * A photo tile of AttachmentView: the photo (its edited or original bitmap, else its local file
 * or remote url), with a remove button when removable.
 */
public final class PhotoItem extends AdapterItem<RecyclerView.ViewHolder> {
    public final boolean removable;
    public final PhotoInfoModel photo;
    public final Function1<? super PhotoInfoModel, Unit> onRemove;

    public PhotoItem(boolean removable, PhotoInfoModel photo, Function1<? super PhotoInfoModel, Unit> onRemove) {
        this.removable = removable;
        this.photo = photo;
        this.onRemove = onRemove;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the layout is
        // inflated without a parent.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment_photo, null)) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ImageView image = holder.itemView.findViewById(R.id.attachment_image);
        // The edited bitmap wins over the original, and Glide is used only when both are null.
        if (photo.getEditedBitmap() != null) {
            image.setImageBitmap(photo.getEditedBitmap());
        } else if (photo.getOriginalBitmap() != null) {
            image.setImageBitmap(photo.getOriginalBitmap());
        } else {
            // A local path is preferred to the remote url.
            Glide.with(image).load(photo.getLocalPath() != null ? photo.getLocalPath() : photo.getRemoteUrl()).into(image);
        }
        View remove = holder.itemView.findViewById(R.id.attachment_remove);
        remove.setVisibility(removable ? View.VISIBLE : View.GONE);
        // The listener is set even while the button is hidden, and it always hands back this
        // item's photo.
        remove.setOnClickListener(v -> onRemove.invoke(photo));
    }
}
