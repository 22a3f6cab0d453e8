/*
 * Logs a screen analytics event when a ViewPager settles on one of its first two pages. The scroll
 * callbacks are left empty.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.fcm.tracking.event.screen.Screen;

public final class TabAnalyticsListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 logs the order-history tab event and position 1 the analytic tab event; any
        // other index logs nothing.
        switch (position) {
            case 0:
                AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabManager.TabManagerOrderHistory());
                return;
            case 1:
                AnalyticsTracker2.logEvent(new Screen.HomeScreen.TabManager.TabManagerAnalytic());
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
