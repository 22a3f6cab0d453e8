/*
 * View binding for the item_promotion_detail_contracts layout. inflate inflates the layout and
 * hands the root to bind. bind looks up five TextViewEx children by id and builds the binding, or
 * throws an error naming the first id not found. Only the email, facebook and hot-line views are
 * kept as fields, and the root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ContactsItemBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewEx emailText;

  @NonNull
  public final TextViewEx facebookText;

  @NonNull
  public final TextViewEx hotLineText;

  /**
   * Receives tvContact and tvTitleContact but stores neither; bind only checks that they exist.
   */
  public ContactsItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewEx tvContact,
      @NonNull TextViewEx emailText, @NonNull TextViewEx facebookText,
      @NonNull TextViewEx hotLineText, @NonNull TextViewEx tvTitleContact) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.facebookText = facebookText;
    this.hotLineText = hotLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; it is added by hand
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_detail_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break the error names the view that was missing.
    int id;
    // Any null lookup breaks out to the throw below. Lookups run in the order contact, email,
    // facebook, hot line, title, so the first missing id in that order is the one reported.
    missingId: {
      id = R.id.tv_contact;
      TextViewEx tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextViewEx emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextViewEx facebookText = rootView.findViewById(id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.tv_hot_line;
      TextViewEx hotLineText = rootView.findViewById(id);
      if (hotLineText == null) {
        break missingId;
      }

      id = R.id.tv_title_contact;
      TextViewEx tvTitleContact = rootView.findViewById(id);
      if (tvTitleContact == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ContactsItemBinding((LinearLayout) rootView, tvContact, emailText, facebookText,
          hotLineText, tvTitleContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
