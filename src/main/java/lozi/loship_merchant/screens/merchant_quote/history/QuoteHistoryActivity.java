/*
 * Hosts the quote history screen: bindEvents places a new QuoteHistoryFragment in
 * R.id.fragment_container, tagged with its simple class name, and later fragments stack on top
 * through the same navigator methods as MerchantQuoteActivity. initData and each onResume register
 * this activity with QuoteRouter and AdsNavigator. Differences from the quote screen are that the
 * launch intent carries no extras, the progress calls do nothing, and clearing the back stack
 * keeps its first entry.
 */
package lozi.loship_merchant.screens.merchant_quote.history;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.ActivityBindingKt;
import unnamed.AdsNavigator;
import unnamed.FragmentNavigator3;
import unnamed.FragmentNavigator4;
import unnamed.FragmentNavigator5;
import unnamed.PaymentSdk;
import unnamed.QuoteHistoryFragment;
import unnamed.QuoteRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuoteHistoryActivity
  extends BaseActivity
  implements FragmentNavigator5, FragmentNavigator4
{
  /**
   * Property reference for "binding", whose signature names ActivityMerchantQuoteBinding, the same
   * layout type the quote screen uses.
   */
  public static final KProperty<Object>[] $$delegatedProperties;
  public static final IntentFactory factory;
  
  // Metadata of the delegated "binding" property
  static
  {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuoteHistoryActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityMerchantQuoteBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    $$delegatedProperties = properties;
    factory = new IntentFactory(null);
  }
  
  public QuoteHistoryActivity()
  {
    ActivityBindingKt.activityViewBinding(this, QuoteHistoryBindingInflater.INSTANCE);
  }
  
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void bindEvents()
  {
    // The tag is the fragment's simple class name, so other code can look the fragment up by that
    // string.
    FragmentNavigator3.addFragmentWithTag(getSupportFragmentManager(), QuoteHistoryFragment.Companion.newInstance(), R.id.fragment_container, QuoteHistoryFragment.class.getSimpleName());
  }
  
  @Override
  public void clearBackStack()
  {
    // Unlike MerchantQuoteActivity, clearing here keeps the first entry, because it only delegates
    // to clearBackStack2.
    clearBackStack2();
  }
  
  // Pops every back stack entry except the first one
  @Override
  public void clearBackStack2()
  {
    // For example, 4 entries give j = 3 and three popBackStack calls, while 0 or 1 entries give no call.
    int j = getSupportFragmentManager().getBackStackEntryCount() - 1;
    if (j > 0)
    {
      int i = 0;
      do
      {
        i++;
        getSupportFragmentManager().popBackStack();
      } while (i < j);
    }
  }
  
  @Override
  public void hideProgress() {}
  
  @Override
  public void initData()
  {
    // onResume repeats these calls, so they run again whenever this screen returns to the front.
    QuoteRouter.setNavigator(this);
    AdsNavigator.setListener(this);
  }
  
  @Override
  public boolean isStateSaved()
  {
    // Always returns false, whatever the lifecycle state.
    return false;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The result is forwarded only to the fragment currently in fragment_container, if one is
    // there.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (fragment != null) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // A single remaining entry finishes the activity rather than being popped; other counts use
    // the default handling.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }
  
  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    PaymentSdk localPaymentSdk = PaymentSdk.INSTANCE;
    // New intents reach PaymentSdk; the stored launch intent is left unchanged.
    PaymentSdk.handleIntent(intent);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    QuoteRouter.setNavigator(this);
    AdsNavigator.setListener(this);
  }
  
  @Override
  public void showProgress() {}
  
  @Override
  public void showFragment(Fragment fragment, String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // A null fragment is ignored; the tag becomes the back stack entry name.
    if (fragment == null) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Slides in from the right and out to the left, reversed on pop.
    transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
    transaction.add(R.id.fragment_container, fragment);
    transaction.addToBackStack(tag);
    transaction.commit();
  }
  
  public static final class IntentFactory
  {
    public IntentFactory() {}
    
    public IntentFactory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final Intent createIntent(Context context)
    {
      Intrinsics.checkNotNullParameter(context, "context");
      // No extras are added, since bindEvents builds its fragment without input.
      return new Intent(context, QuoteHistoryActivity.class);
    }
  }
  
  @Override
  public void popBackStackTo(String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), tag);
  }
  
  @Override
  public void addFragment(Fragment fragment, String tag)
  {
    // Null fragments are ignored; no animations are set here, unlike showFragment.
    Intrinsics.checkNotNullParameter(tag, "TAG");
    if (fragment == null) {
      return;
    }
    FragmentNavigator3.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container, tag);
  }
  
  @Override
  public void popFragment()
  {
    // Same last-entry rule as onBackPressed.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      FragmentNavigator3.popBackStack(getSupportFragmentManager());
    }
  }
  
  @Override
  public void replaceFragment(Fragment fragment, String tag)
  {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // popBackStack runs before the new transaction. Zero enter and exit animations mean the swap is not
    // animated going forward, while popping still slides.
    getSupportFragmentManager().popBackStack();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(0, 0, R.anim.slide_from_left, R.anim.slide_to_right);
    // Depth is kept: with 3 entries the top is popped and the new fragment pushed, leaving 3; with
    // 0 entries the result is 1.
    transaction.add(R.id.fragment_container, fragment);
    transaction.addToBackStack(tag);
    transaction.commit();
  }
  
  @Override
  public void showMessage(String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // Pops back to the entry named tag, keeping it because flag 0 is not inclusive; an unknown tag
    // pops nothing.
    getSupportFragmentManager().popBackStack(tag, 0);
  }
}
