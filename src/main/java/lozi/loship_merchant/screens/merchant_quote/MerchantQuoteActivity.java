/*
 * Hosts the merchant quote flow as a stack of fragments in R.id.fragment_container, registering
 * itself with QuoteRouter and AdsNavigator in initData and again on each onResume so their calls
 * land here. bindEvents reads the QuoteItem that IntentFactory.createIntent put in the
 * "MERCHANT_QUOTE" extra and asks QuoteRouter for the opening fragment. Navigation methods push,
 * swap or pop back stack entries, and back or popFragment on the last entry finishes the activity
 * instead of emptying the container.
 */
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

public final class MerchantQuoteActivity
  extends BaseActivity
  implements FragmentNavigator5, FragmentNavigator4
{
  public static final KProperty<Object>[] $$delegatedProperties;
  public static final IntentFactory factory;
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
    Object quoteExtra = getIntent().getSerializableExtra("MERCHANT_QUOTE");
    // A missing extra, or an extra of another type, becomes null instead of failing the cast.
    QuoteRouter.showPostQuoteFragmentForDefaults(localQuoteRouter, (quoteExtra instanceof QuoteItem) ? (QuoteItem)quoteExtra : null, null, 2, null);
  }
  
  // Hides the keyboard when a touch lands outside the focused text field
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    Integer action;
    // A null event leaves action null, which skips the keyboard check but still reaches super.
    if (event == null) {
      action = null;
    } else {
      action = Integer.valueOf(event.getAction());
    }
    // Action 0 is ACTION_DOWN, so only the start of a touch is checked, and only while an EditText
    // has focus.
    if (((action != null) && (action.intValue() == 0)) && ((getCurrentFocus() instanceof EditText)))
    {
      Rect focusedRect = new Rect();
      View focusedView = getCurrentFocus();
      Intrinsics.checkNotNull(focusedView);
      // Visible bounds and raw touch coordinates are both in screen space, so a field spanning x 0
      // to 400 and a tap at x 500 hides the keyboard.
      focusedView.getGlobalVisibleRect(focusedRect);
      if (!focusedRect.contains((int)event.getRawX(), (int)event.getRawY())) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), getCurrentFocus());
      }
    }
    return super.dispatchTouchEvent(event);
  }
  
  @Override
  public void hideProgress()
  {
    FrameLayout loadingContainer = getBinding().loadingContainer;
    Intrinsics.checkNotNullExpressionValue(loadingContainer, "binding.loadingContainer");
    ViewUtils.hide(loadingContainer);
  }
  
  /**
   * onResume repeats these two calls, so they run again each time this activity returns to the
   * front, for example after QuoteHistoryActivity made the same calls for itself.
   */
  @Override
  public void initData()
  {
    QuoteRouter.setNavigator(this);
    AdsNavigator.setListener(this);
  }
  
  @Override
  public boolean isStateSaved()
  {
    return false;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // After the base handling, the result also goes to the fragment now in fragment_container, if
    // any; fragments below it are not notified.
    super.onActivityResult(requestCode, resultCode, data);
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (fragment != null) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // Zero entries, or two and more, fall through to the default handling.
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
  public void showProgress()
  {
    FrameLayout loadingContainer = getBinding().loadingContainer;
    Intrinsics.checkNotNullExpressionValue(loadingContainer, "binding.loadingContainer");
    ViewUtils.show(loadingContainer);
  }
  
  /**
   * Queues one pop per entry, the first included, so the container can be emptied without
   * finishing the activity; clearBackStack2 uses the same path.
   */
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
  public void showFragment(Fragment fragment, String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // A null fragment is ignored; the tag names the back stack entry that popBackStackTo and
    // showMessage look up.
    if (fragment == null) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The new fragment slides in from the right while the old one slides left; popping reverses
    // both.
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
    
    public final Intent createIntent(QuoteItem quoteItem, Context context)
    {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MerchantQuoteActivity.class);
      // A null quoteItem is stored as a null extra, which bindEvents passes on as null.
      intent.putExtra("MERCHANT_QUOTE", (Serializable)quoteItem);
      return intent;
    }
  }
  
  @Override
  public void popBackStackTo(String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), tag);
  }
  
  /**
   * Unlike showFragment, no animations are set here; placement and tagging are left to
   * FragmentNavigator3.
   */
  @Override
  public void addFragment(Fragment fragment, String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    if (fragment == null) {
      return;
    }
    FragmentNavigator3.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container, tag);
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
  public void replaceFragment(Fragment fragment, String tag)
  {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // popBackStack runs before the new transaction. Enter and exit animations are 0, so the swap is not
    // animated going forward, while popping it still slides.
    getSupportFragmentManager().popBackStack();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(0, 0, R.anim.slide_from_left, R.anim.slide_to_right);
    // Pop and push are both queued, so depth is kept: 2 entries stay 2, while 0 entries become 1
    // because there was nothing to pop.
    transaction.add(R.id.fragment_container, fragment);
    transaction.addToBackStack(tag);
    transaction.commit();
  }
  
  /**
   * Here it pops every entry, the first included, unlike the QuoteHistoryActivity version.
   */
  @Override
  public void clearBackStack2()
  {
    clearBackStack();
  }
  
  @Override
  public void showMessage(String tag)
  {
    Intrinsics.checkNotNullParameter(tag, "TAG");
    // Pops the entries above the one named tag and keeps that entry, since flag 0 is not
    // inclusive; if no entry has that tag, nothing is popped.
    getSupportFragmentManager().popBackStack(tag, 0);
  }
}
