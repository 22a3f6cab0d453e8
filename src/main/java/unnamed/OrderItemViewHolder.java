/*
 * A RecyclerView row holder for an order card. Its constructor finds each sub-view of the inflated
 * row once, casts it to its widget type and stores it in a final field, and the getters hand those
 * fields to whatever binds the order data. The views form a header with a title and a details
 * link, price, status and due rows with their dividers, totals, a payment method row, a buy-more
 * area, and two inner layouts that hold content and extra packages. Most lookups are checked
 * immediately, so a missing id fails at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are public and final, so they can be read directly as well as through the getters,
 * and none can be reassigned after construction.
 */
public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The buy-more button, the details link and the details title text.
     */
    public final TextView buyMoreButton;
    public final TextView seeDetailsView;
    public final TextView titleDetailsView;
    /**
     * Order title and price text.
     */
    public final TextView titleView;
    public final TextView priceView;
    /**
     * The status and due rows each pair a title view with a content view.
     */
    public final TextView statusTitleView;
    public final TextView statusContentView;
    public final TextView dueTitleView;
    public final TextView dueContentView;
    /**
     * These are typed as plain View, so binding code gets no text methods on them.
     */
    public final View bottomLineView;
    public final LinearLayout packageLayout;
    public final View dashLineDueView;
    /**
     * Total price title and amount.
     */
    public final TextView totalPriceTitleView;
    public final TextView totalPriceView;
    /**
     * Payment method icon, label and divider view.
     */
    public final ImageView paymentMethodIcon;
    public final TextView paymentMethodView;
    public final View paymentMethodDividerView;
    /**
     * Three LinearLayouts: the buy-more area, the content container and the container for
     * additional packages.
     */
    public final LinearLayout buyMoreAdsLayout;
    public final LinearLayout contentContainer;
    public final LinearLayout additionalPackagesContainer;

    /**
     * Each lookup result goes through one Object local, is checked for null where a check is
     * present, and is cast only when stored. A wrong widget type in the layout therefore throws
     * ClassCastException here.
     */
    public OrderItemViewHolder(@NonNull View itemView) {
        super(itemView);
        Object view = itemView.findViewById(R.id.btn_buy_more);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_buy_more)");
        this.buyMoreButton = (TextView)view;
        view = itemView.findViewById(R.id.tv_see_details);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_see_details)");
        this.seeDetailsView = (TextView)view;
        view = itemView.findViewById(R.id.tv_title_details);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_title_details)");
        this.titleDetailsView = (TextView)view;
        view = itemView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_title)");
        this.titleView = (TextView)view;
        view = itemView.findViewById(R.id.tv_price);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_price)");
        this.priceView = (TextView)view;
        view = itemView.findViewById(R.id.tv_title_status);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_title_status)");
        this.statusTitleView = (TextView)view;
        view = itemView.findViewById(R.id.tv_content_status);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_content_status)");
        this.statusContentView = (TextView)view;
        // The due title lookup has no null check, so this field is null if the layout lacks
        // tv_title_due.
        view = itemView.findViewById(R.id.tv_title_due);
        this.dueTitleView = (TextView)view;
        view = itemView.findViewById(R.id.tv_content_due);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_content_due)");
        this.dueContentView = (TextView)view;
        view = itemView.findViewById(R.id.v_line_bottom);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.v_line_bottom)");
        // Casting to View only narrows the Object local, so any view type is accepted.
        this.bottomLineView = (View)view;
        view = itemView.findViewById(R.id.v_package);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.v_package)");
        this.packageLayout = (LinearLayout)view;
        view = itemView.findViewById(R.id.v_dash_line_due_thin);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.v_dash_line_due_thin)");
        this.dashLineDueView = (View)view;
        view = itemView.findViewById(R.id.tv_title_total_price);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_title_total_price)");
        this.totalPriceTitleView = (TextView)view;
        view = itemView.findViewById(R.id.tv_total_price);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_total_price)");
        this.totalPriceView = (TextView)view;
        view = itemView.findViewById(R.id.icon_payment_method);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.icon_payment_method)");
        this.paymentMethodIcon = (ImageView)view;
        view = itemView.findViewById(R.id.tv_payment_method);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_payment_method)");
        this.paymentMethodView = (TextView)view;
        view = itemView.findViewById(R.id.vv_payment_method);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.vv_payment_method)");
        this.paymentMethodDividerView = (View)view;
        view = itemView.findViewById(R.id.lnl_buy_more_ads);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.lnl_buy_more_ads)");
        this.buyMoreAdsLayout = (LinearLayout)view;
        // The two inner containers are looked up without checks and cast straight away, so either
        // field is null when its id is absent from the layout.
        this.contentContainer = (LinearLayout) itemView.findViewById(R.id.lnl_content_container);
        this.additionalPackagesContainer = (LinearLayout) itemView.findViewById(R.id.lnl_additional_packages);

    }

    /**
     * The getters return the fields found at construction and never repeat the lookup.
     */
    public final LinearLayout getContentContainer() {
        return contentContainer;
    }

    public final LinearLayout getAdditionalPackagesContainer() {
        return additionalPackagesContainer;
    }

    public final TextView getBuyMoreButton() {
        return this.buyMoreButton;
    }

    public final ImageView getPaymentMethodIcon() {
        return this.paymentMethodIcon;
    }
    public final LinearLayout getBuyMoreAdsLayout() {
        return this.buyMoreAdsLayout;
    }
    public final TextView getStatusContentView() {
        return this.statusContentView;
    }
    public final TextView getDueContentView() {
        return this.dueContentView;
    }
    public final TextView getPaymentMethodView() {
        return this.paymentMethodView;
    }
    public final TextView getPriceView() {
        return this.priceView;
    }
    public final TextView getSeeDetailsView() {
        return this.seeDetailsView;
    }

    public final TextView getTitleDetailsView() {
        return this.titleDetailsView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getDueTitleView() {
        return this.dueTitleView;
    }

    public final TextView getStatusTitleView() {
        return this.statusTitleView;
    }

    public final TextView getTotalPriceTitleView() {
        return this.totalPriceTitleView;
    }

    public final TextView getTotalPriceView() {
        return this.totalPriceView;
    }

    public final View getDashLineDueView() {
        return this.dashLineDueView;
    }

    public final View getBottomLineView() {
        return this.bottomLineView;
    }

    public final LinearLayout getPackageLayout() {
        return this.packageLayout;
    }

    public final View getPaymentMethodDividerView() {
        return this.paymentMethodDividerView;
    }
}
