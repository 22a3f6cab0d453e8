/*
 * Wraps an item view in a RecyclerView holder that has no fields of its own, and rejects a null
 * view at once.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PlainViewHolder extends RecyclerView.ViewHolder{
    public PlainViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
