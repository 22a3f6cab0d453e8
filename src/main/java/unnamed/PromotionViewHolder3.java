package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;

/**
 * Row holder for a promotion. Each getter casts its lazily resolved view, so the row layout must
 * hold these view types at the looked-up ids.
 */
public final class PromotionViewHolder3 extends RecyclerView.ViewHolder {

    public final uu0 promotionCodeView$delegate;
    public final uu0 promotionContainer;
    public final uu0 promotionPriceView$delegate;
    public final uu0 contentWarningView;
    public final uu0 deleteButton;

    /**
     * A view of another type at R.id.iv_delete makes this cast throw ClassCastException.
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
        this.promotionCodeView$delegate = vu0.a(new PromotionCodeLookup(itemView));
        this.promotionContainer = vu0.a(new PromotionContainerLookup(itemView));
        this.promotionPriceView$delegate = vu0.a(new PromotionPriceLookup(itemView));
        this.contentWarningView = vu0.a(new ContentWarningLookup(itemView));
        this.deleteButton = vu0.a(new DeleteButtonLookup(itemView));
    }

}
