/*
 * Shows a row with no bound data. Its only behaviour is forwarding a container click to the
 * function given at construction, which must not be null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UnavailableAdsAdapter extends AdapterItem<UnavailableViewHolder> {
    public final Function0<Unit> onClickListener;

    public UnavailableAdsAdapter(Function0<Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ads_up_unavailable, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_ads_up_unavailable, null)");
        return new UnavailableViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(UnavailableViewHolder unavailableViewHolder) {
        // A new handler is attached on every bind. A null holder still makes the call, passing
        // null as the view to ViewUtils.
        ViewUtils.setOnClickListener(unavailableViewHolder == null ? null : unavailableViewHolder.getContainer(), new ClickHandler());
    }

    // Forwards a click on the container to the adapter's listener.
    private final class ClickHandler extends Lambda<Unit> implements Function0<Unit> {
        ClickHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Any exception from the caller's function propagates out of the click.
            onClickListener.invoke();
            return Unit.INSTANCE;
        }
    }
}
