/*
 * Row holder that finds its keyword FlexboxLayout and image once by id in the constructor, so
 * binding code can use the fields without searching the view tree again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {

    public FlexboxLayout keywordsFlex;
    public final ImageView imageView;

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final FlexboxLayout getKeywordsFlex() {
        return this.keywordsFlex;
    }

    public KeywordViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        FlexboxLayout layout = (FlexboxLayout) view.findViewById(R.id.viewKeywordsFlex);
        // Only the flex layout is null-checked; a row layout without R.id.keywordImage leaves
        // imageView null.
        Intrinsics.checkNotNullExpressionValue(layout, "view.viewKeywordsFlex");
        this.keywordsFlex = layout;
        this.imageView = (ImageView) view.findViewById(R.id.keywordImage);
    }
}
