/*
 * Binds the landing screen layout, whose root is a RelativeLayout holding a merchant action bar, a
 * tab layout, a divider view and a view pager. Callers either use inflate, which ends in bind, or
 * call bind on a root that is already inflated. bind looks up each child by ID and builds the
 * binding only when all four are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TabLayoutEx;
import lozi.loship_merchant.widget.ViewPagerEx;
import androidx.viewbinding.ViewBinding;

public final class ActivityLandingBinding implements ViewBinding, RootProvider {

    public final RelativeLayout rootView;

    public final ActionBarMerchant actionBar;

    public final TabLayoutEx tabLayout;

    public final ViewPagerEx viewPager;

    public ActivityLandingBinding(
            RelativeLayout rootView,
            ActionBarMerchant actionBar,
            TabLayoutEx tabLayout,
            View viewLine,
            ViewPagerEx viewPager
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLandingBinding bind(View view) {
        // vId always holds the ID currently being looked up, so a failed lookup names that first
        // absent view; for example, a layout without the tab layout reports R.id.tab_layout even
        // if later views are also absent.
        int vId = R.id.action_bar;
        ActionBarMerchant actionBar = (ActionBarMerchant) view.findViewById(R.id.action_bar);
        if (actionBar != null) {
            vId = R.id.tab_layout;
            TabLayoutEx tabLayout = (TabLayoutEx) view.findViewById(R.id.tab_layout);

            if (tabLayout != null) {
                vId = R.id.view_line;
                View viewLine = view.findViewById(R.id.view_line);

                if (viewLine != null) {
                    vId = R.id.view_pager;

                    ViewPagerEx viewPager = (ViewPagerEx) view.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        // The view passed in must itself be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new ActivityLandingBinding((RelativeLayout) view, actionBar, tabLayout, viewLine, viewPager);
                    }

                }

            }
        }

        String missingId =
                view.getResources().getResourceName(vId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // parameters while attaching stays a separate step; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
