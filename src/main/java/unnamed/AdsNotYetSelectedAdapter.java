/*
 * A list item that shows one fixed layout and, on each bind, makes the whole row clickable so that
 * a tap runs the callback given at construction. That callback is the item's only state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdsNotYetSelectedAdapter extends AdapterItem<BasicViewHolder> {
    public final Function0<Unit> onClickOpenPackageListener;

    public AdsNotYetSelectedAdapter(
            @NonNull Function0<Unit> onClickOpenPackgeScreen
    ) {
        this.onClickOpenPackageListener = onClickOpenPackgeScreen;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The row is inflated with no parent view, so the layout params on the layout's root
        // element are not applied here.
        return new BasicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads_not_yet_select, null));
    }

    @Override
    public void bindViewHolder(BasicViewHolder viewHolder) {
        // A null holder is not dereferenced; a null view is passed on to ViewUtils.setOnClick
        // instead.
        ViewUtils.setOnClick(viewHolder == null ? null : viewHolder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClickOpenPackageListener.invoke();
                return Unit.INSTANCE;
            }
        });
    }
}
