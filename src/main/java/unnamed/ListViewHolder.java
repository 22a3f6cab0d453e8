/*
 * View holder that finds the R.id.recyclerView view at construction and stores it in the inherited
 * recyclerView field, and carries a settable item adapter keyed by KClass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.reflect.KClass;
import lozi.loship_merchant.R;

public final class ListViewHolder extends BaseViewHolder {
    public ItemAdapter<KClass<?>> adapter;

    public ItemAdapter<KClass<?>> getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter<KClass<?>> adapter) {
        this.adapter = adapter;
    }

    public ListViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.recyclerView);
        this.recyclerView = ((RecyclerView) findViewById);
    }
}
