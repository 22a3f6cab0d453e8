/*
 * List item that shows the item_request_return_empty layout; it carries no data, so binding leaves
 * the view untouched.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class RequestReturnEmptyDelegate extends AdapterItem<SimpleViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with a null parent, so the layout root's own layout_ attributes are not applied
        // and the RecyclerView supplies default layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_request_return_empty, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_request_return_empty, null)");
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

}
