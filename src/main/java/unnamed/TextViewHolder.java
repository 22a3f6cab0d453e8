/*
 * Caches a primary and a secondary text view from a row, using the ids in ViewIds.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx primaryText;
    public final TextViewEx secondaryText;

    public TextViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Unlike the view argument, these lookups are not checked, so either field is null when
        // its id is absent from the layout.
        this.primaryText = (TextViewEx) view.findViewById(ViewIds.primaryTextId);
        this.secondaryText = (TextViewEx) view.findViewById(ViewIds.secondaryTextId);
    }

    public final TextViewEx getSecondaryText() {
        return this.secondaryText;
    }

    public final TextViewEx getPrimaryText() {
        return this.primaryText;
    }
}
