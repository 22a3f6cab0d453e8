/*
 * RecyclerView row holder that looks up six text views once, when the holder is created. Binding
 * code can then reuse them through the public fields or the matching getters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class InfoViewHolder extends RecyclerView.ViewHolder {

    public final TextViewEx primaryText;

    public final TextViewEx quinaryText;

    public final TextViewEx secondaryText;

    public final TextViewEx quaternaryText;

    public final TextViewEx senaryText;

    public final TextViewEx tertiaryText;

    public InfoViewHolder(View view) {
        super(view);
        // Java requires super(view) to run first, so this null check on the item view comes after
        // the superclass has already received it.
        Intrinsics.checkNotNullParameter(view, "itemView");
        // findViewById returns null when the row has no view with that id, so callers should
        // expect that a field may be null.
        this.primaryText = view.findViewById(ViewIds.primaryTextId);
        this.secondaryText = view.findViewById(ViewIds.secondaryTextId);
        this.tertiaryText = view.findViewById(ViewIds.tertiaryTextId);
        this.quaternaryText = view.findViewById(ViewIds.quaternaryTextId);
        this.quinaryText = view.findViewById(ViewIds.quinaryTextId);
        this.senaryText = view.findViewById(ViewIds.senaryTextId);
    }

    public final TextViewEx getPrimaryText() {
        return this.primaryText;
    }

    public final TextViewEx getQuinaryText() {
        return this.quinaryText;
    }

    public final TextViewEx getSecondaryText() {
        return this.secondaryText;
    }

    public final TextViewEx getQuaternaryText() {
        return this.quaternaryText;
    }

    public final TextViewEx getSenaryText() {
        return this.senaryText;
    }

    public final TextViewEx getTertiaryText() {
        return this.tertiaryText;
    }
}
