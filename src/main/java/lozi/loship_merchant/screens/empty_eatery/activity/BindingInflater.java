/*
 * Supplies one shared function that turns a LayoutInflater into an ActivityEmptyEateryBinding,
 * which EmptyEateryActivity passes to its view-binding delegate.
 */
package lozi.loship_merchant.screens.empty_eatery.activity;

import android.view.LayoutInflater;

import unnamed.ActivityEmptyEateryBinding;
import kotlin.jvm.functions.Function1;
import unnamed.ValueCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater
  implements Function1<LayoutInflater, ActivityEmptyEateryBinding>, ValueCallback<LayoutInflater, ActivityEmptyEateryBinding>
{
  public static final BindingInflater INSTANCE = new BindingInflater();
  
  @Override
  public final ActivityEmptyEateryBinding invoke(LayoutInflater inflater)
  {
    // A null inflater fails here with an exception naming "p0", before inflation.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ActivityEmptyEateryBinding.inflate(inflater);
  }
}
