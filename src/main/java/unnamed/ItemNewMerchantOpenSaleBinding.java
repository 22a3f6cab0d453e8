/*
 * Binds the item_new_merchant_open_sale layout, looking up the register button, service icon and
 * title in that order. The button and icon are kept alongside the root LinearLayout. The first
 * missing view stops binding with a NullPointerException that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemNewMerchantOpenSaleBinding implements RootProvider {
    public final LinearLayout root;
    public final Button registerButton;
    public final AppCompatImageView serviceIcon;

    /**
     * rootLayout and titleTextView are accepted but not stored. bind passes the same root for both
     * root parameters.
     */
    public ItemNewMerchantOpenSaleBinding(LinearLayout root, Button registerButton, LinearLayout rootLayout, 
            AppCompatImageView serviceIcon, TextViewEx titleTextView) {
        this.root = root;
        this.registerButton = registerButton;
        this.serviceIcon = serviceIcon;
    }

    public static ItemNewMerchantOpenSaleBinding bind(View view) {
        int id = R.id.btn_register;
        Button registerButton = (Button) view.findViewById(id);
        if (registerButton != null) {
            // The root is cast only after the button is found, so a missing button is reported
            // before a wrong root type.
            LinearLayout root = (LinearLayout) view;
            id = R.id.iv_service;
            AppCompatImageView serviceIcon = (AppCompatImageView) view.findViewById(id);
            if (serviceIcon != null) {
                id = R.id.tv_title;
                TextViewEx titleTextView = (TextViewEx) view.findViewById(id);
                if (titleTextView != null) {
                    return new ItemNewMerchantOpenSaleBinding(root, registerButton, root, serviceIcon, titleTextView);
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, which is turned
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ItemNewMerchantOpenSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here. Attaching is done separately when asked,
        // and then the parent must be non-null.
        View view = inflater.inflate(R.layout.item_new_merchant_open_sale, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
