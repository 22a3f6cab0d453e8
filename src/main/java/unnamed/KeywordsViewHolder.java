/*
 * Row holder that caches the row's FlexboxLayout of keywords. Binding code fills that layout
 * through getKeywordsFlex.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordsViewHolder extends RecyclerView.ViewHolder {

    public FlexboxLayout keywordsFlex;

    public KeywordsViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The lookup runs once per holder, and the cast assumes viewKeywordsFlex is a
        // FlexboxLayout in the inflated layout.
        FlexboxLayout layout = (FlexboxLayout) view.findViewById(R.id.viewKeywordsFlex);
        Intrinsics.checkNotNullExpressionValue(layout, "view.viewKeywordsFlex");
        this.keywordsFlex = layout;
    }

    public final FlexboxLayout getKeywordsFlex() {
        return this.keywordsFlex;
    }
}
