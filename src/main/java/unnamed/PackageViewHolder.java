/*
 * Looks up the two text views of a package row once, when the holder is built, so binding code
 * reads them from fields.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Row holder of item_package_selection: looks up the views its item binds.
 */
public final class PackageViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx availableView;
    public final TextViewEx btnChange;

    public PackageViewHolder(View itemView) {
        super(itemView);
        // These casts need both ids to be TextViewEx in the layout, and any other view type throws
        // ClassCastException here.
        availableView = (TextViewEx) itemView.findViewById(R.id.tv_available);
        btnChange = (TextViewEx) itemView.findViewById(R.id.btn_change);
    }

    public final TextViewEx getAvailableView() {
        return availableView;
    }

    public final TextViewEx getBtnChange() {
        return btnChange;
    }
}
