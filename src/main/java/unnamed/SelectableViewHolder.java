package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the selection icon and the name text of one list row. Both views are looked up once here,
 * so the item layout must contain R.id.img_selected and R.id.tv_name.
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageSelected;
    public TextView nameText;

    public SelectableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.img_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_selected)");
        this.imageSelected = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) findViewById2;
    }

    public final ImageView getImageSelected() {
        return this.imageSelected;
    }

    public final TextView getNameText() {
        return this.nameText;
    }
}
