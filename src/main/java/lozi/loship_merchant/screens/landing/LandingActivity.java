/*
 * Presents the landing screen as a two-tab pager. Tab icons, titles and fragments come from three
 * lazy values whose entries line up by index: 0 is the merchant tab and 1 the supply tab.
 * bindComponent joins them to the tab layout, and PageChangeListener swaps the action bar icon on
 * the same positions. The LandingPresenter is switched to the public API type in bindData and back
 * to the private type in onDestroy.
 */
package lozi.loship_merchant.screens.landing;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.widget.TabLayoutEx;

import unnamed.ActivityBindingKt;
import unnamed.ActivityLandingBinding;
import unnamed.BasePresenter2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentListPagerAdapter;
import kotlin.jvm.functions.Function0;
import unnamed.BaseMvpFragment;
import kotlin.reflect.KProperty;
import unnamed.LandingPresenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MvpView;
import unnamed.RedirectView2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;

public final class LandingActivity
  extends BaseActivityMVP<RedirectView2>
  implements MvpView
{
  public static final Companion Companion;
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Built by TabIconsProvider on first use; its order must match tabTitles and tabFragments.
   */
  public final Lazy tabIcons = LazyKt.lazy(TabIconsProvider.INSTANCE);
  /**
   * Filled by the inner TabTitlesSupplier, because the titles need getString from this activity
   * instance.
   */
  public final Lazy tabTitles;
  /**
   * The fragments are created once per activity instance, on the first getTabFragments call.
   */
  public final Lazy tabFragments;
  public final ActivityViewBindingDelegate binding = ActivityBindingKt.viewBinding(this, BindingInflater.INSTANCE);
  
  static
  {
    KProperty[] properties = new KProperty[4];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LandingActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityLandingBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    delegatedProperties = properties;
    Companion = new Companion(null);
  }
  
  public LandingActivity()
  {
    tabTitles = LazyKt.lazy(new TabTitlesSupplier());
    tabFragments = LazyKt.lazy(TabFragmentsProvider.INSTANCE);
  }
  
  public final ActivityLandingBinding getBinding()
  {
    return (ActivityLandingBinding)binding.getValue(this, delegatedProperties[0]);
  }
  
  public final List<BaseMvpFragment<? extends BasePresenter2>> getTabFragments()
  {
    return (List)tabFragments.getValue();
  }
  
  public final String[] getTabTitles()
  {
    return (String[])tabTitles.getValue();
  }
  
  public final int[] getTabIcons()
  {
    return (int[])tabIcons.getValue();
  }
  
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public LandingPresenter createPresenter()
  {
    return new LandingPresenter(this);
  }
  
  @Override
  public void bindComponent()
  {
    ActivityLandingBinding viewBinding = getBinding();
    viewBinding.actionBar.showLogo();
    viewBinding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), (List)getTabFragments()));
    TabLayoutEx tabLayout = viewBinding.tabLayout;
    // setupWithViewPager creates one tab per adapter page; setupTabs then applies icons and titles
    // by index, so both arrays need the same two entries in the same order.
    tabLayout.setupWithViewPager(viewBinding.viewPager);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    tabLayout.setupTabs(getTabIcons(), getTabTitles(), false);
  }
  
  @Override
  public void bindData()
  {
    // Paired with onDestroy, which sets the type back to PRIVATE.
    presenter.setTypeApi(TypeApi.PUBLIC);
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Undoes bindData after the superclass teardown, once this screen is destroyed.
    presenter.setTypeApi(TypeApi.PRIVATE);
  }
  
  @Override
  public void bindEvents()
  {
    ActivityLandingBinding viewBinding = getBinding();
    // The listener holds the binding so it can change the action bar icon as the page changes.
    viewBinding.viewPager.addOnPageChangeListener(new PageChangeListener(viewBinding));
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    /**
     * Carries no extras, because the landing screen reads no input.
     */
    public final Intent newIntent(Context context)
    {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, LandingActivity.class);
    }
  }
  
  final class TabTitlesSupplier
    extends Lambda<String[]>
    implements Function0<String[]>
  {
    TabTitlesSupplier()
    {
      super(0);
    }
    
    @Override
    public final String[] invoke()
    {
      // Merchant first and supply second, matching the icon and fragment order.
      return new String[] { LandingActivity.this.getString(R.string.menu_merchant), LandingActivity.this.getString(R.string.menu_losupply) };
    }
  }
}
