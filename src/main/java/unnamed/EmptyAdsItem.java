/*
 * Shows the empty-state row of the ads list and turns a tap on its button into a call to
 * EmptyAdsListener.onAddAdsClick. bindViewHolder attaches an AddAdsClickAction through
 * ViewUtils.setOnSafeClick with SAFE_CLICK_INTERVAL. Because the action is an inner class, its
 * invoke reaches the outer item's listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EmptyAdsItem extends AdapterItem<RegisterAdsViewHolder> {
    public final EmptyAdsListener listener;

    public EmptyAdsItem(Integer eateryId, EmptyAdsListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_empty, null);
        Intrinsics.checkNotNullExpressionValue(root, "from(context).inflate(R.layout.item_merchant_ads_empty, null)");
        return new RegisterAdsViewHolder(root);
    }

    @Override
    public void bindViewHolder(RegisterAdsViewHolder vh) {
        TextView view;
        // Nothing is attached when the holder or its button is null, and the row then does nothing
        // on tap.
        if (vh != null && (view = vh.getButton()) != null) {
            ViewUtils.setOnSafeClick(view, ViewUtils.SAFE_CLICK_INTERVAL, new AddAdsClickAction());
        }
    }

    // Click callback that forwards to the listener
    final class AddAdsClickAction extends Lambda<Unit> implements Function0<Unit> {
        public AddAdsClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onClick();
            // Returns Unit.INSTANCE because a Function0<Unit> must yield a value, even though the
            // click produces none.
            return Unit.INSTANCE;
        }

        public final void onClick() {
            EmptyAdsItem.this.getListener().onAddAdsClick();
        }
    }

    public final EmptyAdsListener getListener() {
        return this.listener;
    }
}
