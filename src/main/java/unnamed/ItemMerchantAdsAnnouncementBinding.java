/*
 * View binding for the item_merchant_ads_announcement layout, which is rooted in a RelativeLayout.
 * bind looks up six children by id: the attachment view, image frame, edit icon, announcement
 * container, content text and divider. Each of the six is required, and a missing one ends in a
 * NullPointerException naming its resource. The constructor accepts all six, but only the root,
 * attachment view, edit icon and content text are stored as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemMerchantAdsAnnouncementBinding implements RootProvider {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AttachmentView attachmentView;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final TextViewEx contentText;

  public ItemMerchantAdsAnnouncementBinding(@NonNull RelativeLayout root,
      @NonNull AttachmentView attachmentView, @NonNull FrameLayout imageConatiner,
      @NonNull AppCompatImageView editIcon, @NonNull LinearLayout announcementContainer,
      @NonNull TextViewEx contentText, @NonNull View viewLine) {
    this.root = root;
    this.attachmentView = attachmentView;
    this.editIcon = editIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMerchantAdsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done afterwards with addView, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_ads_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantAdsAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every findViewById, breaking out leaves it holding the id of
    // the first view that was not found.
    missingId: {
      id = R.id.av_image;
      AttachmentView attachmentView = rootView.findViewById(id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout imageConatiner = rootView.findViewById(id);
      if (imageConatiner == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ll_announcement;
      LinearLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewEx contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMerchantAdsAnnouncementBinding((RelativeLayout) rootView, attachmentView,
          imageConatiner, editIcon, announcementContainer, contentText, viewLine);
    }
    // getResourceName turns the numeric id into its resource name for the message. It can itself
    // throw if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
