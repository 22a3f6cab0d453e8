/*
 * Binds the registration-success screen: inflate builds the layout and passes it to bind, which
 * checks in a fixed order that all eight looked-up views exist and keeps the root, the two buttons
 * and the merchant name text. Any missing view throws with the resource name of the first one not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

public final class MerchantRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView merchantNameView;

  /**
   * Receives all ten views, yet stores only the root, both buttons and the name text; the action
   * bar, image, progress bar, loading layout and title are only checked for presence.
   */
  public MerchantRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarUser actionBar, @NonNull Button buyButton, @NonNull Button continueButton,
      @NonNull ConstraintLayout layoutRoot, @NonNull ImageView successImage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rllLoading,
      @NonNull TextView merchantNameView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.continueButton = continueButton;
    this.merchantNameView = merchantNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true the parent must be non-null, since the root is
    // added to it by hand.
    View root = inflater.inflate(R.layout.fragment_new_merchant_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the lookup so a break reports that exact view.
      id = R.id.action_bar;
      ActionbarUser actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_buy_losupply;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is reused as the layout root without a lookup, so it needs no id check but must
      // be a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.img_success;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rll_loading;
      RelativeLayout rllLoading = rootView.findViewById(id);
      if (rllLoading == null) {
        break missingId;
      }

      id = R.id.tv_name_merchant;
      TextView merchantNameView = rootView.findViewById(id);
      if (merchantNameView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new MerchantRegisterSuccessBinding((ConstraintLayout) rootView, actionBar, buyButton,
          continueButton, layoutRoot, successImage, progressBar, rllLoading, merchantNameView,
          tvTitle);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
