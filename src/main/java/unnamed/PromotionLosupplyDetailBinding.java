/*
 * Typed view binding for the promotion detail layout. inflate creates the view tree and hands it
 * to bind, which resolves every required child by id in a fixed order. The first child that is not
 * found ends binding with a NullPointerException naming that id's resource name. The root must be
 * a ConstraintLayout, since bind casts it and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class PromotionLosupplyDetailBinding implements RootProvider {

    /**
     * The root view handed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final ImageView imgBack;

    public final LinearLayout lnlButtonConfirm;

    public final LinearLayout lnlToolbar;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlContainerBackBlack;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextViewEx tvSubmit;

    public final TextViewEx tvTitle;

    public final View viewBackgroundActionBar;

    public final View viewLineShadowActionbar;

    public PromotionLosupplyDetailBinding(ConstraintLayout rootView, ConstraintLayout ctlFakeBackgroundForOptionDialog, Guideline gl, ImageView imgBack,
            LinearLayout lnlButtonConfirm, RelativeLayout lnlContainerRecyclerview, LinearLayout lnlToolbar, RecyclerView recyclerView, RelativeLayout rlContainerBackBlack,
            RelativeLayout rlToolbar, SwipeRefreshLayout swipeRefresh, TextViewEx tvSubmit, TextViewEx tvTitle, View viewBackgroundActionBar, View viewLine,
            View viewLineShadowActionbar, ConstraintLayout root) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.lnlButtonConfirm = lnlButtonConfirm;
        this.lnlToolbar = lnlToolbar;
        this.recyclerView = recyclerView;
        this.rlContainerBackBlack = rlContainerBackBlack;
        this.swipeRefresh = swipeRefresh;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.viewBackgroundActionBar = viewBackgroundActionBar;
        this.viewLineShadowActionbar = viewLineShadowActionbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates and binds the layout; attaching follows the caller's flag rather than being left to
     * the inflater.
     */
    public static PromotionLosupplyDetailBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for it
        // without adding the view.
        View view = inflater.inflate(R.layout.fragment_promotion_losupply_detail, parent, false);
        if (attachToParent) {
            // The view is attached only on request. bind runs either way, so a missing child still
            // throws after the view has been added to the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Also works on a view tree inflated elsewhere; every one of the 15 required ids must be found
     * under rootView.
     */
    public static PromotionLosupplyDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and the first null breaks out, so later ids are not
            // checked and the message names only the first missing one.
            id = R.id.ctl_fake_background_for_option_dialog;
            ConstraintLayout ctlFakeBackgroundForOptionDialog = rootView.findViewById(id);
            if (ctlFakeBackgroundForOptionDialog == null) {
                break missingId;
            }
            id = R.id.gl;
            Guideline gl = rootView.findViewById(id);
            if (gl == null) {
                break missingId;
            }
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.lnl_button_confirm;
            LinearLayout lnlButtonConfirm = rootView.findViewById(id);
            if (lnlButtonConfirm == null) {
                break missingId;
            }
            id = R.id.lnl_container_recyclerview;
            RelativeLayout lnlContainerRecyclerview = rootView.findViewById(id);
            if (lnlContainerRecyclerview == null) {
                break missingId;
            }
            id = R.id.lnl_toolbar;
            LinearLayout lnlToolbar = rootView.findViewById(id);
            if (lnlToolbar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rl_container_back_black;
            RelativeLayout rlContainerBackBlack = rootView.findViewById(id);
            if (rlContainerBackBlack == null) {
                break missingId;
            }
            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = rootView.findViewById(id);
            if (rlToolbar == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextViewEx tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextViewEx tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_background_actionBar;
            View viewBackgroundActionBar = rootView.findViewById(id);
            if (viewBackgroundActionBar == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.view_line_shadow_actionbar;
            View viewLineShadowActionbar = rootView.findViewById(id);
            if (viewLineShadowActionbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here, so a root of any other type fails with
            // ClassCastException.
            return new PromotionLosupplyDetailBinding((ConstraintLayout) rootView,
                    ctlFakeBackgroundForOptionDialog
                    , gl, imgBack, lnlButtonConfirm, lnlContainerRecyclerview, lnlToolbar,
                    recyclerView, rlContainerBackBlack, rlToolbar, swipeRefresh, tvSubmit, tvTitle,
                    viewBackgroundActionBar, viewLine, viewLineShadowActionbar,
                    (ConstraintLayout) rootView);
        }
        // Reached only through a break; id still holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
