/*
 * Holds a recycler row and looks up its child with id vv_parent once, when the holder is built, so
 * binds reach it without searching again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ParentViewHolder extends RecyclerView.ViewHolder {
    
    public View parentView;
    
    public ParentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A layout without this id fails the non-null check here.
        View view = itemView.findViewById(R.id.vv_parent);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.vv_parent)");
        this.parentView = view;
    }
    
    public final View getParentView() {
        return this.parentView;
    }
}
