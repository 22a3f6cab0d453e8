package unnamed;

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
        // Null if the row layout lacks ResourceIds.container.
        this.container = (LinearLayout) view.findViewById(ResourceIds.container);
    }
}
