/*
 * Builds one free-shipping row in a RecyclerView list from a single FreeShipModel. On each bind,
 * resetViews first puts every optional view back to a fixed baseline, and then bindContent fills
 * the row through the shared FreeShipBinder.instance. Because of that order, a recycled holder
 * never keeps extra views that an earlier row showed. Only the model passed to the constructor is
 * read, and the item never changes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.internal.Intrinsics;

public final class FreeShipSingleItem extends AdapterItem<FreeShipViewHolder> {
    public final FreeShipModel freeShip;

    public FreeShipSingleItem(FreeShipModel freeShipModel) {
        // Fails fast with an exception naming the parameter, so bindContent can read the field
        // without a null check.
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        this.freeShip = freeShipModel;
    }

    /**
     * A null holder is skipped without error. Otherwise the seven binder calls run in this fixed
     * order on the same model and holder, each filling its own part of the row.
     */
    public final void bindContent(FreeShipViewHolder freeShipViewHolder) {
        if (freeShipViewHolder != null) {
            FreeShipBinder freeShipBinder = FreeShipBinder.instance;
            freeShipBinder.bindTitleWithInterval(this.freeShip, freeShipViewHolder);
            freeShipBinder.bindPrice(this.freeShip, freeShipViewHolder);
            freeShipBinder.bindDateRange(this.freeShip, freeShipViewHolder);
            freeShipBinder.applyTextStyle(freeShipViewHolder);
            freeShipBinder.bindStatus(this.freeShip, freeShipViewHolder);
            freeShipBinder.bindTotalQuantity(this.freeShip, freeShipViewHolder);
            freeShipBinder.bindDescription(this.freeShip, freeShipViewHolder);
        }
    }

    /**
     * Hides the merchant tag, admin-verify text, extra info, divider and ship indicator, and
     * forces the content and title visible. A recycled holder therefore starts from the same
     * visibility whatever an earlier bind set. Each view is null-checked, so a holder lacking any
     * of them is tolerated.
     */
    public final void resetViews(FreeShipViewHolder freeShipViewHolder) {
        TextView tvMerchantTag = freeShipViewHolder == null ? null : freeShipViewHolder.getMerchantTagView();
        if (tvMerchantTag != null) {
            tvMerchantTag.setVisibility(View.GONE);
        }
        TextView tvMerchantVerifyFromAdmin = freeShipViewHolder == null ? null : freeShipViewHolder.getMerchantVerifyView();
        if (tvMerchantVerifyFromAdmin != null) {
            tvMerchantVerifyFromAdmin.setVisibility(View.GONE);
        }
        TextView tvExtraInfo = freeShipViewHolder == null ? null : freeShipViewHolder.getExtraInfoView();
        if (tvExtraInfo != null) {
            tvExtraInfo.setVisibility(View.GONE);
        }
        View divider = freeShipViewHolder == null ? null : freeShipViewHolder.getDividerView();
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        TextView tvIndicatorShipRow = freeShipViewHolder == null ? null : freeShipViewHolder.getShipIndicatorView();
        if (tvIndicatorShipRow != null) {
            tvIndicatorShipRow.setVisibility(View.GONE);
        }
        TextView tvContent = freeShipViewHolder == null ? null : freeShipViewHolder.getContentView();
        if (tvContent != null) {
            tvContent.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = freeShipViewHolder != null ? freeShipViewHolder.getTitleView() : null;
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override // unnamed.AdapterItem
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, Android ignores the layout_ attributes on the layout's root element;
        // the RecyclerView supplies layout params when it attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_purchase_free_ship_single_item, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_merchant_purchase_free_ship_single_item, null)");
        return new FreeShipViewHolder(view);
    }

    @Override // unnamed.AdapterItem
    public void bindViewHolder(FreeShipViewHolder freeShipViewHolder) {
        // The reset has to come before bindContent, otherwise the baseline visibilities would
        // overwrite whatever the binder sets.
        resetViews(freeShipViewHolder);
        bindContent(freeShipViewHolder);
    }
}
