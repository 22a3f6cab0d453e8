/*
 * Builds one pager page per TransactionHistoryActivity.Tab constant. A position is used as an
 * index into Tab.values(), so page order follows the enum's declaration order. Titles come from
 * string resources, and getItem creates a new fragment on every call.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.banks.transactions_history.TransactionHistoryActivity;

public final class TransactionsPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        // The count comes from the enum, so adding a constant also requires new branches in both
        // switches, or NoWhenBranchMatchedException is thrown.
        return TransactionHistoryActivity.Tab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // A position outside the enum's range throws ArrayIndexOutOfBoundsException before the
        // switch runs.
        switch (TransactionHistoryActivity.Tab.values()[position]) {
            case WITHDRAW:
                title = ResourceUtils2.getString(R.string.withdraw_title_tablayout);
                break;
            case TRANSACTIONS:
                title = ResourceUtils2.getString(R.string.transaction_title_tablayout);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        final BaseCollectionFragment fragment;
        switch (TransactionHistoryActivity.Tab.values()[position]) {
            case WITHDRAW:
                fragment = TransactionHistoryFragment.Companion.newInstance();
                break;
            case TRANSACTIONS:
                fragment = WithdrawHistoryFragment.Companion.newInstance();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    public TransactionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
