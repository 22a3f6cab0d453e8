/*
 * RecyclerView holder for a buy-more row whose title TextView and buy-more Button are located
 * lazily. Each finder runs findViewById on the first getter call, and the result is cached for the
 * holder's lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BuyMoreViewHolder extends RecyclerView.ViewHolder {

    public final Lazy buyMoreButton$delegate;
    public final Lazy titleView$delegate;

    public BuyMoreViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.buyMoreButton$delegate = LazyKt.lazy(new BuyMoreButtonFinder(itemView));
        this.titleView$delegate = LazyKt.lazy(new TitleViewFinder(itemView));
    }

    /**
     * Casts the cached view; later calls return the same instance without searching again.
     */
    public final TextView getTitleView() {
        return (TextView) this.titleView$delegate.getValue();
    }

    public final Button getBuyMoreButton() {
        return (Button) this.buyMoreButton$delegate.getValue();
    }
}
