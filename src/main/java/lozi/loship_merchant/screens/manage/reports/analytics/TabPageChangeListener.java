/*
 * Logs a report-screen analytics event whenever the first page of a ViewPager is selected; the
 * scroll callbacks do nothing.
 */
package lozi.loship_merchant.screens.manage.reports.analytics;

import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.fcm.tracking.event.screen.Screen;

import unnamed.AnalyticsTracker2;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    // the first tab is the dish report
    @Override
    public void onPageSelected(int position) {
        // Selecting any other page logs nothing.
        if (position == 0) {
            AnalyticsTracker2.logEvent(new Screen.ReportScreen.TabDishReport());
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
