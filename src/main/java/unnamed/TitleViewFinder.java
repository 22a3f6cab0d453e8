/*
 * Deferred lookup of the tv_title TextView inside the given item view; BuyMoreViewHolder wraps it
 * in a lazy so findViewById runs once, on first access.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleViewFinder extends Lambda<TextView> implements Function0<TextView> {

    public final View itemView;

    public TitleViewFinder(View view) {
        super(0);
        this.itemView = view;
    }

    @Override // unnamed.Function0
    public final TextView invoke() {
        return (TextView) this.itemView.findViewById(R.id.tv_title);
    }
}
