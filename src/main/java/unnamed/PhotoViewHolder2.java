/*
 * View holder that looks up the rounded photo image and the selection overlay once, when the
 * holder is created. Binders then reach them through the getters instead of searching the view
 * tree on each bind.
 */
package unnamed;

import lozi.loship_merchant.R;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.widget.RoundCornerImageView;

public final class PhotoViewHolder2 extends AbstractViewHolder {
    public final RoundCornerImageView image;
    public final View selectionOverlay;

    public PhotoViewHolder2(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.image = itemView.findViewById(R.id.photoImage);
        this.selectionOverlay = itemView.findViewById(R.id.selectionOverlay);
    }

    public final RoundCornerImageView getImage() {
        return this.image;
    }

    public final View getSelectionOverlay() {
        return this.selectionOverlay;
    }
}
