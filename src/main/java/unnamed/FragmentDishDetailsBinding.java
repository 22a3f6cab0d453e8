/*
 * Binds the views of the fragment_dish_details layout. bind looks up each required child by id in
 * a fixed order and throws on the first one missing. It then passes all of them to the
 * constructor, which keeps only the root, the progress bar, the bottom bar and the two price and
 * order text views as fields. inflate always inflates detached and then runs bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.loship_merchant.widget.HorizontalSupportedRecyclerView;
import lozi.loship_merchant.widget.ReviewOrderView;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class FragmentDishDetailsBinding implements ViewBinding {
    public final RelativeLayout rllBottomBar;
    public final RelativeLayout rootView;
    public final TextViewEx tvCartPrice;
    public final TextViewEx tvPlaceOrder;
    public final ProgressBar vpbLoading;

    /**
     * rootView and relativeLayout4 both receive the inflated root; the action bar, recycler,
     * total-price layout, swipe layout and review view are checked by bind but not kept.
     */
    public FragmentDishDetailsBinding(RelativeLayout relativeLayout, ActionbarUser actionbarUser, ProgressBar progressBar, HorizontalSupportedRecyclerView horizontalSupportedRecyclerView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SwipeRefreshLayout swipeRefreshLayout, TextViewEx textViewEx, TextViewEx textViewEx2, RelativeLayout relativeLayout4, ReviewOrderView reviewOrderView) {
        this.rootView = relativeLayout;
        this.vpbLoading = progressBar;
        this.rllBottomBar = relativeLayout2;
        this.tvCartPrice = textViewEx;
        this.tvPlaceOrder = textViewEx2;
    }

    /**
     * findViewById searches the view and its descendants, so the ids may sit anywhere under the
     * root.
     */
    public static FragmentDishDetailsBinding bind(View view) {
        // i always holds the id currently being looked up, so the final exception names the first
        // missing view.
        int i = R.id.actionbar;
        ActionbarUser actionbarUser = (ActionbarUser) view.findViewById(R.id.actionbar);
        if (actionbarUser != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                i = R.id.recycler_view;
                HorizontalSupportedRecyclerView horizontalSupportedRecyclerView = (HorizontalSupportedRecyclerView) view.findViewById(R.id.recycler_view);
                if (horizontalSupportedRecyclerView != null) {
                    i = R.id.rll_bottom_bar;
                    // rll_bottom_bar goes to the constructor's relativeLayout2 parameter and
                    // becomes rllBottomBar; rll_total_price is passed as relativeLayout3.
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rll_bottom_bar);
                    if (relativeLayout != null) {
                        i = R.id.rll_total_price;
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rll_total_price);
                        if (relativeLayout2 != null) {
                            i = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
                            if (swipeRefreshLayout != null) {
                                i = R.id.tvCartPrice;
                                TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tvCartPrice);
                                if (textViewEx != null) {
                                    i = R.id.tv_place_order;
                                    TextViewEx textViewEx2 = (TextViewEx) view.findViewById(R.id.tv_place_order);
                                    if (textViewEx2 != null) {
                                        // The root itself must be a RelativeLayout; otherwise the
                                        // cast throws ClassCastException before vvReviewOrder is
                                        // checked.
                                        RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                        i = R.id.vvReviewOrder;
                                        ReviewOrderView reviewOrderView = (ReviewOrderView) view.findViewById(R.id.vvReviewOrder);
                                        if (reviewOrderView != null) {
                                            return new FragmentDishDetailsBinding(relativeLayout3, actionbarUser, progressBar, horizontalSupportedRecyclerView, relativeLayout, relativeLayout2, swipeRefreshLayout, textViewEx, textViewEx2, relativeLayout3, reviewOrderView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null: if tvCartPrice is missing, i is
        // R.id.tvCartPrice and the NullPointerException message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so the parent's layout params still apply. It is attached only when attachToParent is
     * true, which then needs a non-null viewGroup.
     */
    public static FragmentDishDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dish_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws even though the view may already
        // be in viewGroup.
        return bind(inflate);
    }
}
