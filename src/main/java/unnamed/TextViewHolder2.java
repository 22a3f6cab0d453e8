/*
 * View holder that looks up its tvText view once, at construction, and exposes it for binding.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class TextViewHolder2 extends AbstractViewHolder {

    public final TextViewEx textView;

    public TextViewHolder2(View view) {
        super(view);
        // The cast requires the layout's tvText view to be a TextViewEx.
        this.textView = (TextViewEx) view.findViewById(R.id.tvText);
    }

    public final TextViewEx getTextView() {
        return this.textView;
    }
}
