/*
 * Feeds a fragment pager from the AnalyticsActivity.Tab enum. Page count and titles come straight
 * from Tab.values() in declaration order, and getItem builds a new fragment for the tab at that
 * position.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.screens.manage.reports.analytics.AnalyticsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPagerAdapter extends FragmentPagerAdapter {
    public AnalyticsPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return AnalyticsActivity.Tab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AnalyticsActivity.Tab.values()[position].getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        AnalyticsActivity.Tab tab = AnalyticsActivity.Tab.values()[position];
        switch (tab) {
            case DISH:
                return DishReportFragment.Companion.newInstance();
            default:
                // A tab with no case above lands here, so getItem throws
                // NoWhenBranchMatchedException for it instead of returning a page.
                throw new NoWhenBranchMatchedException();
        }

    }
}
