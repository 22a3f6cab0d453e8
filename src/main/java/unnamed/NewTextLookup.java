/*
 * Function0 that finds the tv_checkbox_new TextView in a captured item view. CheckboxViewHolder
 * wraps it in a Lazy, so the lookup runs on first use and its result is kept.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class NewTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View $itemView;

    public NewTextLookup(View itemView) {
        super(0);
        this.$itemView = itemView;
    }

    @Override
    public final TextView invoke() {
        return (TextView)this.$itemView.findViewById(R.id.tv_checkbox_new);
    }
}
