/*
 * Holds a row's item view and, when invoked, finds its tv_title view and returns it as a TextView.
 * Each call repeats the lookup, so wrapping it in a lazy keeps the first result.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;

public final class TitleViewFinder2 extends Lambda<TextView> implements Function0<TextView> {
    public final View itemView;

    @Override
    public final TextView invoke() {
        View findViewById = this.itemView.findViewById(R.id.tv_title);
        return (TextView) findViewById;
    }

    public TitleViewFinder2(View view) {
        super(0);
        this.itemView = view;
    }
}
