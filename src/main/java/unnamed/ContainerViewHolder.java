/*
 * Keeps a recycler row's LinearLayout container, looked up once in the constructor so that binding
 * code can use it without searching the view tree again.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public final LinearLayout getContainer() {
        return this.container;
    }

    public ContainerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Null if the row layout lacks R.id.container.
        this.container = (LinearLayout) view.findViewById(R.id.container);
    }
}
