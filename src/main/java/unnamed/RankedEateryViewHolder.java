/*
 * Holds a ranked eatery row's position text, section title, eatery name and image, each found by
 * id once at construction. Every lookup is passed through Intrinsics.checkNotNullExpressionValue,
 * so a layout that lacks one of these ids fails while the holder is built, with the failing lookup
 * named in the message, rather than later at bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class RankedEateryViewHolder extends RecyclerView.ViewHolder {
    public final TextView positionText;

    public final TextView sectionTitle;

    public final TextView eateryName;

    public final ImageView eateryImage;

    public RankedEateryViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // One local view variable is reused for all four lookups, and each result is null-checked
        // before it is cast to its field's type.
        View view = itemView.findViewById(R.id.tvTitlePosition);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvTitlePosition)");
        this.positionText = (TextView)view;
        view = itemView.findViewById(R.id.tvTitleSection);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvTitleSection)");
        this.sectionTitle = (TextView)view;
        view = itemView.findViewById(R.id.tvEateryName);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tvEateryName)");
        this.eateryName = (TextView)view;
        view = itemView.findViewById(R.id.imvEatery);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imvEatery)");
        this.eateryImage = (ImageView)view;
    }

    public final ImageView getEateryImage() {
        return this.eateryImage;
    }

    public final TextView getEateryName() {
        return this.eateryName;
    }

    public final TextView getPositionText() {
        return this.positionText;
    }

    public final TextView getSectionTitle() {
        return this.sectionTitle;
    }
}
