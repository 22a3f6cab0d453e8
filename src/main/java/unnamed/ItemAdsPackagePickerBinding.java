/*
 * Binds the ad-package picker item layout. inflate builds the layout and passes it to bind, which
 * looks up each required child by id in a fixed order and returns an object holding the root and
 * the text views. The first missing child stops the lookup and raises a NullPointerException
 * naming its id. The next-arrow image must exist but is not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class ItemAdsPackagePickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final TextViewEx price;

  @NonNull
  public final TextViewEx status;

  /**
   * imvNext is accepted only so bind can prove it exists; no field stores it.
   */
  public ItemAdsPackagePickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvNext, @NonNull RelativeLayout container,
      @NonNull TextView count, @NonNull TextViewEx name, @NonNull TextViewEx price,
      @NonNull TextViewEx status) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.name = name;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsPackagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching is always deferred, so the caller
    // decides attachment through attachToParent.
    View root = inflater.inflate(R.layout.item_ads_package_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsPackagePickerBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so the error path after the block can name
    // the child that was not found.
    int id;
    // Any break leaves this labeled block past its return, reaching the error code below; only
    // when all six lookups succeed does the method return normally.
    missingId: {
      id = R.id.imv_next;
      AppCompatImageView imvNext = rootView.findViewById(id);
      if (imvNext == null) {
        break missingId;
      }

      id = R.id.rlt_container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewEx name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewEx price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewEx status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemAdsPackagePickerBinding((FrameLayout) rootView, imvNext, container, count,
          name, price, status);
    }
    // getResourceName gives the full resource name, for example package:id/tv_price, making the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
