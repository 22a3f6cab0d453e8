/*
 * Binds the horizontal promotion preview item: a LinearLayout root holding an avatar, name,
 * distance, promoted, un-promoted and tv_qc labels, plus a spacer view. inflate produces the view
 * and passes it to bind. bind resolves seven children in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. Successful binds are therefore
 * always complete.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundedTopImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemPreviewPromotionHorizontalBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedTopImageView ivAvatar;

  @NonNull
  public final TextViewEx tvDistance;

  @NonNull
  public final TextViewEx tvName;

  @NonNull
  public final TextViewEx tvPromoted;

  @NonNull
  public final TextViewEx tvQc;

  @NonNull
  public final TextViewEx tvUnPromoted;

  /**
   * viewPadding is held as a plain View, so its layout element can be of any view class without
   * changing this binding.
   */
  @NonNull
  public final View viewPadding;

  public ItemPreviewPromotionHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedTopImageView ivAvatar, @NonNull TextViewEx tvDistance,
      @NonNull TextViewEx tvName, @NonNull TextViewEx tvPromoted, @NonNull TextViewEx tvQc,
      @NonNull TextViewEx tvUnPromoted, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPromoted = tvPromoted;
    this.tvQc = tvQc;
    this.tvUnPromoted = tvUnPromoted;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPromotionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the return value as
    // the item's own root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_preview_promotion_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPromotionHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported. If both tv_promoted and tv_qc were missing,
    // the message would name tv_promoted, because the break happens there first.
    missingId: {
      id = R.id.iv_avatar;
      RoundedTopImageView ivAvatar = (RoundedTopImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextViewEx tvDistance = (TextViewEx) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewEx tvName = (TextViewEx) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_promoted;
      TextViewEx tvPromoted = (TextViewEx) rootView.findViewById(id);
      if (tvPromoted == null) {
        break missingId;
      }

      id = R.id.tv_qc;
      TextViewEx tvQc = (TextViewEx) rootView.findViewById(id);
      if (tvQc == null) {
        break missingId;
      }

      id = R.id.tv_un_promoted;
      TextViewEx tvUnPromoted = (TextViewEx) rootView.findViewById(id);
      if (tvUnPromoted == null) {
        break missingId;
      }

      id = R.id.view_padding;
      // No cast is applied here, unlike the other lookups, since the field type is View.
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemPreviewPromotionHorizontalBinding((LinearLayout) rootView, ivAvatar,
          tvDistance, tvName, tvPromoted, tvQc, tvUnPromoted, viewPadding);
    }
    // The id left in id after the break is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
