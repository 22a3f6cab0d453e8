/*
 * Looks up a promotion row's code text, discount text and delete button once by id in the
 * constructor; an adapter then reaches these views through the public fields. Each cast assumes
 * the row layout uses those view types.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public class PromotionViewHolder2 extends RecyclerView.ViewHolder {
    public TextViewEx codeText;
    public TextViewEx discountText;
    public ImageButton deleteButton;

    public PromotionViewHolder2(final View itemView) {
        super(itemView);

        codeText = (TextViewEx) itemView.findViewById(R.id.tv_promotion_code);
        discountText = (TextViewEx) itemView.findViewById(R.id.tv_promotion_discount);
        deleteButton = (ImageButton) itemView.findViewById(R.id.img_promotion_delete);
    }
}
