/*
 * onCreate sets the layout and the action bar's title and back action, then pairs a ViewPager fed
 * by AnalyticsPagerAdapter with the TabLayout. Tab holds a single constant whose title is read
 * from resources when asked. Companion.createIntent gives the plain intent that opens the screen.
 */
package lozi.loship_merchant.screens.manage.reports.analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import unnamed.AnalyticsPagerAdapter;
import unnamed.ResourceUtils2;

/**
 * Sales analytics, opened from the reports page (ReportsFragment): one page per Tab
 * (AnalyticsPagerAdapter), the dishes' report first.
 */
public final class AnalyticsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * DISH is the only constant, so as listed here there is one tab.
     */
    public enum Tab {
        DISH(R.string.analytics_dish_tab_title);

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
        setContentView(R.layout.activity_analytics);
        ActionBarMerchant actionBar = findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.analytics_title));
        // Finishing the activity goes back to whatever screen started it.
        actionBar.setBackListener(() -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The tabs take their labels from the adapter's page titles once setupWithViewPager links
        // the two.
        viewPager.setAdapter(new AnalyticsPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    public static final class Companion {
        public Intent createIntent(Activity from) {
            return new Intent(from, AnalyticsActivity.class);
        }
    }
}
