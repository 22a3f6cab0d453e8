/*
 * View binding for the fragment_post_quote layout. inflate creates the view tree, and bind
 * resolves fourteen child views by id in a fixed order before building the binding. A missing
 * child stops binding at that point with a NullPointerException naming its resource, so a layout
 * edit that drops or renames one of these ids fails on the first inflate. The root must be a
 * ConstraintLayout. Two LinearLayouts and a divider view are checked for presence but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.widget.TextViewEx;

public final class PostQuoteBinding implements RootViewBinding {
    /**
     * The inflated layout's root, cast in bind and returned by getRoot.
     */
    public final ConstraintLayout root;
    /**
     * Found under action_bar.
     */
    public final ActionBarMerchant actionBar;
    /**
     * Attachment view found under av_image.
     */
    public final AttachmentView avImage;
    /**
     * Found under bt_preview.
     */
    public final Button previewButton;
    /**
     * Input field found under et_quote_input.
     */
    public final EditTextEx quoteInput;
    /**
     * These seven text views come from tv_count, tv_delete_quote, tv_header, tv_history,
     * tv_post_quote, tv_update_quote and tv_warning, in the same order as the constructor
     * parameters.
     */
    public final TextViewEx countView;
    public final TextViewEx deleteQuoteView;
    public final TextViewEx headerView;
    public final TextViewEx historyView;
    public final TextViewEx postQuoteView;
    public final TextViewEx updateQuoteView;
    public final TextViewEx warningView;

    /**
     * actionLayout, infoLayout and viewLine are required by bind but not stored, so the binding
     * gives no handle to them. Callers needing them must look them up on the root themselves.
     */
    public PostQuoteBinding(ConstraintLayout root, ActionBarMerchant actionBar, AttachmentView avImage, Button previewButton, EditTextEx quoteInput, 
        LinearLayout actionLayout, LinearLayout infoLayout, TextViewEx countView, TextViewEx deleteQuoteView, 
        TextViewEx headerView, TextViewEx historyView, TextViewEx postQuoteView, TextViewEx updateQuoteView, 
        TextViewEx warningView, View viewLine) {
        this.root = root;
        this.actionBar = actionBar;
        this.avImage = avImage;
        this.previewButton = previewButton;
        this.quoteInput = quoteInput;
        this.countView = countView;
        this.deleteQuoteView = deleteQuoteView;
        this.headerView = headerView;
        this.historyView = historyView;
        this.postQuoteView = postQuoteView;
        this.updateQuoteView = updateQuoteView;
        this.warningView = warningView;
    }

    public static PostQuoteBinding bind(View view) {
        // id is reassigned before every lookup. When a lookup returns null, the nesting falls
        // through to the throw with id still naming that view. For example, with tv_header absent,
        // the eight views before it are found and the message reports the resource name of
        // tv_header.
        int id = R.id.action_bar;
        // Each cast assumes the view type the layout uses for that id. A view of another type
        // throws ClassCastException instead of the missing-view error.
        ActionBarMerchant actionBar = (ActionBarMerchant) view.findViewById(id);
        if (actionBar != null) {
            id = R.id.av_image;
            AttachmentView avImage = (AttachmentView) view.findViewById(id);
            if (avImage != null) {
                id = R.id.bt_preview;
                Button previewButton = (Button) view.findViewById(id);
                if (previewButton != null) {
                    id = R.id.et_quote_input;
                    EditTextEx quoteInput = (EditTextEx) view.findViewById(id);
                    if (quoteInput != null) {
                        // ll_action and ll_info are only checked for presence; their references
                        // are dropped by the constructor.
                        id = R.id.ll_action;
                        LinearLayout actionLayout = (LinearLayout) view.findViewById(id);
                        if (actionLayout != null) {
                            id = R.id.ll_info;
                            LinearLayout infoLayout = (LinearLayout) view.findViewById(id);
                            if (infoLayout != null) {
                                id = R.id.tv_count;
                                // The six text views from tv_count through tv_warning are resolved
                                // in the same order the constructor takes them.
                                TextViewEx countView = (TextViewEx) view.findViewById(id);
                                if (countView != null) {
                                    id = R.id.tv_delete_quote;
                                    TextViewEx deleteQuoteView = (TextViewEx) view.findViewById(id);
                                    if (deleteQuoteView != null) {
                                        id = R.id.tv_header;
                                        TextViewEx headerView = (TextViewEx) view.findViewById(id);
                                        if (headerView != null) {
                                            id = R.id.tv_history;
                                            TextViewEx historyView = (TextViewEx) view.findViewById(id);
                                            if (historyView != null) {
                                                id = R.id.tv_post_quote;
                                                TextViewEx postQuoteView = (TextViewEx) view.findViewById(id);
                                                if (postQuoteView != null) {
                                                    id = R.id.tv_update_quote;
                                                    TextViewEx updateQuoteView = (TextViewEx) view.findViewById(id);
                                                    if (updateQuoteView != null) {
                                                        id = R.id.tv_warning;
                                                        TextViewEx warningView = (TextViewEx) view.findViewById(id);
                                                        if (warningView != null) {
                                                            // view_line is the last lookup. The binding is built
                                                            // only once it, too, is found.
                                                            id = R.id.view_line;
                                                            View viewLine = view.findViewById(id);
                                                            if (viewLine != null) {
                                                                // The root is cast only here, after every child is
                                                                // found, so a root that is not a ConstraintLayout
                                                                // surfaces only after all fourteen ids have
                                                                // resolved.
                                                                return new PostQuoteBinding(
                                                                    (ConstraintLayout) view,
                                                                    actionBar,
                                                                    avImage,
                                                                    previewButton,
                                                                    quoteInput,
                                                                    actionLayout,
                                                                    infoLayout,
                                                                    countView,
                                                                    deleteQuoteView,
                                                                    headerView,
                                                                    historyView,
                                                                    postQuoteView,
                                                                    updateQuoteView,
                                                                    warningView,
                                                                    viewLine
                                                                );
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
        }
        // Reached only when some lookup returned null. getResourceName turns the id of that view
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static PostQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, with LayoutParams
        // taken from the parent. When attachToParent is true it is added afterwards, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_post_quote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
