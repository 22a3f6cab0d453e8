/*
 * Zero-argument Kotlin function that finds the tv_ads_up_title TextView inside the view it was
 * built with. AdsViewHolder wraps it in a Lazy, so the lookup runs once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleLazy extends Lambda<TextView> implements Function0<TextView> {
    public final View view;

    public TitleLazy(final View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.view.findViewById(R.id.tv_ads_up_title);
    }
}
