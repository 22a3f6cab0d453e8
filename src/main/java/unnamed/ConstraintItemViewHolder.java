/*
 * Holds an item view for a list adapter; the constructor hands the view to AbstractViewHolder
 * first, then Intrinsics rejects a null itemView with an exception before the layout and title
 * views are looked up.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintItemViewHolder extends AbstractViewHolder {

    public ConstraintItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ConstraintLayout clLayout = (ConstraintLayout) itemView.findViewById(ViewIds.cl_layout);
        TextViewEx tvTitle = (TextViewEx) itemView.findViewById(ViewIds.promotion_title);
    }
}
