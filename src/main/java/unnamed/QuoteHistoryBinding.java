/*
 * Holds typed references to the views of one quote history item: a history container, an ads
 * frame, an image, content text, creation time and a quantity label. bind finds each child by ID
 * and casts the given view to FrameLayout to serve as the root; any missing child makes it throw
 * NullPointerException naming that ID. inflate builds the layout detached and adds it to the
 * parent only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class QuoteHistoryBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout adsContainer;

    public final AppCompatImageView image;

    public final TextViewEx quantityText;

    public final TextViewEx content;

    public final TextViewEx createdAt;

    public final ConstraintLayout historyContainer;

    /**
     * Parameter order differs from field order; bind passes the arguments in this parameter order.
     */
    public QuoteHistoryBinding(FrameLayout rootView, ConstraintLayout historyContainer, FrameLayout adsContainer, AppCompatImageView image, TextViewEx content, TextViewEx createdAt, TextViewEx quantityText) {
        this.rootView = rootView;
        this.historyContainer = historyContainer;
        this.adsContainer = adsContainer;
        this.image = image;
        this.content = content;
        this.createdAt = createdAt;
        this.quantityText = quantityText;
    }

    public static QuoteHistoryBinding bind(View view) {
        int id;
        // id tracks the current lookup, so the failure message can name the view that was not
        // found.
        id = R.id.ctl_history;
        ConstraintLayout historyContainer = (ConstraintLayout) view.findViewById(id);
        if (historyContainer != null) {
            id = R.id.fl_ads;
            FrameLayout adsContainer = (FrameLayout) view.findViewById(id);
            if (adsContainer != null) {
                id = R.id.iv_image;
                AppCompatImageView image = (AppCompatImageView) view.findViewById(id);
                if (image != null) {
                    id = R.id.tv_content;
                    TextViewEx content = (TextViewEx) view.findViewById(id);
                    if (content != null) {
                        id = R.id.tv_created_at;
                        TextViewEx createdAt = (TextViewEx) view.findViewById(id);
                        if (createdAt != null) {
                            id = R.id.tv_quantity_img;
                            TextViewEx quantityText = (TextViewEx) view.findViewById(id);
                            if (quantityText != null) {
                                // The root itself is cast, so bind fails with ClassCastException
                                // when given a view that is not a FrameLayout.
                                return new QuoteHistoryBinding((FrameLayout) view, historyContainer,
                                        adsContainer, image, content, createdAt, quantityText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static QuoteHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false uses parent only for layout params without attaching, so the add below is
        // explicit and bind always receives the item's own root.
        View root = inflater.inflate(R.layout.item_quote_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
