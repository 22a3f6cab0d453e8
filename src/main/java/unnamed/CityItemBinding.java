/*
 * Binds the city row layout: inflate builds the row and hands it to bind, which finds the check
 * icon and name text by id and wraps them with the root, failing fast if either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class CityItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextViewEx nameText;

  public CityItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView checkIcon,
      @NonNull TextViewEx nameText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the row alone; when attachToParent is true, parent
    // must be non-null, since the row is then added by hand.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so breaking out names the first missing view in the
      // exception.
      id = R.id.iv_checked;
      AppCompatImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewEx nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws.
      return new CityItemBinding((RelativeLayout) rootView, checkIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
