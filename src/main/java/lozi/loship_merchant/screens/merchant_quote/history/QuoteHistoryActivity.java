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

/**
 * Hosts QuoteHistoryFragment and the screens QuoteRouter opens from it. It has no loading overlay,
 * so its progress calls do nothing.
 */
public final class QuoteHistoryActivity
  extends BaseActivity
  implements FragmentNavigator5, FragmentNavigator4
{
  public static final KProperty<Object>[] $$delegatedProperties;
  public static final IntentFactory factory;
  
  // Metadata of the delegated "binding" property
  static
  {
    KProperty[] properties = new KProperty[1];
    // The property is typed with the merchant quote binding because this screen inflates that same
    // layout.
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
    // The root is added under its simple class name, which can be passed as a tag to popUpTo or
    // popBackStackTo.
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
    QuoteRouter localQuoteRouter = QuoteRouter.INSTANCE;
    QuoteRouter.setNavigator(this);
    AdsNavigator localAdsNavigator = AdsNavigator.INSTANCE;
    AdsNavigator.setListener(this);
  }
  
  @Override
  public boolean isStateSaved()
  {
    return false;
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only the fragment currently in fragment_container gets the result. With an empty container
    // the result is dropped.
    Fragment localFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (localFragment != null) {
      localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // Going back from the last entry finishes the activity instead of popping it.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }
  
  @Override
  public void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    PaymentSdk localPaymentSdk = PaymentSdk.INSTANCE;
    // Every intent delivered to the running activity is handed to PaymentSdk.
    PaymentSdk.handleIntent(paramIntent);
  }
  
  @Override
  public void onResume()
  {
    // Registration is repeated on every resume, so it is renewed each time the activity returns to
    // the foreground.
    super.onResume();
    QuoteRouter localQuoteRouter = QuoteRouter.INSTANCE;
    QuoteRouter.setNavigator(this);
    AdsNavigator localAdsNavigator = AdsNavigator.INSTANCE;
    AdsNavigator.setListener(this);
  }
  
  @Override
  public void showProgress() {}
  
  @Override
  public void showFragment(Fragment paramFragment, String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    if (paramFragment == null) {
      return;
    }
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
    localFragmentTransaction.add(R.id.fragment_container, paramFragment);
    localFragmentTransaction.addToBackStack(paramString);
    localFragmentTransaction.commit();
  }
  
  public static final class IntentFactory
  {
    public IntentFactory() {}
    
    public IntentFactory(DefaultConstructorMarker paramMarker)
    {
      this();
    }
    
    /**
     * No extras are written; this screen needs only a context.
     */
    public final Intent createIntent(Context paramContext)
    {
      Intrinsics.checkNotNullParameter(paramContext, "context");
      return new Intent(paramContext, QuoteHistoryActivity.class);
    }
  }
  
  @Override
  public void popBackStackTo(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), paramString);
  }
  
  @Override
  public void addFragment(Fragment paramFragment, String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    if (paramFragment == null) {
      return;
    }
    FragmentNavigator3.addFragment(getSupportFragmentManager(), paramFragment, R.id.fragment_container, paramString);
  }
  
  @Override
  public void popFragment()
  {
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      FragmentNavigator3.popBackStack(getSupportFragmentManager());
    }
  }
  
  @Override
  public void replaceFragment(Fragment paramFragment, String paramString)
  {
    Intrinsics.checkNotNullParameter(paramFragment, "fragment");
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    // popBackStack runs before the new transaction. Zero enter and exit animations mean the swap is not
    // animated going forward, while popping still slides.
    getSupportFragmentManager().popBackStack();
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.setCustomAnimations(0, 0, R.anim.slide_from_left, R.anim.slide_to_right);
    localFragmentTransaction.add(R.id.fragment_container, paramFragment);
    localFragmentTransaction.addToBackStack(paramString);
    localFragmentTransaction.commit();
  }
  
  @Override
  public void showMessage(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    getSupportFragmentManager().popBackStack(paramString, 0);
  }
}
