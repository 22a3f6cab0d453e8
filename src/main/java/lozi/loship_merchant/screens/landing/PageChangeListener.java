/*
 * Keeps the landing action bar icon in step with the selected page: page 0 shows the main logo and
 * page 1 the supply icon. Other positions and scroll events change nothing.
 */
package lozi.loship_merchant.screens.landing;

import androidx.viewpager.widget.ViewPager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.ActivityLandingBinding;

public final class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  public final ActivityLandingBinding binding;
  
  public PageChangeListener(ActivityLandingBinding binding)
  {
    this.binding = binding;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    ActionBarMerchant actionBar = binding.actionBar;
    if (position == 0)
    {
      actionBar.setIconResource(R.drawable.ic_logo_action_bar);
      // The return keeps the page 1 check from running once page 0 has been handled.
      return;
    }
    if (position == 1) {
      actionBar.setIconResource(R.drawable.ic_lo_supply_white_large);
    }
  }
}
