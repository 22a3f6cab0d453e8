/*
 * Binds the views of the new merchant's avatar step. inflate builds
 * fragment_new_merchant_add_avatar, adds it to the parent when asked, and hands the root to bind.
 * bind resolves the avatar image, the add and change texts, the submit button and the progress
 * bar. Each lookup goes through required, so a layout missing any of these views fails at bind
 * with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Binding for fragment_new_merchant_add_avatar (the new merchant's avatar step): the views
 * MerchantImagePickerFragment uses, checked on bind.
 */
public final class AvatarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextViewEx tvAddImage;
    public final TextViewEx tvChangeImage;
    public final Button btnSubmit;
    public final ProgressBar progressBar;

    public AvatarBinding(LinearLayout rootView, ImageView ivAvatar, TextViewEx tvAddImage, TextViewEx tvChangeImage,
            Button btnSubmit, ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvAddImage = tvAddImage;
        this.tvChangeImage = tvChangeImage;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the constructor parameter each call fills, so a view of the wrong class
     * fails with a cast error at the call, not with this null check.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static AvatarBinding bind(View view) {
        // The argument order must match the constructor: image, add text, change text, button,
        // progress bar.
        return new AvatarBinding((LinearLayout) view, required(view, R.id.iv_avatar), required(view, R.id.tv_add_image),
                required(view, R.id.tv_change_image), required(view, R.id.btn_submit), required(view, R.id.progress_bar));
    }

    public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off and added by hand, so bind always gets the layout's root.
        View root = inflater.inflate(R.layout.fragment_new_merchant_add_avatar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
