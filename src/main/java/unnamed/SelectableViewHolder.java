/*
 * Holds one list row's selection icon and name text, looking both up once in the constructor so
 * binding code reuses them. The checks throw if the row layout lacks img_selected or tv_name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageSelected;
    public TextView nameText;

    public SelectableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View imageSelectedView = view.findViewById(R.id.img_selected);
        Intrinsics.checkNotNullExpressionValue(imageSelectedView, "itemView.findViewById(R.id.img_selected)");
        this.imageSelected = (ImageView) imageSelectedView;
        View nameTextView = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) nameTextView;
    }

    public final ImageView getImageSelected() {
        return this.imageSelected;
    }

    public final TextView getNameText() {
        return this.nameText;
    }
}
