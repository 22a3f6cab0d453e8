/*
 * Row holder that looks up the row's avatar image, preview button, title and content text once, at
 * construction. It exposes them through getters so binding code can fill them. All four fields are
 * final and are set from findViewById on the item view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView btnPreview;
    public final TextView previewContent;
    public final TextView previewTitle;

    public PreviewViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Each cast assumes the matching id is a TextView or ImageView in the inflated row layout.
        this.btnPreview = (TextView) view.findViewById(R.id.btn_preview);
        this.previewTitle = (TextView) view.findViewById(R.id.tv_preview_title);
        this.previewContent = (TextView) view.findViewById(R.id.tv_preview_content);
        this.avatar = (ImageView) view.findViewById(R.id.imv_avatar);
    }

    public final TextView getBtnPreview() {
        return this.btnPreview;
    }

    public final ImageView getAvatar() {
        return this.avatar;
    }

    public final TextView getPreviewContent() {
        return this.previewContent;
    }

    public final TextView getPreviewTitle() {
        return this.previewTitle;
    }
}
