/*
 * Zero-argument Kotlin function that, on each invoke, searches the stored item view for iv_delete
 * and returns it as an ImageView, or null when there is no such view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteButtonLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final View itemView;

    @Override
    public final ImageView invoke() {
        return (ImageView)this.itemView.findViewById(R.id.iv_delete);
    }

    public DeleteButtonLookup(View view) {
        super(0);
        this.itemView = view;
    }
}
