/*
 * Pager adapter that serves fragments straight from a list it is given, one page per element.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Count and pages are read from this list on every call, so changing it needs the usual
     * notifyDataSetChanged call on the adapter.
     */
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return this.fragments.get(position);
    }

    public Fragment getFragment(int position) {
        return getItem(position);
    }
}
