/*
 * Zero-argument Kotlin function that finds promotion_code_container in the stored item view on
 * each invoke and casts it to RelativeLayout. The result is not cached and is null when there is
 * no such view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromotionContainerLookup extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
    public final View itemView;

    @Override
    public final RelativeLayout invoke() {
        return (RelativeLayout)this.itemView.findViewById(R.id.promotion_code_container);
    }

    public PromotionContainerLookup(View view) {
        super(0);
        this.itemView = view;
    }
}
