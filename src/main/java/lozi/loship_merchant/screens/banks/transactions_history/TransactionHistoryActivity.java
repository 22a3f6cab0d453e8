/*
 * onCreate inflates the layout, gives the action bar its title and a back action, and hands a
 * TransactionsPagerAdapter to the ViewPager, which the TabLayout then follows. Tab pairs each page
 * with a string resource. Companion.createIntent builds the intent that opens the screen, with no
 * extras.
 */
package lozi.loship_merchant.screens.banks.transactions_history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import unnamed.TransactionsPagerAdapter;
import unnamed.ResourceUtils2;

/**
 * The wallet's history, opened from the reports page (ReportsFragment): the withdraw requests and
 * the wallet's transactions, one page per Tab (TransactionsPagerAdapter).
 */
public final class TransactionHistoryActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Each constant stores only a resource id; getTitle turns it into text each time it is called,
     * so the title follows the current resources.
     */
    public enum Tab {
        WITHDRAW(R.string.withdraw_title_tablayout),
        TRANSACTIONS(R.string.transaction_title_tablayout);

        private final int titleRes;

        Tab(int titleRes) {
            this.titleRes = titleRes;
        }

        public String getTitle() {
            return ResourceUtils2.getString(titleRes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        ActionBarMerchant actionBar = findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.transaction_history_title));
        // The back action closes the screen; the lambda returns Unit.INSTANCE because the listener
        // is a Kotlin function returning Unit.
        actionBar.setBackListener(() -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        // setupWithViewPager on the next line builds one tab per page from this adapter's page
        // titles.
        viewPager.setAdapter(new TransactionsPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    public static final class Companion {
        /**
         * An explicit intent with no extras; the caller starts it.
         */
        public Intent createIntent(Activity from) {
            return new Intent(from, TransactionHistoryActivity.class);
        }
    }
}
