/*
 * Logs a screen event when a ViewPager page is selected: position 0 logs TabManagerOrderHistory,
 * position 1 logs TabWareHouseManager, and any other position logs nothing. Scroll callbacks are
 * empty.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.fcm.tracking.event.screen.Screen;

public final class WarehouseTabPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are mapped; a third page would be selected without any event
        // being logged.
        if (position == 0) {
            AnalyticsTracker2.INSTANCE.logEvent(new Screen.HomeScreen.TabManager.TabManagerOrderHistory());
        } else if (position == 1) {
            AnalyticsTracker2.INSTANCE.logEvent(new Screen.HomeScreen.TabManager.TabWareHouseManager());
        }
    }
}
