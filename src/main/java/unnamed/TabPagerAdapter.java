/*
 * Supplies a ViewPager with one page per TabsScreen.Tab constant, in declaration order, taking
 * titles from the constants and building fragments per tab.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.NoWhenBranchMatchedException;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager) {

        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return TabsScreen.Tab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes values() directly, so one outside 0..count-1 throws
        // ArrayIndexOutOfBoundsException.
        return TabsScreen.Tab.values()[position].getTitle();
    }

    @Override
    public Fragment getItem(int position) {

       TabsScreen.Tab tab = TabsScreen.Tab.values()[position];
        // Only ORDER builds a fragment; the position of any other Tab constant throws
        // NoWhenBranchMatchedException.
        switch (tab) {
            case ORDER:
                return new OrderListFragment();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
