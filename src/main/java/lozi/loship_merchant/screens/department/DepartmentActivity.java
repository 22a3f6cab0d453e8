/*
 * Hosts the department screen as a thin shell around DepartmentFragment. Callers build the launch
 * Intent through Companion.createIntent, which stores an auto-push flag and an optional
 * RedirectInfo as extras. Two lazy fields read those extras back the first time initData asks for
 * them. initData then places the fragment in R.id.fragment_container, and a back press closes the
 * activity.
 */
package lozi.loship_merchant.screens.department;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.redirect.RedirectInfo;

import unnamed.ActivityBindingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DepartmentFragment;
import unnamed.FragmentNavigator3;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;

public final class DepartmentActivity
  extends BaseActivity
{
  public static final Companion Companion;
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Computed on the first isAutoPush call from the launching Intent and reused afterwards; a
   * missing Intent or extra gives false.
   */
  public final Lazy autoPush;
  /**
   * Computed on the first getRedirectInfo call and reused afterwards; null when the extra is
   * absent or holds another type.
   */
  public final Lazy redirectInfo;
  
  static
  {
    KProperty[] properties = new KProperty[3];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DepartmentActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityDepartmentBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    delegatedProperties = properties;
    Companion = new Companion(null);
  }
  
  public DepartmentActivity()
  {
    // The binding delegate is created but not kept
    ActivityBindingKt.viewBinding(this, BindingInflater.INSTANCE);
    autoPush = LazyKt.lazy(new AutoPushSupplier());
    redirectInfo = LazyKt.lazy(new RedirectInfoSupplier());
  }
  
  public final RedirectInfo getRedirectInfo()
  {
    return (RedirectInfo)redirectInfo.getValue();
  }
  
  public final boolean isAutoPush()
  {
    return ((Boolean)autoPush.getValue()).booleanValue();
  }
  
  public void _$_clearFindViewByIdCache() {}
  
  @Override
  public void initData()
  {
    super.initData();
    // Both lazy values are first forced here, so the extras are read while initData runs rather
    // than during construction.
    FragmentNavigator3.replaceFragment(getSupportFragmentManager(), DepartmentFragment.Companion.newInstance(isAutoPush(), getRedirectInfo()), R.id.fragment_container);
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // finish runs after the superclass handling, so the activity closes whatever that handling
    // did.
    finish();
  }
  
  public static final Intent createIntent(Context context, boolean isAutoPush, RedirectInfo redirectInfo)
  {
    return Companion.createIntent(context, isAutoPush, redirectInfo);
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    /**
     * The keys must match the ones the suppliers below read. A null redirectInfo is stored as a
     * null extra, which RedirectInfoSupplier turns back into null.
     */
    public final Intent createIntent(Context context, boolean isAutoPush, RedirectInfo redirectInfo)
    {
      Intent intent = new Intent(context, DepartmentActivity.class);
      intent.putExtra("IS_AUTO_PUSH", isAutoPush);
      intent.putExtra("REDIRECT_INFO", (Serializable)redirectInfo);
      return intent;
    }
  }
  
  final class AutoPushSupplier
    extends Lambda<Boolean>
    implements Function0<Boolean>
  {
    AutoPushSupplier()
    {
      super(0);
    }
    
    @Override
    public Boolean invoke()
    {
      return readAutoPush();
    }
    
    public final boolean readAutoPush()
    {
      Intent intent = DepartmentActivity.this.getIntent();
      // Short-circuits on a null Intent; a missing extra falls back to false.
      return intent != null && intent.getBooleanExtra("IS_AUTO_PUSH", false);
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
      Intent intent = DepartmentActivity.this.getIntent();
      Object extra;
      if (intent == null) {
        extra = null;
      } else {
        extra = intent.getSerializableExtra("REDIRECT_INFO");
      }
      // The instanceof test rejects both null and a Serializable of any other type, so a
      // mismatched extra yields null instead of a ClassCastException.
      boolean isRedirectInfo = extra instanceof RedirectInfo;
      RedirectInfo info = null;
      if (isRedirectInfo) {
        info = (RedirectInfo)extra;
      }
      return info;
    }
  }
}
