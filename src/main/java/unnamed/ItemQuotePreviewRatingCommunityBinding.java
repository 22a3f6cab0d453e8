package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemQuotePreviewRatingCommunityBinding implements RootProvider {

    public final ConstraintLayout root;
    /**
     * The fields are public and final, so callers read the child views directly instead of calling
     * findViewById again.
     */
    public final AttachmentView attachmentView;
    public final RoundCornerImageView avatarView;
    public final TextViewEx commentView;
    public final TextViewEx eateryNameView;
    public final TextViewEx nameView;
    public final TextViewEx timeView;

    /**
     * Parameters follow bind's lookup order: textViewEx4 is the name view and textViewEx7 is the
     * time view. If the lookups in bind are reordered, these assignments must be updated to match.
     */
    public ItemQuotePreviewRatingCommunityBinding(ConstraintLayout constraintLayout, AttachmentView attachmentView2, FrameLayout frameLayout, FrameLayout frameLayout2, RoundCornerImageView roundCornerImageView, ChipGroup chipGroup, TextViewEx textViewEx, TextViewEx textViewEx2, TextViewEx textViewEx3, TextViewEx textViewEx4, TextViewEx textViewEx5, TextViewEx textViewEx6, TextViewEx textViewEx7, View view) {
        this.root = constraintLayout;
        this.attachmentView = attachmentView2;
        this.avatarView = roundCornerImageView;
        this.commentView = textViewEx;
        this.eateryNameView = textViewEx2;
        this.nameView = textViewEx4;
        this.timeView = textViewEx7;
    }

    public static ItemQuotePreviewRatingCommunityBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names the first missing child. For
        // example, if av_image and fl_comment are found but fl_image is not, id equals
        // R.id.fl_image when the throw runs.
        int id = R.id.av_image;
        AttachmentView attachmentView2 = (AttachmentView) view.findViewById(R.id.av_image);
        // The lookups are nested, each inside the previous success, so nothing after the first
        // failure is searched.
        if (attachmentView2 != null) {
            id = R.id.fl_comment;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_comment);
            if (frameLayout != null) {
                id = R.id.fl_image;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.fl_image);
                if (frameLayout2 != null) {
                    id = R.id.iv_avatar;
                    RoundCornerImageView roundCornerImageView = (RoundCornerImageView) view.findViewById(R.id.iv_avatar);
                    if (roundCornerImageView != null) {
                        id = R.id.rating_group;
                        // The chip group must exist even though no field keeps it.
                        ChipGroup chipGroup = (ChipGroup) view.findViewById(R.id.rating_group);
                        if (chipGroup != null) {
                            id = R.id.tv_comment;
                            TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tv_comment);
                            if (textViewEx != null) {
                                id = R.id.tv_eatery_name;
                                TextViewEx textViewEx2 = (TextViewEx) view.findViewById(R.id.tv_eatery_name);
                                if (textViewEx2 != null) {
                                    id = R.id.tv_like;
                                    TextViewEx textViewEx3 = (TextViewEx) view.findViewById(R.id.tv_like);
                                    if (textViewEx3 != null) {
                                        id = R.id.tv_name;
                                        TextViewEx textViewEx4 = (TextViewEx) view.findViewById(R.id.tv_name);
                                        if (textViewEx4 != null) {
                                            id = R.id.tv_rating;
                                            TextViewEx textViewEx5 = (TextViewEx) view.findViewById(R.id.tv_rating);
                                            if (textViewEx5 != null) {
                                                id = R.id.tv_share;
                                                TextViewEx textViewEx6 = (TextViewEx) view.findViewById(R.id.tv_share);
                                                if (textViewEx6 != null) {
                                                    id = R.id.tv_time;
                                                    TextViewEx textViewEx7 = (TextViewEx) view.findViewById(R.id.tv_time);
                                                    if (textViewEx7 != null) {
                                                        id = R.id.v_line;
                                                        View findViewById = view.findViewById(R.id.v_line);
                                                        if (findViewById != null) {
                                                            // All thirteen lookups succeeded. The view itself
                                                            // becomes the root, so a layout whose root is not a
                                                            // ConstraintLayout fails here with a
                                                            // ClassCastException.
                                                            return new ItemQuotePreviewRatingCommunityBinding((ConstraintLayout) view, attachmentView2, frameLayout, frameLayout2, roundCornerImageView, chipGroup, textViewEx, textViewEx2, textViewEx3, textViewEx4, textViewEx5, textViewEx6, textViewEx7, findViewById);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable resource name of the failing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemQuotePreviewRatingCommunityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, so viewGroup only supplies layout params. It is
        // added only when attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_quote_preview_rating_community, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the inflated view itself, the same object that bind cast and passed in.
        return this.root;
    }
}
