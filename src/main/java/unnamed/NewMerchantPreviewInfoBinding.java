/*
 * Holds typed references to the views of the merchant preview layout. inflate creates the layout
 * and may add it to a parent, then hands the root to bind. bind looks up every required child by
 * id and stops at the first one missing, throwing an exception that names it; otherwise it passes
 * all of them to the constructor. The constructor keeps only the root and ten of those views as
 * fields. The title texts, the warning text, the progress bar, the continue row and the two plain
 * views are checked for presence but are not reachable afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * The root of this layout must be a ConstraintLayout. getRoot returns that same object to satisfy
 * RootProvider.
 */
public final class NewMerchantPreviewInfoBinding implements RootProvider {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionbarUser actionBar;

  @NonNull
  public final Button btnBuyLosupply;

  @NonNull
  public final Button btnOpenPrivacy;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvNameMerchant;

  @NonNull
  public final TextView tvPhone;

  /**
   * Receives every view bind found, in bind's order. To expose another view, add a field and an
   * assignment here as well as a lookup in bind.
   */
  public NewMerchantPreviewInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ActionbarUser actionBar, @NonNull Button btnBuyLosupply,
      @NonNull Button btnOpenPrivacy, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout lnlBtnContinue, @NonNull ProgressBar pgbLoading,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCategory, @NonNull TextView tvCategoryTitle, @NonNull TextView tvCity,
      @NonNull TextView tvCityTitle, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentTitle, @NonNull TextView tvInfoWarning,
      @NonNull TextView tvNameMerchant, @NonNull TextView tvNameMerchantTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle, @NonNull View view1,
      @NonNull View view2) {
    this.root = root;
    this.actionBar = actionBar;
    this.btnBuyLosupply = btnBuyLosupply;
    this.btnOpenPrivacy = btnOpenPrivacy;
    this.flLoading = flLoading;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvCity = tvCity;
    this.tvDepartment = tvDepartment;
    this.tvNameMerchant = tvNameMerchant;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewMerchantPreviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while still
    // taking layout params from the parent. The view is then added by hand below, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_new_merchant_preview_info, parent, false);
    if (attachToParent) {
      // A null parent is allowed only with attachToParent false; true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMerchantPreviewInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still holding that view's id. Only
    // the path where all lookups succeed returns from inside the block. Lookups run in a fixed
    // order, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.action_bar;
      ActionbarUser actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_buy_losupply;
      Button btnBuyLosupply = rootView.findViewById(id);
      if (btnBuyLosupply == null) {
        break missingId;
      }

      id = R.id.btn_open_privacy;
      Button btnOpenPrivacy = rootView.findViewById(id);
      if (btnOpenPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.lnl_btn_continue;
      LinearLayout lnlBtnContinue = rootView.findViewById(id);
      if (lnlBtnContinue == null) {
        break missingId;
      }

      id = R.id.pgb_loading;
      ProgressBar pgbLoading = rootView.findViewById(id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = rootView.findViewById(id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_warning;
      TextView tvInfoWarning = rootView.findViewById(id);
      if (tvInfoWarning == null) {
        break missingId;
      }

      id = R.id.tv_name_merchant;
      TextView tvNameMerchant = rootView.findViewById(id);
      if (tvNameMerchant == null) {
        break missingId;
      }

      id = R.id.tv_name_merchant_title;
      TextView tvNameMerchantTitle = rootView.findViewById(id);
      if (tvNameMerchantTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new NewMerchantPreviewInfoBinding((ConstraintLayout) rootView, actionBar,
          btnBuyLosupply, btnOpenPrivacy, flLoading, lnlBtnContinue, pgbLoading, tvAddress,
          tvAddressTitle, tvCategory, tvCategoryTitle, tvCity, tvCityTitle, tvDepartment,
          tvDepartmentTitle, tvInfoWarning, tvNameMerchant, tvNameMerchantTitle, tvPhone,
          tvPhoneTitle, view1, view2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form, so a missing tv_phone is reported as a name ending in id/tv_phone rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
