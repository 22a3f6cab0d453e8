/*
 * Binds the views of a header layout holding a status image, a title and a see-all text to typed
 * fields. inflate creates the layout and hands it to bind. bind looks up every required child by
 * id and throws if any is absent, so a binding made through bind never has null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

/**
 * Use this class with this method <code>HeaderSingleActionBinding.bind()</code>
 */
public final class HeaderSingleActionBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextViewEx seeAllText;

  @NonNull
  public final TextViewEx titleText;

  public HeaderSingleActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView statusImage, @NonNull TextViewEx seeAllText,
      @NonNull TextViewEx titleText, @NonNull View view) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.seeAllText = seeAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // the inflated layout itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_single_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSingleActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextViewEx seeAllText = rootView.findViewById(id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewEx titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException.
      return new HeaderSingleActionBinding((RelativeLayout) rootView, statusImage, seeAllText,
          titleText, view);
    }
    // getResourceName turns the int id left by the failed lookup into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
