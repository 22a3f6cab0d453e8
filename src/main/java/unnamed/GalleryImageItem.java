/*
 * List item for one gallery thumbnail. It inflates the tiny image layout into a PhotoViewHolder2,
 * loads imgUrl into the holder's image, and shows the selection overlay when selected is true. A
 * click on the item view reports the item's position through onItemSelected. All fields are final,
 * so a change of selection needs a new item.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GalleryImageItem extends AdapterItem<PhotoViewHolder2> {
    public final boolean selected;
    public final String imgUrl;
    public final int position;
    /**
     * Receives this item's position when its view is clicked.
     */
    public final ValueCallback<Integer, Unit> onItemSelected;

    public GalleryImageItem(int position, String imgUrl, boolean selected, ValueCallback<? super Integer, Unit> onItemSelected) {
        // Both checks throw at construction if imgUrl or the callback is null.
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.position = position;
        this.imgUrl = imgUrl;
        this.selected = selected;
        // The cast narrows the wildcard type; the stored callback is only ever given an Integer.
        this.onItemSelected = (ValueCallback<Integer, Unit>) onItemSelected;
    }

    public final int getPosition() {
        return this.position;
    }

    public final ValueCallback<Integer, Unit> getOnItemSelected() {
        return this.onItemSelected;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent view.
        View v = LayoutInflater.from(context).inflate(lozi.loship_merchant.R.layout.item_gallery_tiny_image, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(R.layout.item_gallery_tiny_image, null)");
        return new PhotoViewHolder2(v);
    }

    @Override
    public void bindViewHolder(PhotoViewHolder2 holder) {
        View it;
        // With a null holder, a null target is passed to the loader and null is passed on to
        // setOnClick.
        ImageLoader.loadImageUrl(this.imgUrl, holder == null ? null : holder.getImage());
        // The overlay is updated only when the holder and its overlay view both exist.
        if (!(holder == null || (it = holder.getSelectionOverlay()) == null)) {
            // default-argument form: only the visibility flag is passed explicitly
            ViewUtils.setOverlayVisible(it, this.selected, 0, 2, null);
        }
        // A new SelectAction is attached on every bind.
        ViewUtils.setOnClick(holder == null ? null : holder.itemView, new SelectAction());
    }

    public final class SelectAction extends Lambda<Unit> implements Function0<Unit> {
        public SelectAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            notifySelected();
            return Unit.INSTANCE;
        }

        public final void notifySelected() {
            // Reads position through the outer item, so the reported value is the one this item
            // was built with, not the holder's current adapter position.
            GalleryImageItem.this.getOnItemSelected().invoke(Integer.valueOf(GalleryImageItem.this.getPosition()));
        }
    }
}
