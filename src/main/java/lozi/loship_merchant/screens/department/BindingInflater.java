/*
 * Supplies one shared function that turns a LayoutInflater into an ActivityDepartmentBinding,
 * which DepartmentActivity hands to the viewBinding helper.
 */
package lozi.loship_merchant.screens.department;

import android.view.LayoutInflater;

import unnamed.ActivityDepartmentBinding;
import kotlin.jvm.functions.Function1;
import unnamed.ValueCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater
  implements Function1<LayoutInflater, ActivityDepartmentBinding>, ValueCallback<LayoutInflater, ActivityDepartmentBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  @Override
  public final ActivityDepartmentBinding invoke(LayoutInflater inflater)
  {
    // A null inflater fails here with an exception that names the parameter "p0", before any
    // inflation starts.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityDepartmentBinding.inflate(inflater);
  }
}
