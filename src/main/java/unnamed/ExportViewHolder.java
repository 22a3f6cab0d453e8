/*
 * Holds the export button and loading layout, found once when the holder is built; either is null
 * if the inflated view lacks that id.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ExportViewHolder extends RecyclerView.ViewHolder {
    public View exportButton;
    public View loadingLayout;
    public ExportViewHolder (View view) {

        super(view);
        exportButton = view.findViewById(R.id.btnExport);
        loadingLayout = view.findViewById(R.id.rll_loading);
    }
}
