/*
 * Supplies the report screen's pages to a FragmentPagerAdapter, mapping each position to the
 * ReportTab.Type with that ordinal. REPORT gives a ReportsFragment and ORDER an OrderListFragment,
 * each with its own title string.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReportPagerAdapter extends FragmentPagerAdapter {
    public ReportPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // The null check runs only after the superclass has already received the manager.
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    @Override
    public int getCount() {
        // Its two pages, ORDER and REPORT, the first two ReportTab.Type values (position i maps to
        // values()[i]); the third, STOCK, is OrderReportPagerAdapter's.
        return ReportTab.Type.STOCK.ordinal();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside values() throws ArrayIndexOutOfBoundsException, and any type other
        // than REPORT or ORDER, such as STOCK, throws NoWhenBranchMatchedException.
        ReportTab.Type tab = ReportTab.Type.values()[position];
        if (tab == ReportTab.Type.REPORT) {
            return ResourceUtils2.getString(R.string.report_all_tab_title);
        } else if (tab == ReportTab.Type.ORDER) {
            return ResourceUtils2.getString(R.string.report_order_list_tab_title);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Fragment getItem(int position) {
        ReportTab.Type tab = ReportTab.Type.values()[position];
        if (tab == ReportTab.Type.REPORT) {
            // A new fragment is created on each call; FragmentPagerAdapter calls getItem only when
            // it has no fragment for that position.
            return new ReportsFragment();
        }
        if (tab == ReportTab.Type.ORDER) {
            return new OrderListFragment();
        }
        throw new NoWhenBranchMatchedException();
    }
}
