/*
 * View binding for a row with a LinearLayout root and two TextViewEx children. inflate loads the
 * layout without attaching it, adds it to the parent only when asked, and hands the view to bind.
 * bind finds both children by id and throws a NullPointerException naming the first missing id.
 * The root is cast to LinearLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemQuotePreviewAdsCommunityPositionBinding implements RootProvider {
  public final LinearLayout root;

  public final TextViewEx tvDescription;

  public final TextViewEx tvPosition;

  public ItemQuotePreviewAdsCommunityPositionBinding(LinearLayout root,
      TextViewEx tvDescription, TextViewEx tvPosition) {
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvPosition = tvPosition;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemQuotePreviewAdsCommunityPositionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_quote_preview_ads_community_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuotePreviewAdsCommunityPositionBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view for the
    // error message.
    missingId: {
      id = R.id.tv_description;
      TextViewEx tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewEx tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemQuotePreviewAdsCommunityPositionBinding((LinearLayout) rootView, tvDescription,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
