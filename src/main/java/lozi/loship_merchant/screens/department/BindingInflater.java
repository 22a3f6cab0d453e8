package lozi.loship_merchant.screens.department;

import android.view.LayoutInflater;

import unnamed.ActivityDepartmentBinding;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ActivityDepartmentBinding.inflate. The view-binding delegate calls it with
 * the activity's inflater to build the layout.
 */
public final class BindingInflater
  extends FunctionReference
  implements Function1<LayoutInflater, ActivityDepartmentBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  public BindingInflater()
  {
    super(1, ActivityDepartmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityDepartmentBinding;", 0);
  }
  
  @Override
  public final ActivityDepartmentBinding invoke(LayoutInflater inflater)
  {
    // Rejects a null inflater before anything is inflated.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityDepartmentBinding.inflate(inflater);
  }
}
