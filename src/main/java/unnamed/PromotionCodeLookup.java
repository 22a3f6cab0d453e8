/*
 * Zero-argument Kotlin function that repeats findViewById for tv_promotion_code in the stored item
 * view on every invoke, with no caching, and returns a TextViewEx or null.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromotionCodeLookup extends Lambda<TextViewEx> implements Function0<TextViewEx> {
    public final View itemView;

    @Override
    public final TextViewEx invoke() {
        return (TextViewEx)this.itemView.findViewById(R.id.tv_promotion_code);
    }

    public PromotionCodeLookup(View view) {
        super(0);
        this.itemView = view;
    }
}
