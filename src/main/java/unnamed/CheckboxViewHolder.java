/*
 * Holds the views of a two-state checkbox row: an image and a label for each of the new and old
 * states. Each view is found by id in itemView only on its getter's first call, through a Lazy
 * wrapping a lookup function. The view found is kept and returned on later calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
    public final Lazy checkboxNewImage$delegate;
    public final Lazy checkboxNewText$delegate;
    public final Lazy checkboxOldImage$delegate;
    public final Lazy checkboxOldText$delegate;

    public CheckboxViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Nothing is looked up here; each findViewById runs on the first getValue of its Lazy.
        this.checkboxNewImage$delegate = LazyKt.lazy(new NewImageLookup(itemView));
        this.checkboxNewText$delegate = LazyKt.lazy(new NewTextLookup(itemView));
        this.checkboxOldImage$delegate = LazyKt.lazy(new OldImageLookup(itemView));
        this.checkboxOldText$delegate = LazyKt.lazy(new OldTextLookup(itemView));
    }

    public final ImageView getCheckboxNewImage() {
        return (ImageView) this.checkboxNewImage$delegate.getValue();
    }

    public final ImageView getCheckboxOldImage() {
        return (ImageView) this.checkboxOldImage$delegate.getValue();
    }

    public final TextView getCheckboxNewText() {
        return (TextView) this.checkboxNewText$delegate.getValue();
    }

    public final TextView getCheckboxOldText() {
        return (TextView) this.checkboxOldText$delegate.getValue();
    }
}
