/*
 * Holds a list row's TextViewEx label, found by id once when the holder is built.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class LabelViewHolder extends AbstractViewHolder {

    public final TextViewEx textView;

    public final TextViewEx getTextView() {
        return this.textView;
    }

    public LabelViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The cast throws ClassCastException if the view with this id is not a TextViewEx.
        this.textView = (TextViewEx) itemView.findViewById(R.id.tv_label);
    }
}
