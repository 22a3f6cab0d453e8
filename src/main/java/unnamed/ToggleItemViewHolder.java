/*
 * Row holder for a toggle item that caches the ToggleButton and its description TextView by id
 * when created, so binds can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ToggleItemViewHolder extends RecyclerView.ViewHolder {
    public ToggleButton toggleButton;
    public TextView descriptionView;

    public ToggleItemViewHolder(View itemView) {
        super(itemView);
        toggleButton = itemView.findViewById(R.id.toggle);
        descriptionView = itemView.findViewById(R.id.tv_description);
    }
}
