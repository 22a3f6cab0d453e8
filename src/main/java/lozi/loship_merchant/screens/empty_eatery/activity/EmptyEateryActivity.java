/*
 * Shows the screen for an account without an eatery, offering a logout action and a button that
 * creates a merchant. It keeps the RedirectInfo from its launch Intent and passes it on to
 * NewMerchantActivity. That screen opens once automatically in bindComponent with the flag true,
 * and again with false on each button tap. The action bar's done action logs out: it clears the
 * API access token and the stored session, starts LandingActivity and closes this screen.
 */
package lozi.loship_merchant.screens.empty_eatery.activity;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.screens.landing.LandingActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantActivity;

import unnamed.ActivityBindingKt;
import unnamed.ActivityEmptyEateryBinding;
import unnamed.ApiClient2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoshipPreferences;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class EmptyEateryActivity
  extends BaseActivity
{
  public static final Companion Companion;
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Inflates ActivityEmptyEateryBinding through BindingInflater on demand; read only through
   * getBinding, keyed by delegatedProperties[0].
   */
  public final ActivityViewBindingDelegate binding = ActivityBindingKt.viewBinding(this, BindingInflater.INSTANCE);
  /**
   * Resolved on the first getRedirectInfo call, then reused for every NewMerchantActivity launch.
   */
  public final Lazy redirectInfo = LazyKt.lazy(new RedirectInfoSupplier());
  
  static
  {
    KProperty[] properties = new KProperty[2];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EmptyEateryActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityEmptyEateryBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    delegatedProperties = properties;
    Companion = new Companion(null);
  }
  
  /**
   * Static bridge that OpenNewMerchantAction calls so the click callback reaches the instance
   * method.
   */
  public static final void openNewMerchantFrom(EmptyEateryActivity activity)
  {
    activity.openNewMerchant();
  }
  
  public static final void onLogoutClicked(EmptyEateryActivity activity)
  {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.logout();
  }
  
  public final RedirectInfo getRedirectInfo()
  {
    return (RedirectInfo)redirectInfo.getValue();
  }
  
  /**
   * Order matters: the token and the stored session are cleared before LandingActivity starts, and
   * finish runs last so this screen does not stay behind it.
   */
  public final void logout()
  {
    try
    {
      ApiClient2.clearAccessToken();
      LoshipPreferences.requireInstance().logout();
      startActivity(LandingActivity.Companion.newIntent(this));
      overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
      finish();
      return;
    }
    catch (Exception e)
    {
      // A failure at any step stops the sequence at that point and shows the exception message as
      // a toast; the activity stays open.
      showToastMessage(e.getMessage());
    }
  }
  
  public final void openNewMerchant()
  {
    startActivity(NewMerchantActivity.createIntent(this, false, getRedirectInfo()));
  }
  
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void bindComponent()
  {
    super.bindComponent();
    // The action bar's done slot is relabelled as logout; bindEvents attaches its listener.
    getBinding().actionBar.setTitleDone(getString(R.string.activity_emptyEatery_logout));
    // Opens the new merchant screen right away
    startActivity(NewMerchantActivity.createIntent(this, true, getRedirectInfo()));
  }
  
  @Override
  public void bindEvents()
  {
    super.bindEvents();
    ActivityEmptyEateryBinding viewBinding = getBinding();
    EmptyEateryActivity activity = this;
    // The lambda captures the activity, so the listener reaches logout through the static
    // onLogoutClicked helper.
    viewBinding.actionBar.setDoneListener(() -> onLogoutClicked(activity));
    // Each tap launches NewMerchantActivity with false, unlike the automatic launch in
    // bindComponent, which passes true.
    ViewUtils.setOnClickAction(viewBinding.addMerchantButton, new OpenNewMerchantAction());
  }
  
  public final ActivityEmptyEateryBinding getBinding()
  {
    // Index 0 is the binding property registered in the static block; the delegate takes it as the
    // property key.
    return (ActivityEmptyEateryBinding)binding.getValue(this, delegatedProperties[0]);
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    /**
     * Writes only the redirect extra, under the key that RedirectInfoSupplier reads; context must
     * be non-null.
     */
    public final Intent createIntent(Context context, RedirectInfo redirectInfo)
    {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, EmptyEateryActivity.class);
      intent.putExtra("REDIRECT_INFO", (Serializable)redirectInfo);
      return intent;
    }
  }
  
  final class OpenNewMerchantAction
    extends Lambda<Unit>
    implements Function0<Unit>
  {
    OpenNewMerchantAction()
    {
      super(0);
    }
    
    @Override
    public Unit invoke()
    {
      perform();
      return Unit.INSTANCE;
    }
    
    public final void perform()
    {
      EmptyEateryActivity.openNewMerchantFrom(EmptyEateryActivity.this);
    }
  }
  
  final class RedirectInfoSupplier
    extends Lambda<RedirectInfo>
    implements Function0<RedirectInfo>
  {
    RedirectInfoSupplier()
    {
      super(0);
    }
    
    @Override
    public final RedirectInfo invoke()
    {
      Intent intent = EmptyEateryActivity.this.getIntent();
      Object extra;
      if (intent == null) {
        extra = null;
      } else {
        extra = intent.getSerializableExtra("REDIRECT_INFO");
      }
      // A null Intent, a missing extra or a value of another type all give null rather than an
      // error.
      boolean isRedirectInfo = extra instanceof RedirectInfo;
      RedirectInfo info = null;
      if (isRedirectInfo) {
        info = (RedirectInfo)extra;
      }
      return info;
    }
  }
}
