/*
 * Supplies view holders for the ready-to-pick-inactive row layout to a list built from AdapterItem
 * entries. Both factory methods inflate the same layout. Binding sets no data and only checks the
 * holder for null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyToPickInactiveAdapter extends AdapterItem<ReadyToPickInactiveViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the root's layout params are not applied.
        // createOptionalViewHolder inflates against the parent instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_action_ready_to_pick_inactive_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_action_ready_to_pick_inactive_layout, null)");
        ReadyToPickInactiveViewHolder holder = new ReadyToPickInactiveViewHolder(view);
        return holder;
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
        return new ReadyToPickInactiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action_ready_to_pick_inactive_layout, parent, false));
    }

    @Override
    public void bindViewHolder(ReadyToPickInactiveViewHolder viewHolder) {
        // Binding sets no data, so every row shows the layout as inflated.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

}
