/*
 * Recycler view holder for a promotion row that defers each child-view lookup. The constructor
 * wraps five findViewById calls in Kotlin lazy delegates, and each getter forces its delegate and
 * casts the result. The first getter call searches the item view and the delegate caches the view
 * it found. Later calls return that cached view, so a view that is never used is never looked up,
 * and none is looked up more than once per holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PromotionViewHolder3 extends RecyclerView.ViewHolder {

    public final Lazy promotionCodeView$delegate;
    public final Lazy promotionContainer;
    public final Lazy promotionPriceView$delegate;
    public final Lazy contentWarningView;
    public final Lazy deleteButton;

    /**
     * The cast happens on each access. If the view under that id has another type, the getter
     * throws ClassCastException; if no view has that id, the getter returns null.
     */
    public final ImageView getDeleteButton() {
        return (ImageView)this.deleteButton.getValue();
    }

    public final RelativeLayout getPromotionContainer() {
        return (RelativeLayout)this.promotionContainer.getValue();
    }

    public final TextViewEx getContentWarningView() {
        return (TextViewEx)this.contentWarningView.getValue();
    }

    public final TextViewEx getPromotionCodeView() {
        return (TextViewEx)this.promotionCodeView$delegate.getValue();
    }

    public final TextViewEx getPromotionPriceView() {
        return (TextViewEx)this.promotionPriceView$delegate.getValue();
    }

    public PromotionViewHolder3(View itemView) {
        super(itemView);
        // Each view is looked up on first access.
        this.promotionCodeView$delegate = LazyKt.lazy(() -> itemView.findViewById(R.id.tv_promotion_code));
        this.promotionContainer = LazyKt.lazy(() -> itemView.findViewById(R.id.rl_promotion_container));
        this.promotionPriceView$delegate = LazyKt.lazy(() -> itemView.findViewById(R.id.tv_promotion_price));
        this.contentWarningView = LazyKt.lazy(() -> itemView.findViewById(R.id.tv_content_warning));
        this.deleteButton = LazyKt.lazy(() -> itemView.findViewById(R.id.img_delete_promotion));
    }

}
