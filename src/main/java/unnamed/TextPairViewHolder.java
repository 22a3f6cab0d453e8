/*
 * A row holder that looks up its primary and secondary text views once, when it is constructed.
 * Binding code then reuses them through the getters instead of searching the view tree on each
 * bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {

    public final TextViewEx primaryText;

    public final TextViewEx secondaryText;

    public TextPairViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A missing id yields null here, and a view of another type fails the cast.
        this.primaryText = (TextViewEx) itemView.findViewById(R.id.primary_text);
        this.secondaryText = (TextViewEx) itemView.findViewById(R.id.secondary_text);
    }

    public final TextViewEx getSecondaryText() {
        return secondaryText;
    }

    public final TextViewEx getPrimaryText() {
        return primaryText;
    }
}
