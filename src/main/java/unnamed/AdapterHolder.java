package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view must contain a RecyclerView with id ViewIds.recyclerView. itemAdapter stays null until
 * setItemAdapter is called.
 */
public final class AdapterHolder extends BaseViewHolder {
	public ItemAdapter<LabelProvider<?>> itemAdapter;

	public AdapterHolder(View view) {
		super(view);
		this.recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerView);
	}

	public final ItemAdapter<LabelProvider<?>> getItemAdapter() {
		return this.itemAdapter;
	}

	public final void setItemAdapter(ItemAdapter<LabelProvider<?>> itemAdapter) {
		this.itemAdapter = itemAdapter;
	}
}
