/*
 * Finds the seven child views of item_ads_announcement under a LinearLayout root and keeps them as
 * fields. inflate builds the layout and hands it to bind. bind looks each view up by id and throws
 * NullPointerException naming the first id it cannot find, so a returned binding never has a null
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of item_ads_announcement.
 */
public final class ItemAdsAnnouncementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout flAds;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivRadio;
    public final LinearLayout layoutContent;
    public final TextViewEx tvContent;
    public final TextViewEx tvCreatedAt;
    public final TextViewEx tvQuantityImg;

    public ItemAdsAnnouncementBinding(LinearLayout rootView, FrameLayout flAds, AppCompatImageView ivImage, AppCompatImageView ivRadio, LinearLayout layoutContent, TextViewEx tvContent, TextViewEx tvCreatedAt, TextViewEx tvQuantityImg) {
        this.rootView = rootView;
        this.flAds = flAds;
        this.ivImage = ivImage;
        this.ivRadio = ivRadio;
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
        this.tvCreatedAt = tvCreatedAt;
        this.tvQuantityImg = tvQuantityImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout parameters, but the inflater does not attach
        // it. With attachToParent true, parent must be non-null or addView below throws; with
        // false, parent may be null.
        View root = inflater.inflate(R.layout.item_ads_announcement, parent, false);
        if (attachToParent) {
            // Adds the root as parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order: fl_ads, iv_image, iv_radio, layout_content, tv_content,
     * tv_created_at, tv_quantity_img. When several ids are absent, the exception names the
     * earliest one in that order.
     */
    public static ItemAdsAnnouncementBinding bind(View rootView) {
        // A view that has the id but is of another class throws ClassCastException here, before
        // the null check.
        FrameLayout flAds = (FrameLayout) rootView.findViewById(R.id.fl_ads);
        if (flAds == null) {
            // getResourceName gives the id's full package:type/entry name, so the message names
            // exactly which id the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_ads));
        }
        AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
        }
        AppCompatImageView ivRadio = (AppCompatImageView) rootView.findViewById(R.id.iv_radio);
        if (ivRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_radio));
        }
        LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_content));
        }
        TextViewEx tvContent = (TextViewEx) rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextViewEx tvCreatedAt = (TextViewEx) rootView.findViewById(R.id.tv_created_at);
        if (tvCreatedAt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_created_at));
        }
        TextViewEx tvQuantityImg = (TextViewEx) rootView.findViewById(R.id.tv_quantity_img);
        if (tvQuantityImg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_quantity_img));
        }
        // The root is cast last, so a root that is not a LinearLayout fails only after all seven
        // children were found.
        return new ItemAdsAnnouncementBinding((LinearLayout) rootView, flAds, ivImage, ivRadio, layoutContent, tvContent, tvCreatedAt, tvQuantityImg);
    }
}
