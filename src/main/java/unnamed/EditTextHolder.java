/*
 * RecyclerView holder for a row with a labelled text input, exposing the two views it finds once
 * at construction.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextHolder extends RecyclerView.ViewHolder {
    public final EditTextEx editText;
    public final TextViewEx textView;

    public final EditTextEx getEditText() {
        return this.editText;
    }

    public final TextViewEx getTextView() {
        return this.textView;
    }

    /**
     * The row view must be non-null. Both children are looked up once here, so binding code reuses
     * them instead of searching again.
     */
    public EditTextHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.editText = (EditTextEx) view.findViewById(R.id.et_input);
        this.textView = (TextViewEx) view.findViewById(R.id.tv_label);
    }
}
