/*
 * Binds an already inflated confirm-dialog layout to typed view references. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException whose message carries that id's resource name. Otherwise it builds the
 * binding, and getRoot returns the root view. The root must be a LinearLayout, because it is cast
 * and also serves as the content container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ButtonEx;

public final class ConfirmDialogBinding implements RootProvider {

    public final LinearLayout rootView;

    public final ButtonEx btnConfirm;

    public final LinearLayout contentContainer;

    public ConfirmDialogBinding(LinearLayout rootView, ButtonEx btnConfirm,
            LinearLayout contentContainer, TextViewEx tvContent1, TextViewEx tvContent2,
            lozi.loship_merchant.widget.TextViewEx tvContentThird, TextViewEx tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.contentContainer = contentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding bind(View rootView) {
        // Holds the id being looked up, so the failure path after the labeled block can name
        // whichever lookup broke out.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            ButtonEx btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The container is the root itself, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            LinearLayout contentContainer = (LinearLayout) rootView;

            id = R.id.tv_content_1;
            TextViewEx tvContent1 = rootView.findViewById(id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            TextViewEx tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content_third;
            lozi.loship_merchant.widget.TextViewEx tvContentThird = rootView.findViewById(id);
            if (tvContentThird == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextViewEx tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ConfirmDialogBinding((LinearLayout) rootView, btnConfirm, contentContainer,
                    tvContent1, tvContent2, tvContentThird, tvTitle);
        }
        // Reached only by a break; getResourceName turns the numeric id into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
