/*
 * Row holder that exposes its title TextView, which a lazily run TitleViewFinder looks up on the
 * first getTitle and caches for later calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final Lazy title$delegate;

    public final TextView getTitle() {
        return (TextView) this.title$delegate.getValue();
    }

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.title$delegate = LazyKt.lazy(new TitleViewFinder(itemView));
    }
}
