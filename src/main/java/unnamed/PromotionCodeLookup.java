package unnamed;

import android.view.View;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Resolves the promotion code text view. Null if the id is absent.
 */
public final class PromotionCodeLookup extends cy0 implements sw0<TextViewEx> {
    public final View itemView;

    @Override
    public final TextViewEx a() {
        return (TextViewEx)this.itemView.findViewById(R.id.tv_promotion_code);
    }

    public PromotionCodeLookup(View view) {
        super(0);
        this.itemView = view;
    }
}
