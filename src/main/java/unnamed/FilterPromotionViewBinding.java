/*
 * Holds typed references to the views of the filter-promotion widget layout: a RelativeLayout
 * root, two AppCompatImageView icons and a TextViewEx label. inflate builds the layout, attaches
 * it when asked, and passes the root to bind. bind looks up each child by id and constructs the
 * binding. It checks the children in a fixed order and, at the first one not found, throws a
 * NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class FilterPromotionViewBinding implements RootProvider {
  public final RelativeLayout rootView;

  public final AppCompatImageView cardModeIcon;

  public final AppCompatImageView listModeIcon;

  public final TextViewEx filterText;

  public FilterPromotionViewBinding(RelativeLayout rootView,
      AppCompatImageView cardModeIcon, AppCompatImageView listModeIcon,
      TextViewEx filterText) {
    this.rootView = rootView;
    this.cardModeIcon = cardModeIcon;
    this.listModeIcon = listModeIcon;
    this.filterText = filterText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FilterPromotionViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the inflated
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.widget_filter_promotion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterPromotionViewBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that finds null breaks out of this block to the error path below; reaching the
    // return means all three views exist.
    missingId: {
      id = R.id.iv_card_mode;
      AppCompatImageView cardModeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (cardModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_list_mode;
      AppCompatImageView listModeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (listModeIcon == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextViewEx filterText = (TextViewEx) rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new FilterPromotionViewBinding((RelativeLayout) rootView, cardModeIcon, listModeIcon,
          filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
