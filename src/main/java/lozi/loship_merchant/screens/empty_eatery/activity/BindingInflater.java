package lozi.loship_merchant.screens.empty_eatery.activity;

import android.view.LayoutInflater;

import unnamed.ActivityEmptyEateryBinding;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ActivityEmptyEateryBinding.inflate. The view-binding delegate calls it
 * with the activity's inflater to build this screen's layout.
 */
public final class BindingInflater
  extends FunctionReference
  implements Function1<LayoutInflater, ActivityEmptyEateryBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  public BindingInflater()
  {
    super(1, ActivityEmptyEateryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityEmptyEateryBinding;", 0);
  }
  
  @Override
  public final ActivityEmptyEateryBinding invoke(LayoutInflater inflater)
  {
    // Rejects a null inflater before inflating.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityEmptyEateryBinding.inflate(inflater);
  }
}
