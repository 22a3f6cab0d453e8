/*
 * A zero-argument function that finds the iv_wholesale ImageView inside the captured item view.
 * WholesaleViewHolder wraps it in a lazy, so the lookup runs only on first access.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IvWholesaleLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final View $itemView;

    public IvWholesaleLookup(View view) {
        super(0);
        this.$itemView = view;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.$itemView.findViewById(R.id.iv_wholesale);
    }
}
