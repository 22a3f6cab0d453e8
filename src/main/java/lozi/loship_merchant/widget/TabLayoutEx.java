package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import lozi.loship_merchant.R;

import unnamed.TabItemView;

public class TabLayoutEx extends TabLayout {
  public TabLayout.BaseOnTabSelectedListener selectedListener;

  public TabLayoutEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Sets a custom view with a label and an icon on every tab.
   */
  public void setupTabs(int[] icons, String[] labels, boolean iconFilled) {
    // labels and icons must have at least getTabCount() entries, paired by index.
    for (int i = 0; i < getTabCount(); i++) {
      TabLayout.Tab tab = getTabAt(i);
      TabItemView tabItemView = new TabItemView(getContext(), iconFilled);
      tabItemView.setContent(labels[i], icons[i]);
      tab.setCustomView(tabItemView);
    }
    int selectedPosition = getSelectedTabPosition();
    // Requires a selected tab whose custom view was set by the loop above.
    TabItemView currentCustomTabView = (TabItemView) getTabAt(selectedPosition).getCustomView();
    currentCustomTabView.setSelected(true);
  }

  public void setNeedHandleCount(String[] tabTitles, Integer count) {
    int needHandleIndex = -1;
    // There is no break, so the last matching title wins. With no match the index stays -1,
    // getTabAt returns null and the method returns.
    for (int i = 0; i < tabTitles.length; i++) {
      if (tabTitles[i].equals(getContext().getResources().getString(R.string.order_need_handle))) {
        needHandleIndex = i;
      }
    }
    if (getTabAt(needHandleIndex) == null) return;
    TabItemView tabItemView = (TabItemView) getTabAt(needHandleIndex).getCustomView();
    tabItemView.setBadgeCount(count);
  }

  public void setMenuOrderFlag(String[] tabTitles, boolean isFlag) {
    int index = -1;
    // Matches the same way as setNeedHandleCount: the last match wins, and no match returns early.
    for (int i = 0; i < tabTitles.length; i++) {
      if (tabTitles[i].equals(getContext().getResources().getString(R.string.menu_order))) {
        index = i;
      }
    }
    if (getTabAt(index) == null) return;
    TabItemView tabItemView = (TabItemView) getTabAt(index).getCustomView();
    tabItemView.setFlagged(isFlag);
  }

  /**
   * Selects the tab at the given index while the stored listener is detached,
   * so the listener is not notified of this selection.
   */
  public void selectTabSilently(int tabIndex) {
    // Does nothing unless a listener has been stored. An out-of-range index skips the selection
    // but still removes and adds the listener again.
    if (selectedListener != null) {
      removeOnTabSelectedListener(selectedListener);
      if (tabIndex < getTabCount()) {
        getTabAt(tabIndex).select();
      }
      addOnTabSelectedListener(selectedListener);
    }
  }

  @Override
  public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
    super.addOnTabSelectedListener(listener);
    // Keeps only the latest listener so selectTabSilently can remove and add it again.
    selectedListener = listener;
    super.addOnTabSelectedListener(listener);
  }

  public void setTabCount(String[] tabTitles, Integer count) {
    setNeedHandleCount(tabTitles, count);
  }

  public void setTabTitles(String[] tabTitles, boolean isFlag) {
    setMenuOrderFlag(tabTitles, isFlag);
  }

  public void setTabs(int[] icons, String[] labels, boolean iconFilled) {
    setupTabs(icons, labels, iconFilled);
  }
}
