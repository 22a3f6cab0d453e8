/*
 * Deferred lookup of the bt_buy_more Button inside the given item view; BuyMoreViewHolder wraps it
 * in a lazy so findViewById runs once, on first access.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuyMoreButtonFinder extends Lambda<Button> implements Function0<Button> {

    public final View itemView;

    public BuyMoreButtonFinder(View view) {
        super(0);
        this.itemView = view;
    }

    @Override // unnamed.Function0
    public final Button invoke() {
        return (Button) this.itemView.findViewById(R.id.bt_buy_more);
    }
}
