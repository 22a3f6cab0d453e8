/*
 * View binding for the item_ads_up_action row, which is rooted in a ConstraintLayout. inflate
 * creates the row, and bind finds seven child views by id: the up button, up icon, separator,
 * progress bar and three text views. Every one of the seven must exist, otherwise bind throws a
 * NullPointerException that names the first missing id. The constructor receives the up icon, but
 * only the root and the other six views are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;

public final class ItemAdsUpActionBinding implements RootProvider {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button upButton;

  @NonNull
  public final View separationLine;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView upCountText;

  @NonNull
  public final TextView seeDetailText;

  @NonNull
  public final TextView titleText;

  public ItemAdsUpActionBinding(@NonNull ConstraintLayout root, @NonNull Button upButton,
      @NonNull ImageView ivUp, @NonNull View separationLine, @NonNull ProgressBar loadingProgress,
      @NonNull TextView upCountText, @NonNull TextView seeDetailText, @NonNull TextView titleText) {
    this.root = root;
    this.upButton = upButton;
    this.separationLine = separationLine;
    this.loadingProgress = loadingProgress;
    this.upCountText = upCountText;
    this.seeDetailText = seeDetailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdsUpActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the row by hand so that bind gets the row's root. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ads_up_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsUpActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one assigns id first. When a view is missing, the
    // block breaks out with id set to that view's id, and the code below turns it into a resource
    // name for the exception.
    missingId: {
      id = R.id.bt_up;
      Button upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.line_separation;
      View separationLine = rootView.findViewById(id);
      if (separationLine == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_numbers_of_up;
      TextView upCountText = rootView.findViewById(id);
      if (upCountText == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView seeDetailText = rootView.findViewById(id);
      if (seeDetailText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemAdsUpActionBinding((ConstraintLayout) rootView, upButton, ivUp, separationLine,
          loadingProgress, upCountText, seeDetailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
