/*
 * Binds fragment_merchant_ads_up_preview, a LinearLayout screen holding an ActionBarMerchant
 * toolbar, title and description texts, the ll_before_up and ll_after_up containers, two avatar
 * and name pairs, six restaurant rows and a ButtonEx. inflate builds the tree and hands it to
 * bind. bind resolves each view by id in a fixed order and throws a NullPointerException naming
 * the first missing id. Each restaurant row is first found as a plain View and then wrapped in its
 * own ItemAdsUpPreviewRestaurantBinding, so this binding owns six nested bindings that callers
 * reach through restaurant1 to restaurant6.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ButtonEx;

/**
 * Views of fragment_merchant_ads_up_preview.
 */
public final class FragmentMerchantAdsUpPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant toolbar;
    public final TextView titleText;
    public final TextView descriptionText;
    public final LinearLayout beforeUpContainer;
    public final LinearLayout afterUpContainer;
    public final ImageView avatarImage1;
    public final TextView nameText1;
    public final ImageView avatarImage2;
    public final TextView nameText2;
    /**
     * Each of these six is built by ItemAdsUpPreviewRestaurantBinding.bind on the view carrying
     * the matching restaurant_1 to restaurant_6 id, in that order.
     */
    public final ItemAdsUpPreviewRestaurantBinding restaurant1;
    public final ItemAdsUpPreviewRestaurantBinding restaurant2;
    public final ItemAdsUpPreviewRestaurantBinding restaurant3;
    public final ItemAdsUpPreviewRestaurantBinding restaurant4;
    public final ItemAdsUpPreviewRestaurantBinding restaurant5;
    public final ItemAdsUpPreviewRestaurantBinding restaurant6;
    public final ButtonEx upButton;

    /**
     * Takes views that are already resolved. bind is the path that guarantees none of them is
     * null.
     */
    public FragmentMerchantAdsUpPreviewBinding(LinearLayout rootView, ActionBarMerchant toolbar, TextView titleText, TextView descriptionText, LinearLayout beforeUpContainer, LinearLayout afterUpContainer, ImageView avatarImage1, TextView nameText1, ImageView avatarImage2, TextView nameText2, ItemAdsUpPreviewRestaurantBinding restaurant1, ItemAdsUpPreviewRestaurantBinding restaurant2, ItemAdsUpPreviewRestaurantBinding restaurant3, ItemAdsUpPreviewRestaurantBinding restaurant4, ItemAdsUpPreviewRestaurantBinding restaurant5, ItemAdsUpPreviewRestaurantBinding restaurant6, ButtonEx upButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.beforeUpContainer = beforeUpContainer;
        this.afterUpContainer = afterUpContainer;
        this.avatarImage1 = avatarImage1;
        this.nameText1 = nameText1;
        this.avatarImage2 = avatarImage2;
        this.nameText2 = nameText2;
        this.restaurant1 = restaurant1;
        this.restaurant2 = restaurant2;
        this.restaurant3 = restaurant3;
        this.restaurant4 = restaurant4;
        this.restaurant5 = restaurant5;
        this.restaurant6 = restaurant6;
        this.upButton = upButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMerchantAdsUpPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so the call returns the inflated
        // LinearLayout, not parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_merchant_ads_up_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes sixteen lookups under rootView in the order the fields are declared and stops at the
     * first missing one. For example, a layout lacking both ll_after_up and tv_up reports
     * ll_after_up.
     */
    public static FragmentMerchantAdsUpPreviewBinding bind(View rootView) {
        ActionBarMerchant toolbar = (ActionBarMerchant) rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView descriptionText = (TextView) rootView.findViewById(R.id.tv_description);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        // Both containers are required, so the layout must hold ll_before_up and ll_after_up
        // together.
        LinearLayout beforeUpContainer = (LinearLayout) rootView.findViewById(R.id.ll_before_up);
        if (beforeUpContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_before_up));
        }
        LinearLayout afterUpContainer = (LinearLayout) rootView.findViewById(R.id.ll_after_up);
        if (afterUpContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_after_up));
        }
        // Each pair is checked avatar first, then name, so a missing iv_avatar_1 is reported
        // before a missing tv_name_1.
        ImageView avatarImage1 = (ImageView) rootView.findViewById(R.id.iv_avatar_1);
        if (avatarImage1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_1));
        }
        TextView nameText1 = (TextView) rootView.findViewById(R.id.tv_name_1);
        if (nameText1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_1));
        }
        ImageView avatarImage2 = (ImageView) rootView.findViewById(R.id.iv_avatar_2);
        if (avatarImage2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_2));
        }
        TextView nameText2 = (TextView) rootView.findViewById(R.id.tv_name_2);
        if (nameText2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_2));
        }
        // The row's root is null-checked here, before its own binding is made, so a missing row
        // reports its restaurant id.
        View restaurant1View = rootView.findViewById(R.id.restaurant_1);
        if (restaurant1View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_1));
        }
        // The row's inner views are left to ItemAdsUpPreviewRestaurantBinding.bind. Any exception
        // it raises propagates out of this bind, and the later rows are never reached.
        ItemAdsUpPreviewRestaurantBinding restaurant1 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant1View);
        View restaurant2View = rootView.findViewById(R.id.restaurant_2);
        if (restaurant2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_2));
        }
        ItemAdsUpPreviewRestaurantBinding restaurant2 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant2View);
        View restaurant3View = rootView.findViewById(R.id.restaurant_3);
        if (restaurant3View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_3));
        }
        ItemAdsUpPreviewRestaurantBinding restaurant3 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant3View);
        View restaurant4View = rootView.findViewById(R.id.restaurant_4);
        if (restaurant4View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_4));
        }
        ItemAdsUpPreviewRestaurantBinding restaurant4 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant4View);
        View restaurant5View = rootView.findViewById(R.id.restaurant_5);
        if (restaurant5View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_5));
        }
        ItemAdsUpPreviewRestaurantBinding restaurant5 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant5View);
        View restaurant6View = rootView.findViewById(R.id.restaurant_6);
        if (restaurant6View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.restaurant_6));
        }
        ItemAdsUpPreviewRestaurantBinding restaurant6 = ItemAdsUpPreviewRestaurantBinding.bind(restaurant6View);
        // The up button sits under the tv_up id and is cast to ButtonEx. If that id is on any
        // other view type, the cast throws ClassCastException.
        ButtonEx upButton = (ButtonEx) rootView.findViewById(R.id.tv_up);
        if (upButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_up));
        }
        // Arguments follow the declaration order of the fields. Swapping same-typed ones, such as
        // nameText1 and nameText2, would still compile but bind the wrong views.
        return new FragmentMerchantAdsUpPreviewBinding((LinearLayout) rootView, toolbar, titleText, descriptionText, beforeUpContainer, afterUpContainer, avatarImage1, nameText1, avatarImage2, nameText2, restaurant1, restaurant2, restaurant3, restaurant4, restaurant5, restaurant6, upButton);
    }
}
