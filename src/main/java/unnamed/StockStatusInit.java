package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for SupplyDishViewHolder's stock status. It looks up tvStockStatus, and the
 * result is null if absent.
 */
public final class StockStatusInit extends Lambda<TextView> implements Function0<TextView> {
    public final View itemView;

    public StockStatusInit(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.itemView.findViewById(R.id.tvStockStatus);
    }
}
