/*
 * Row holder for the add-new entry; the constructor only looks up the lnl_add_new view and keeps
 * no field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class AddNewViewHolder extends RecyclerView.ViewHolder {

    public AddNewViewHolder(View view) {
        super(view);
        view.findViewById(R.id.lnl_add_new);
    }
}
