/*
 * A view holder that binds no child views; it only rejects a null itemView after the superclass
 * constructor has run.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder extends AbstractViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
