/*
 * View holder that finds its RadioButton once, when the holder is created, so binders reach it
 * through getRadioButton instead of searching the view on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;

    public RadioViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.radioButton = itemView.findViewById(lozi.loship_merchant.R.id.radioButton);
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }
}
