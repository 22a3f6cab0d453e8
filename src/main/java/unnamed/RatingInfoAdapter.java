/*
 * A list item whose only content is a single label showing the total count passed in at
 * construction, inserted into a string resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.text.StringsKt;

public final class RatingInfoAdapter extends AdapterItem<SingleTextViewHolder> {

    public final int totalItem;

    public RatingInfoAdapter(int itemCount) {
        this.totalItem = itemCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SingleTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_losupply_info, null));
    }

    @Override
    public void bindViewHolder(SingleTextViewHolder viewHolder) {
        TextView label = viewHolder == null ? null : viewHolder.getLabelView();
        if (null != label) {
            // The placeholder is filled with Kotlin's replace, which substitutes every literal %s
            // rather than running String.format. For example, a count formatted as 1,234 is shown
            // as 1.234.
            String textLabel = ResourceUtils2.getString(R.string.rating_losupply_info_total_rating);
            // Formatted count uses dots instead of commas as group separators
            textLabel = StringsKt.replace(textLabel, "%s",
                    StringsKt.replace(CurrencyFormatter.formatNumber(totalItem), ",", ".", false),
                    false);

            label.setText(textLabel);
        }
    }
}
