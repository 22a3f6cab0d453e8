/*
 * A list item that shows a styled description as a header row. createViewHolder inflates the
 * header layout into a BindingViewHolder2, and bindViewHolder puts the stored text on the
 * binding's root view, which itself accepts text.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionHeaderItem extends AdapterItem<BindingViewHolder2> {

    public final SpannableStringBuilder description;

    public DescriptionHeaderItem(SpannableStringBuilder description) {
        super();
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    @Override
    public void bindViewHolder(BindingViewHolder2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getBinding().getRoot().setText(description);
    }

    @Override
    public BindingViewHolder2 createViewHolder(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        // Inflated with a null parent and no attach, so the root layout params in the XML are not
        // applied and the RecyclerView attaches the row later.
        ItemAdsHeaderBinding binding = ItemAdsHeaderBinding.inflate(from, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemAdsHeaderBinding::inflate)");
        return new BindingViewHolder2(binding);
    }
}
