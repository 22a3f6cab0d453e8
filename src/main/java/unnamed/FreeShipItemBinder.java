/*
 * A list item that renders one FreeShipModel into a FreeShipViewHolder. createViewHolder inflates
 * the single-item layout without a parent. bindViewHolder fills the holder by handing each part to
 * the shared FreeShipBinder instance: title, price, date range, status, footer, clicks and package
 * count. The position and listener given at construction are passed only to the click binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.internal.Intrinsics;

public final class FreeShipItemBinder extends AdapterItem<FreeShipViewHolder> {
    public final FreeShipListener2 listener;
    public final FreeShipModel model;
    public final int position;

    public FreeShipItemBinder(int position, FreeShipModel freeShipModel, FreeShipListener2 listener) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.position = position;
        this.model = freeShipModel;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null root, the layout_ attributes on the layout's root element are ignored at
        // inflation.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_merchant_free_ship_single_item, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.layout.item_merchant_free_ship_single_item, null)");
        return new FreeShipViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(FreeShipViewHolder holder) {
        // A null holder is skipped silently and does not fail.
        if (holder != null) {
            FreeShipBinder.instance.bindGeneralTitle(this.model, holder);
            FreeShipBinder.instance.bindPrice(this.model, holder);
            FreeShipBinder.instance.bindDateRange(this.model, holder);
            FreeShipBinder.instance.bindStatus(this.model, holder);
            FreeShipBinder.instance.showFooter(holder);
            FreeShipBinder.instance.bindClicks(this.model, holder, this.position, this.listener);
            FreeShipBinder.instance.bindPackageCount(this.model, holder);
        }
    }
}
