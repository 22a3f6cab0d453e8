/*
 * Shows a rating's photos in one list row built from an AttachmentView made in code, not inflated
 * from a layout. createViewHolder sizes the view and wraps it in a holder. bindViewHolder reaches
 * the view through itemView and hands it the add and remove callbacks, then the rating type,
 * photos and limit.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.AttachmentView;

/**
 * The photos of a rating as one row (AttachmentView): in POST_RATING the add tile and the removal
 * of a photo go to the given actions, up to maxPhotos photos.
 */
public final class RatingPhotoItem extends AdapterItem<RecyclerView.ViewHolder> {
    public final RatingType ratingType;
    public final List<? extends PhotoInfoModel> photos;
    public final int maxPhotos;
    public final Function0<Unit> onAddPhoto;
    public final Function1<PhotoInfoModel, Unit> onRemovePhoto;

    public RatingPhotoItem(RatingType ratingType, List<? extends PhotoInfoModel> photos, int maxPhotos,
                           Function0<Unit> onAddPhoto, Function1<PhotoInfoModel, Unit> onRemovePhoto) {
        this.ratingType = ratingType;
        this.photos = photos;
        this.maxPhotos = maxPhotos;
        this.onAddPhoto = onAddPhoto;
        this.onRemovePhoto = onRemovePhoto;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        AttachmentView view = new AttachmentView(context, null);
        // MATCH_PARENT width and WRAP_CONTENT height make the row span the list's width and take
        // its height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        AttachmentView view = (AttachmentView) holder.itemView;
        // The callbacks are set on every bind, because a holder's view can be reused for another
        // item.
        view.setOnAddPhotoListener(onAddPhoto);
        view.setOnRemovePhotoListener(onRemovePhoto);
        view.bindPhotos(ratingType, photos, maxPhotos);
    }
}
