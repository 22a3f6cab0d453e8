/*
 * Zero-argument Kotlin function that, on each invoke, searches the stored item view for
 * tv_content_warning and returns it cast to TextViewEx, or null when there is no such view.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentWarningLookup extends Lambda<TextViewEx> implements Function0<TextViewEx> {
    public final View itemView;

    @Override
    public final TextViewEx invoke() {
        return (TextViewEx)this.itemView.findViewById(R.id.tv_content_warning);
    }

    public ContentWarningLookup(View view) {
        // Arity 0 matches Function0.
        super(0);
        this.itemView = view;
    }
}
