package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.internal.Intrinsics;

public final class FreeShipItem extends AdapterItem<FreeShipViewHolder> {

    public final FreeShipModel freeShipModel;
    public final FreeShipListener listener;

    /**
     * Both the model and the listener must be non-null; otherwise the Kotlin checks throw during
     * construction.
     */
    public FreeShipItem(int i, FreeShipModel freeShipModel, FreeShipListener freeShipListener) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        Intrinsics.checkNotNullParameter(freeShipListener, "listener");

        this.freeShipModel = freeShipModel;
        this.listener = freeShipListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout root gets no layout params from the XML. The RecyclerView
        // supplies default params when it adds the row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_merchant_free_ship_single_item, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_merchant_free_ship_single_item, null)");
        return new FreeShipViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(FreeShipViewHolder freeShipViewHolder) {
        // Visibility is set before content, so the binder methods always work on a row that is
        // already in single-item mode.
        setupVisibility(freeShipViewHolder);
        bindContent(freeShipViewHolder);
    }

    public final void bindContent(FreeShipViewHolder freeShipViewHolder) {
        // A null holder is ignored instead of failing.
        if (freeShipViewHolder != null) {
            FreeShipBinder freeShipBinder = FreeShipBinder.instance;
            freeShipBinder.bindTitleWithDuration(this.freeShipModel, freeShipViewHolder);
            freeShipBinder.bindPrice(this.freeShipModel, freeShipViewHolder);
            freeShipBinder.bindDateRange(this.freeShipModel, freeShipViewHolder);
            freeShipBinder.bindStatus(this.freeShipModel, freeShipViewHolder);
            freeShipBinder.bindPackageCount(this.freeShipModel, freeShipViewHolder);
            // The badge is shown without checking the model.
            freeShipBinder.showBadge(freeShipViewHolder);
            freeShipBinder.bindDurationDescription(this.freeShipModel, freeShipViewHolder);
        }
    }

    public final void setupVisibility(FreeShipViewHolder freeShipViewHolder) {
        if (freeShipViewHolder != null) {
            // The multi-item part is hidden, and the single
            // item and its select control are shown.
            freeShipViewHolder.getMultiItemView().setVisibility(View.GONE);
            freeShipViewHolder.getSingleItemView().setVisibility(View.VISIBLE);
            freeShipViewHolder.getSelectView().setVisibility(View.VISIBLE);
            FreeShipBinder.instance.bindSelectClick(this.freeShipModel, freeShipViewHolder, this.listener);
        }
    }
}
