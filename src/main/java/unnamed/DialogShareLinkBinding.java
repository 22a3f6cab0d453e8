/*
 * Binds the views of the share-link dialog layout so callers reach them as fields instead of
 * looking them up. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id and fails with that id's resource name when one is absent. Only the root,
 * the close button, the copy and share rows and the description are kept as fields; the copy
 * button and title must exist but are not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class DialogShareLinkBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnConfirmClose;

  public final LinearLayout llCopy;

  public final LinearLayout llShare;

  public final TextViewEx tvDescription;

  public DialogShareLinkBinding(ConstraintLayout rootView, ConstraintLayout bg,
      TextView btConfirmCopy, Button btnConfirmClose,
      LinearLayout llCopy, LinearLayout llShare,
      TextViewEx tvDescription, TextViewEx tvTitle) {
    this.rootView = rootView;
    this.btnConfirmClose = btnConfirmClose;
    this.llCopy = llCopy;
    this.llShare = llShare;
    this.tvDescription = tvDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogShareLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent only supplying layout parameters, and is then
    // added by hand when attachToParent is true, so a null parent works only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.dialog_share_link_losupply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareLinkBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which the
    // code after the block reports.
    missingId: {
      // The root itself must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.bt_confirm_copy;
      TextView btConfirmCopy = rootView.findViewById(id);
      if (btConfirmCopy == null) {
        break missingId;
      }

      id = R.id.btn_confirm_close;
      Button btnConfirmClose = rootView.findViewById(id);
      if (btnConfirmClose == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewEx tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewEx tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareLinkBinding((ConstraintLayout) rootView, bg, btConfirmCopy,
          btnConfirmClose, llCopy, llShare, tvDescription, tvTitle);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
