/*
 * Function0 that finds the tv_numbers_of_up TextView in a captured item view.
 * NumbersOfUpViewHolder wraps it in a Lazy, so the lookup runs on first use and its result is
 * kept.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class NumbersOfUpLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View $itemView;

    public NumbersOfUpLookup(View itemView) {
        super(0);
        this.$itemView = itemView;
    }

    @Override
    public final TextView invoke() {
        return (TextView)this.$itemView.findViewById(R.id.tv_numbers_of_up);
    }
}
