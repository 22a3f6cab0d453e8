package lozi.loship_merchant.screens.landing;

import android.view.LayoutInflater;

import unnamed.ActivityLandingBinding;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ActivityLandingBinding.inflate. The view-binding delegate calls it with
 * the activity's inflater to build the landing layout.
 */
public final class BindingInflater
  extends FunctionReference
  implements Function1<LayoutInflater, ActivityLandingBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  public BindingInflater()
  {
    super(1, ActivityLandingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityLandingBinding;", 0);
  }
  
  @Override
  public final ActivityLandingBinding invoke(LayoutInflater inflater)
  {
    // Rejects a null inflater before inflating.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityLandingBinding.inflate(inflater);
  }
}
