/*
 * Gives the report pager one page per ReportTab.Type value (order list, report and stock) and
 * builds each page's title and fragment from the type at that position. Page order follows the
 * enum's declaration order, because positions index values() directly.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;

public final class OrderReportPagerAdapter extends FragmentPagerAdapter {
    /**
     * When true the count is 1, so only the page for position 0, the first Type value, is shown.
     */
    public boolean singleTab;

    public OrderReportPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return singleTab ? 1 : ReportTab.Type.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String string;
        // The default branch throws, and it is reached only if Type holds a value not listed here.
        switch (ReportTab.Type.values()[position]) {
            case ORDER:
                string = ResourceUtils2.getString(R.string.report_order_list_tab_title);
                break;
            case REPORT:
                string = ResourceUtils2.getString(R.string.report_all_tab_title);
                break;
            case STOCK:
                string = ResourceUtils2.getString(R.string.report_stock_tab_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A new fragment is created on each call. FragmentPagerAdapter calls getItem only when it
        // has no fragment for that position yet.
        switch (ReportTab.Type.values()[position]) {
            case ORDER:
                fragment = new OrderListFragment();
                break;
            case REPORT:
                fragment = new ReportsFragment();
                break;
            case STOCK:
                fragment = new InventoryIndustryFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }
}
