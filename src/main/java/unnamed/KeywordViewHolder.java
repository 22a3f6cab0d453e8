package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holder for a keyword row: a flex layout of keywords plus an image.
 */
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
        NullChecks.checkParameter(view, "view");

        FlexboxLayout layout = (FlexboxLayout) view.findViewById(ResourceIds5.viewKeywordsFlex);
        // The flex layout is required and checked. The image view is stored without a check and
        // may be null.
        NullChecks.checkExpression(layout, "view.viewKeywordsFlex");
        this.keywordsFlex = layout;
        this.imageView = (ImageView) view.findViewById(ResourceIds5.keywordImage);
    }
}
