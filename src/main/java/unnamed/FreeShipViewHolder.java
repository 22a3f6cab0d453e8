/*
 * Finds the row views of a free-ship list item. Nine of them are looked up once in the constructor
 * and kept in fields. The rest are looked up again each time their getters are called. No lookup
 * is checked, so an id missing from the row leaves the matching field or getter result null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_merchant_free_ship_single_item: looks up the views its item binds.
 */
public final class FreeShipViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView dateView;
    public final View badgeView;
    public final TextView countView;
    public final View footerView;

    /**
     * Runs once per created holder, and RecyclerView reuses holders, so these nine lookups are not
     * repeated when a row is rebound.
     */
    public FreeShipViewHolder(View itemView) {
        super(itemView);
        // ll_root, iv_badge and v_footer are kept as plain View, so callers get only View methods
        // on them.
        rootView = itemView.findViewById(R.id.ll_root);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
        badgeView = itemView.findViewById(R.id.iv_badge);
        countView = (TextView) itemView.findViewById(R.id.tv_count);
        footerView = itemView.findViewById(R.id.v_footer);
    }

    public final View getRootView() {
        return rootView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getDescriptionView() {
        return descriptionView;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    public final TextView getStatusView() {
        return statusView;
    }

    public final TextView getDateView() {
        return dateView;
    }

    public final View getBadgeView() {
        return badgeView;
    }

    public final TextView getCountView() {
        return countView;
    }

    public final View getFooterView() {
        return footerView;
    }

    /**
     * Unlike the getters above, this one and those below call findViewById on itemView on every
     * call, walking the row's view tree each time. The generic result takes the declared return
     * type, so a view of another type under that id throws ClassCastException at the caller.
     */
    public final TextView getMerchantTagView() {
        return itemView.findViewById(R.id.tv_merchant_tag);
    }

    public final TextView getMerchantVerifyView() {
        return itemView.findViewById(R.id.tv_merchant_verify);
    }

    public final TextView getExtraInfoView() {
        return itemView.findViewById(R.id.tv_extra_info);
    }

    public final View getDividerView() {
        return itemView.findViewById(R.id.v_divider);
    }

    public final TextView getShipIndicatorView() {
        return itemView.findViewById(R.id.tv_ship_indicator);
    }

    public final TextView getContentView() {
        return itemView.findViewById(R.id.tv_content);
    }

    public final View getMultiItemView() {
        return itemView.findViewById(R.id.ll_multi_item);
    }

    public final View getSingleItemView() {
        return itemView.findViewById(R.id.ll_single_item);
    }

    public final View getSelectView() {
        return itemView.findViewById(R.id.v_select);
    }
}
