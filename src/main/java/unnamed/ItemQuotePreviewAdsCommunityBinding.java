/*
 * Holds typed references to the item_quote_preview_ads_community layout: a LinearLayout root and
 * nine views with ids. inflate creates the tree and hands it to bind, which looks up the nine
 * views one by one, throws on the first that is missing, and then passes them with the cast root
 * to the constructor. The fields are final, so a binding always refers to the tree it was built
 * from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of item_quote_preview_ads_community.
 */
public final class ItemQuotePreviewAdsCommunityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextViewEx tvName;
    public final AttachmentView photosView;
    public final TextViewEx tvQuoteWithBubble;
    public final TextViewEx tvQuote;
    public final AppCompatImageView ivTriangle;
    public final TextViewEx tvLike;
    public final TextViewEx tvShare;
    public final View vLine;

    /**
     * Accepts the views without checks; building an instance directly skips the null checks that
     * bind makes.
     */
    public ItemQuotePreviewAdsCommunityBinding(LinearLayout rootView, ImageView ivAvatar, TextViewEx tvName, AttachmentView photosView, TextViewEx tvQuoteWithBubble, TextViewEx tvQuote, AppCompatImageView ivTriangle, TextViewEx tvLike, TextViewEx tvShare, View vLine) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.photosView = photosView;
        this.tvQuoteWithBubble = tvQuoteWithBubble;
        this.tvQuote = tvQuote;
        this.ivTriangle = ivTriangle;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
        this.vLine = vLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against the parent without attaching, so the root gets layout params from it. The
     * root is then added only when attachToParent is set, and that branch requires parent to be
     * non-null.
     */
    public static ItemQuotePreviewAdsCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quote_preview_ads_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in field order: avatar, name, photos, quote bubble, quote, triangle, like,
     * share, line. When several ids are missing, only the first in that order is reported. Each
     * explicit cast runs before its null check, so a view of the wrong class under an id throws
     * ClassCastException instead of the NullPointerException. findViewById also matches the root
     * itself, and when an id repeats it returns the first match.
     */
    public static ItemQuotePreviewAdsCommunityBinding bind(View rootView) {
        ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar == null) {
            // getResourceName turns the numeric id into its full package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        TextViewEx tvName = (TextViewEx) rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        AttachmentView photosView = (AttachmentView) rootView.findViewById(R.id.photos_view);
        if (photosView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photos_view));
        }
        TextViewEx tvQuoteWithBubble = (TextViewEx) rootView.findViewById(R.id.tv_quote_with_bubble);
        if (tvQuoteWithBubble == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_quote_with_bubble));
        }
        TextViewEx tvQuote = (TextViewEx) rootView.findViewById(R.id.tv_quote);
        if (tvQuote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_quote));
        }
        AppCompatImageView ivTriangle = (AppCompatImageView) rootView.findViewById(R.id.iv_triangle);
        if (ivTriangle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_triangle));
        }
        TextViewEx tvLike = (TextViewEx) rootView.findViewById(R.id.tv_like);
        if (tvLike == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like));
        }
        TextViewEx tvShare = (TextViewEx) rootView.findViewById(R.id.tv_share);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_share));
        }
        // vLine is kept as a plain View with no cast, so any view class under v_line is accepted.
        View vLine = rootView.findViewById(R.id.v_line);
        if (vLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v_line));
        }
        // The root cast comes last, so it is reached only after all nine views were found.
        return new ItemQuotePreviewAdsCommunityBinding((LinearLayout) rootView, ivAvatar, tvName, photosView, tvQuoteWithBubble, tvQuote, ivTriangle, tvLike, tvShare, vLine);
    }
}
