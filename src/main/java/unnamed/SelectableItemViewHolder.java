/*
 * Holds one list row's icon, selected-marker image, name text and disable text. Each is looked up
 * once by id when the holder is built, so binding code reuses the references instead of searching
 * the row again. The views are reachable both as public fields and through the getters, which
 * return the same references set in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.R;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView selectedImage;
    public TextView disableText;
    public TextView nameText;

    /**
     * Each lookup goes through Intrinsics.checkNotNullExpressionValue, which throws if the row
     * layout lacks that id. A mismatched layout therefore fails when the holder is created rather
     * than later at bind time.
     */
    public SelectableItemViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View selectedImageView = itemView.findViewById(R.id.img_selected);
        Intrinsics.checkNotNullExpressionValue(selectedImageView, "itemView.findViewById(R.id.img_selected)");
        this.selectedImage = (ImageView) selectedImageView;
        View iconView = itemView.findViewById(R.id.imageViewIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.imageViewIcon)");
        this.icon = (ImageView) iconView;
        View nameTextView = itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) nameTextView;
        View disableTextView = itemView.findViewById(R.id.tv_disable);
        Intrinsics.checkNotNullExpressionValue(disableTextView, "itemView.findViewById(R.id.tv_disable)");
        this.disableText = (TextView) disableTextView;
    }

    @NotNull
    public final ImageView getIcon() {
        return this.icon;
    }

    @NotNull
    public final ImageView getSelectedImage() {
        return this.selectedImage;
    }

    @NotNull
    public final TextView getDisableText() {
        return this.disableText;
    }

    @NotNull
    public final TextView getNameText() {
        return this.nameText;
    }
}
