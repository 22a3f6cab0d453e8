/*
 * List row that shows a number of turns, formatted through the numbers_of_up string resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class AdsTurnItem extends AdapterItem<NumbersOfUpViewHolder> {
    public final int count;

    public AdsTurnItem(int count2) {
        this.count = count2;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ads_turn, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_ads_turn, null)");
        return new NumbersOfUpViewHolder(view);
    }

    /**
     * A null holder or a missing text view leaves the row untouched. For example, count 3 is
     * passed as the format argument to numbers_of_up.
     */
    @Override
    public void bindViewHolder(NumbersOfUpViewHolder vh) {
        TextView numbersOfUp;
        if (vh == null) {
            numbersOfUp = null;
        } else {
            numbersOfUp = vh.getNumbersOfUp();
        }
        if (numbersOfUp != null) {
            numbersOfUp.setText(ResourceUtils2.getString(R.string.numbers_of_up, Integer.valueOf(this.count)));
        }
    }
}
