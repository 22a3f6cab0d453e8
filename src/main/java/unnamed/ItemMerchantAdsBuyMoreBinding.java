/*
 * Holds typed references to the child views of the item_merchant_ads_buy_more row: a checkbox, a
 * help icon, a checkbox container and TextViewEx labels under a RelativeLayout root. inflate()
 * creates the row without attaching it, adds it to the parent when asked, and delegates to bind().
 * bind() checks every required ID in order and throws on the first that is absent, otherwise
 * constructing the binding. Callers read the public final fields to fill in price and count text
 * and handle the checkbox.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemMerchantAdsBuyMoreBinding implements ViewBinding {
  public final @NonNull RelativeLayout rootView;

  public final @NonNull CheckBox cb;

  public final @NonNull ImageView imvHelp;

  public final @NonNull RelativeLayout rltCb;

  public final @NonNull TextViewEx tvPrice;

  public final @NonNull TextViewEx tvUpTurnCount;

  // tvTitle is looked up in bind() but not kept
  public ItemMerchantAdsBuyMoreBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView imvHelp, @NonNull RelativeLayout rltCb, @NonNull TextViewEx tvPrice,
      @NonNull TextViewEx tvTitle, @NonNull TextViewEx tvUpTurnCount) {
    this.rootView = rootView;
    this.cb = cb;
    this.imvHelp = imvHelp;
    this.rltCb = rltCb;
    this.tvPrice = tvPrice;
    this.tvUpTurnCount = tvUpTurnCount;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemMerchantAdsBuyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_merchant_ads_buy_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemMerchantAdsBuyMoreBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the exception below names exactly the first view not
    // found.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.imv_help;
      ImageView imvHelp = rootView.findViewById(id);
      if (imvHelp == null) {
        break missingId;
      }

      id = R.id.rlt_cb;
      RelativeLayout rltCb = rootView.findViewById(id);
      if (rltCb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewEx tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_title is still required in the layout; if it is absent, bind() throws just as for any
      // other listed view.
      id = R.id.tv_title;
      TextViewEx tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_turn_count;
      TextViewEx tvUpTurnCount = rootView.findViewById(id);
      if (tvUpTurnCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that type.
      return new ItemMerchantAdsBuyMoreBinding((RelativeLayout) rootView, cb, imvHelp, rltCb,
          tvPrice, tvTitle, tvUpTurnCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
