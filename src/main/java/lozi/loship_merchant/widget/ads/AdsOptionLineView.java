/*
 * Shows a read-only option with a title, a price and a divider that can be hidden. bind can be
 * called again on the same row because it looks its views up by id each time.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.ResourceIds5;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdsOptionLineView extends FrameLayout {
    public AdsOptionLineView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_ads_option_view, this, false);
        addView(view);
    }

    /**
     * The title is shown as given, and the price is formatted with formatCurrencyVndGerman.
     */
    public final void bind(String title, double price, boolean hideDivider) {
        Intrinsics.checkNotNullParameter(title, "title");

        ((TextViewEx)this.findViewById(R.id.tvOptionTitle)).setText(title);
        ((TextViewEx)this.findViewById(R.id.tvOptionPrice)).setText(TextFormatUtils.formatCurrencyVndGerman(price));
        // When hideDivider is false the divider keeps its current visibility and is not set to
        // visible.
        if (hideDivider) {
            View view = this.findViewById(R.id.viewDivider);
            // The divider is only ever hidden here.
            int visibility = View.GONE;
            view.setVisibility(visibility);
        }
    }
}
