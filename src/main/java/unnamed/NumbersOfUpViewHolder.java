/*
 * Holder for a row showing a count text. The tv_numbers_of_up view is found through
 * NumbersOfUpLookup on the first getNumbersOfUp call and reused after that. The constructor does
 * no lookup of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NumbersOfUpViewHolder extends RecyclerView.ViewHolder {
    public final Lazy numbersOfUpLazy$delegate;

    public NumbersOfUpViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.numbersOfUpLazy$delegate = LazyKt.lazy(new NumbersOfUpLookup(itemView));
    }

    public final TextView getNumbersOfUp() {
        // The cast assumes the lookup found a TextView; a missing id yields null here.
        return (TextView)this.numbersOfUpLazy$delegate.getValue();
    }
}
