/*
 * Binds the top-ads eatery item. Unlike the other bindings, it inflates straight into a
 * caller-supplied parent and then binds that parent. Its fields give typed access to an image,
 * name, address, success-order and top labels. bind fails with a NullPointerException naming the
 * first of these five that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemEateryTopAdsBinding implements RootProvider {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundCornerImageView ivEatery;

  @NonNull
  public final TextViewEx tvAddress;

  @NonNull
  public final TextViewEx tvName;

  @NonNull
  public final TextViewEx tvSuccessOrder;

  @NonNull
  public final TextViewEx tvTop;

  public ItemEateryTopAdsBinding(@NonNull View rootView, @NonNull RoundCornerImageView ivEatery,
      @NonNull TextViewEx tvAddress, @NonNull TextViewEx tvName,
      @NonNull TextViewEx tvSuccessOrder, @NonNull TextViewEx tvTop) {
    this.rootView = rootView;
    this.ivEatery = ivEatery;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvSuccessOrder = tvSuccessOrder;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEateryTopAdsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout is always attached to it. A null parent fails
    // immediately with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent. bind
    // is then given parent itself, so rootView is the parent and the id lookups search everything
    // beneath it.
    inflater.inflate(R.layout.item_eatery_top_ads, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemEateryTopAdsBinding bind(@NonNull View rootView) {
    // The same labeled-block pattern is used: id always holds the last id tried, so after a break
    // it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_eatery;
      RoundCornerImageView ivEatery = (RoundCornerImageView) rootView.findViewById(id);
      if (ivEatery == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextViewEx tvAddress = (TextViewEx) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewEx tvName = (TextViewEx) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_success_order;
      TextViewEx tvSuccessOrder = (TextViewEx) rootView.findViewById(id);
      if (tvSuccessOrder == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextViewEx tvTop = (TextViewEx) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ItemEateryTopAdsBinding(rootView, ivEatery, tvAddress, tvName, tvSuccessOrder,
          tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
