/*
 * Holds a list row's title, icon, description, container and loading views. Each one is looked up
 * by id once, when the holder is built, so binding code can reach it without searching the view
 * tree again.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final ImageView iconView;

    public final TextViewEx descriptionView;

    public final FrameLayout containerView;

    public final View loadingView;

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final TextViewEx getDescriptionView() {
        return this.descriptionView;
    }

    public final FrameLayout getContainerView() {
        return this.containerView;
    }

    public final View getLoadingView() {
        return this.loadingView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public DetailViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each lookup is cast to the field's type. If the view with that id has another type, a
        // ClassCastException is thrown here; if the id is absent from the layout, the field stays
        // null.
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        this.descriptionView = (TextViewEx) itemView.findViewById(R.id.tv_description);
        this.containerView = (FrameLayout) itemView.findViewById(R.id.fr_container);
        // The loading view is kept as a plain View, so a view of any type with this id fits.
        this.loadingView = itemView.findViewById(R.id.pb_loading);
    }
}
