package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KClass;

/**
 * The view must contain a RecyclerView with id ViewIds.recyclerView. itemAdapter stays null until
 * setAdapter is called.
 */
public final class AdapterHolder extends BaseViewHolder {
	public ItemAdapter<KClass<?>> itemAdapter;

	public AdapterHolder(View view) {
		super(view);
		this.recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerView);
	}

	public final ItemAdapter<KClass<?>> getAdapter() {
		return this.itemAdapter;
	}

	public final void setAdapter(ItemAdapter<KClass<?>> itemAdapter) {
		this.itemAdapter = itemAdapter;
	}
}
