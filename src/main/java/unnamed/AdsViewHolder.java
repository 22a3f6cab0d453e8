/*
 * Holds one ads row and finds its title and two description TextViews lazily. Each Lazy runs its
 * findViewById lambda on the first getter call and returns that cached view on later calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsViewHolder extends RecyclerView.ViewHolder {
    public final Lazy titleLazy;
    public final Lazy description1Lazy;
    public final Lazy description2Lazy;

    /**
     * Only the Lazy wrappers are created here, so no view lookup runs until a getter is first
     * called.
     */
    public AdsViewHolder(final View itemView) {
        super(itemView);
        titleLazy = LazyKt.lazy(new TitleLazy(itemView));
        description1Lazy = LazyKt.lazy(new Description1Lazy(itemView));
        description2Lazy = LazyKt.lazy(new Description2Lazy(itemView));
    }

    public final TextView getDescription1View() {
        Lazy lazy = this.description1Lazy;
        return (TextView) lazy.getValue();
    }

    public final TextView getDescription2View() {
        Lazy lazy = this.description2Lazy;
        return (TextView) lazy.getValue();
    }

    public final TextView getTitleView() {
        Lazy lazy = this.titleLazy;
        return (TextView) lazy.getValue();
    }
}
