package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for SupplyDishViewHolder's status icon. It looks up iv_status, and the result
 * is null if absent.
 */
public final class StatusIconInit extends Lambda<ImageView> implements Function0<ImageView> {
    public final View itemView;

    public StatusIconInit(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.itemView.findViewById(R.id.iv_status);
    }
}
