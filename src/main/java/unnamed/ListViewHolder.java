package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends BaseViewHolder {
    public ItemAdapter<LabelProvider<?>> adapter;

    public ItemAdapter<LabelProvider<?>> getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter<LabelProvider<?>> adapter) {
        this.adapter = adapter;
    }

    public ListViewHolder(View view) {
        super(view);
        // Throws ClassCastException if that id is not a RecyclerView. The adapter is set
        // separately through setAdapter.
        View findViewById = view.findViewById(unnamed.ResourceIds5.recyclerView);
        this.recyclerView = ((RecyclerView) findViewById);
    }
}
