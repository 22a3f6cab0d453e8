/*
 * Supplies one shared function that turns a LayoutInflater into an ActivityLandingBinding, which
 * LandingActivity passes to its view-binding delegate.
 */
package lozi.loship_merchant.screens.landing;

import android.view.LayoutInflater;

import unnamed.ActivityLandingBinding;
import kotlin.jvm.functions.Function1;
import unnamed.ValueCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater
  implements Function1<LayoutInflater, ActivityLandingBinding>, ValueCallback<LayoutInflater, ActivityLandingBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  @Override
  public final ActivityLandingBinding invoke(LayoutInflater inflater)
  {
    // A null inflater fails here, naming "p0".
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityLandingBinding.inflate(inflater);
  }
}
