package lozi.loship_merchant.screens.merchant_quote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;
import lozi.loship_merchant.models.quote.QuoteItem;

import unnamed.ActivityBindingKt;
import unnamed.ActivityMerchantQuoteBinding;
import unnamed.AdsNavigator;
import unnamed.FragmentNavigator3;
import unnamed.FragmentNavigator4;
import unnamed.FragmentNavigator5;
import unnamed.KeyboardUtils;
import unnamed.PaymentSdk;
import unnamed.QuoteRouter;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hosts the quote posting flow in fragment_container and serves as the navigator that QuoteRouter
 * and AdsNavigator are given.
 */
public final class MerchantQuoteActivity
  extends BaseActivity
  implements FragmentNavigator5, FragmentNavigator4
{
  public static final KProperty<Object>[] $$delegatedProperties;
  public static final IntentFactory factory;
  /**
   * getBinding reads this delegate through entry 0 of $$delegatedProperties.
   */
  public final ActivityViewBindingDelegate bindingDelegate = ActivityBindingKt.activityViewBinding(this, MerchantQuoteBindingInflater.INSTANCE);
  
  // Metadata of the delegated "binding" property
  static
  {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantQuoteActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityMerchantQuoteBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    $$delegatedProperties = properties;
    factory = new IntentFactory(null);
  }
  
  public final ActivityMerchantQuoteBinding getBinding()
  {
    return (ActivityMerchantQuoteBinding)bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }
  
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void bindEvents()
  {
    QuoteRouter localQuoteRouter = QuoteRouter.INSTANCE;
    // The key must match the one IntentFactory.createIntent writes. A missing extra, or one of
    // another type, reaches QuoteRouter as null.
    Object localObject = getIntent().getSerializableExtra("MERCHANT_QUOTE");
    QuoteRouter.showPostQuoteFragmentForDefaults(localQuoteRouter, (localObject instanceof QuoteItem) ? (QuoteItem)localObject : null, null, 2, null);
  }
  
  // Hides the keyboard when a touch lands outside the focused text field
  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    Integer localInteger;
    if (paramMotionEvent == null) {
      localInteger = null;
    } else {
      localInteger = Integer.valueOf(paramMotionEvent.getAction());
    }
    // Action 0 is ACTION_DOWN, so the check runs once per gesture. A null event skips it.
    if (((localInteger != null) && (localInteger.intValue() == 0)) && ((getCurrentFocus() instanceof EditText)))
    {
      Rect localRect = new Rect();
      View localView = getCurrentFocus();
      Intrinsics.checkNotNull(localView);
      // The global visible rect is in screen coordinates, which is why the raw touch position is
      // compared rather than a view-relative one.
      localView.getGlobalVisibleRect(localRect);
      if (!localRect.contains((int)paramMotionEvent.getRawX(), (int)paramMotionEvent.getRawY())) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), getCurrentFocus());
      }
    }
    // The event is always passed on, so the touch still reaches the tapped view.
    return super.dispatchTouchEvent(paramMotionEvent);
  }
  
  @Override
  public void hideProgress()
  {
    FrameLayout localFrameLayout = getBinding().loadingContainer;
    Intrinsics.checkNotNullExpressionValue(localFrameLayout, "binding.loadingContainer");
    ViewUtils.hide((View)localFrameLayout);
  }
  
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
    // With one entry left, the activity finishes instead of popping it and leaving
    // fragment_container empty.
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
    // Registration is repeated on every resume, not only in initData, so it is renewed each time
    // the activity returns to the foreground.
    super.onResume();
    QuoteRouter localQuoteRouter = QuoteRouter.INSTANCE;
    QuoteRouter.setNavigator(this);
    AdsNavigator localAdsNavigator = AdsNavigator.INSTANCE;
    AdsNavigator.setListener(this);
  }
  
  @Override
  public void showProgress()
  {
    FrameLayout localFrameLayout = getBinding().loadingContainer;
    Intrinsics.checkNotNullExpressionValue(localFrameLayout, "binding.loadingContainer");
    ViewUtils.show((View)localFrameLayout);
  }
  
  @Override
  public void clearBackStack()
  {
    // The count is read once before the loop, so popBackStack runs exactly that many times. For example, 3
    // entries give 3 calls and 0 entries give none.
    int j = getSupportFragmentManager().getBackStackEntryCount();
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
  public void showFragment(Fragment paramFragment, String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    if (paramFragment == null) {
      return;
    }
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Enter and exit slide toward the left, and the pop pair slides back from the left.
    localFragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
    localFragmentTransaction.add(R.id.fragment_container, paramFragment);
    localFragmentTransaction.addToBackStack(paramString);
    localFragmentTransaction.commit();
  }
  
  public static final class IntentFactory
  {
    public IntentFactory() {}
    
    /**
     * The argument is ignored; the static initializer passes null.
     */
    public IntentFactory(DefaultConstructorMarker paramMarker)
    {
      this();
    }
    
    /**
     * A null quote item is still written under the key, and bindEvents then passes null on.
     */
    public final Intent createIntent(QuoteItem paramQuoteItem, Context paramContext)
    {
      Intrinsics.checkNotNullParameter(paramContext, "context");
      Intent localIntent = new Intent(paramContext, MerchantQuoteActivity.class);
      localIntent.putExtra("MERCHANT_QUOTE", (Serializable)paramQuoteItem);
      return localIntent;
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
    // popBackStack runs before the new transaction. Enter and exit animations are 0, so the swap is not
    // animated going forward, while popping it still slides.
    getSupportFragmentManager().popBackStack();
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.setCustomAnimations(0, 0, R.anim.slide_from_left, R.anim.slide_to_right);
    localFragmentTransaction.add(R.id.fragment_container, paramFragment);
    localFragmentTransaction.addToBackStack(paramString);
    localFragmentTransaction.commit();
  }
  
  @Override
  public void clearBackStack2()
  {
    clearBackStack();
  }
  
  @Override
  public void showMessage(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "TAG");
    getSupportFragmentManager().popBackStack(paramString, 0);
  }
}
