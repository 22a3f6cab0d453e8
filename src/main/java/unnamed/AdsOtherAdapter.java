/*
 * Single-row list item whose title text acts as a button. createViewHolder inflates the row layout
 * into a TitleViewHolder. bindViewHolder sets the title to the your-other-ads string and routes
 * its clicks through onButtonClicked to the supplied Kotlin callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdsOtherAdapter extends AdapterItem<TitleViewHolder> {
    /**
     * Invoked on every title click; non-null, checked in the constructor.
     */
    public final Function0<Unit> onClickListener;

    public AdsOtherAdapter(Function0<Unit> onClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = onClickListener;
    }

    /**
     * Static bridge that gets the adapter passed in explicitly; the clicked view is ignored.
     */
    public static final void onButtonClicked(AdsOtherAdapter this$0, View it) {
        this$0.onClickListener.invoke();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the row root's layout params are not resolved against a
        // parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ads_up_other, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(context).inflate(R.layout.item_ads_up_other, null)");
        return new TitleViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(TitleViewHolder holder) {
        // A null holder, or a holder without a title, is left unbound, so no click handler is
        // attached.
        if (holder != null) {
            TextView title = holder.getTitle();
            if (title != null) {
                title.setOnClickListener(view -> onButtonClicked(this, view));
                title.setText(R.string.your_other_ads);
            }
        }
    }
}
