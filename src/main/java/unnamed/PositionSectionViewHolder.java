/*
 * Looks up a row's position title, section title and horizontal list once, at construction, so
 * binding code can reach them through the getters. The adapter field stays null until setAdapter
 * is called, because the constructor never sets it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class PositionSectionViewHolder extends BaseViewHolder {
    public final TextView positionTextView;

    public final TextView sectionTextView;

    public ItemAdapter<Object> adapter;


    public PositionSectionViewHolder (View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.tvTitlePosition);
        // Throws NullPointerException if the layout lacks tvTitlePosition, and likewise for
        // tvTitleSection below, so the item layout must contain both titles.
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvTitlePosition)");
        this.positionTextView = (TextView) view;

        View sectionView = itemView.findViewById(R.id.tvTitleSection);
        Intrinsics.checkNotNullExpressionValue(sectionView, "itemView.findViewById(R.id.tvTitleSection)");
        this.sectionTextView = (TextView) sectionView;

        // Inherited holder field for the horizontal list
        this.recyclerView = itemView.findViewById(R.id.rcvHorizontalItem);


    }


    public final ItemAdapter<Object> getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ItemAdapter<Object> itemAdapter) {
        this.adapter = itemAdapter;
    }


    public final TextView getPositionTextView() {
        return this.positionTextView;
    }

    public final TextView getSectionTextView() {
        return this.sectionTextView;
    }


}
