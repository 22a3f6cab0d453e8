package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for SupplyDishViewHolder's divider. There is no cast, so any view type works.
 */
public final class DividerInit extends Lambda<View> implements Function0<View> {
    public final View itemView;

    public DividerInit(View itemView2) {
        super(0);
        this.itemView = itemView2;
    }

    @Override
    public final View invoke() {
        return this.itemView.findViewById(R.id.view_divider);
    }
}
