/*
 * A zero-argument function that finds the tv_wholesale_count TextViewEx in the captured item view.
 * findViewById returns null when the id is absent, and the cast passes that null through.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TvWholesaleCountLookup extends Lambda<TextViewEx> implements Function0<TextViewEx> {
    public final View $itemView;

    public TvWholesaleCountLookup(View view) {
        super(0);
        this.$itemView = view;
    }

    @Override
    public final TextViewEx invoke() {
        return (TextViewEx) this.$itemView.findViewById(R.id.tv_wholesale_count);
    }
}
