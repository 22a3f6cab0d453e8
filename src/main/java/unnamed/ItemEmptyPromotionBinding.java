/*
 * Binds the empty-promotion item layout. inflate builds it detached and optionally adds it to the
 * parent; bind checks that both required text views exist before wrapping the FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyPromotionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemEmptyPromotionBinding(FrameLayout rootView,
      TextViewEx tvCodePromotion, TextViewEx tvSale) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemEmptyPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand returns this root rather than the parent.
    View root = inflater.inflate(R.layout.item_empty_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmptyPromotionBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out names the exact missing view, by resource
    // name, in the thrown exception.
    missingId: {
      id = R.id.tv_code_promotion;
      TextViewEx tvCodePromotion = rootView.findViewById(id);
      if (tvCodePromotion == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextViewEx tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      return new ItemEmptyPromotionBinding((FrameLayout) rootView, tvCodePromotion, tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
