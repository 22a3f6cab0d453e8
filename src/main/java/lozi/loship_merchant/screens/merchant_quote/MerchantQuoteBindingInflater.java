/*
 * Supplies the shared function that MerchantQuoteActivity hands to activityViewBinding to build
 * its view binding from a LayoutInflater.
 */
package lozi.loship_merchant.screens.merchant_quote;

import android.view.LayoutInflater;

import unnamed.ActivityMerchantQuoteBinding;
import unnamed.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to ActivityMerchantQuoteBinding.inflate used by the binding delegate
public final class MerchantQuoteBindingInflater
  implements Function1<LayoutInflater, ActivityMerchantQuoteBinding>, ValueCallback<LayoutInflater, ActivityMerchantQuoteBinding>
{
  /**
   * One stateless instance serves every use, so callers pass INSTANCE rather than constructing new
   * ones.
   */
  public static final MerchantQuoteBindingInflater INSTANCE = new MerchantQuoteBindingInflater();
  
  public MerchantQuoteBindingInflater()
  {
  }
  
  @Override
  public final ActivityMerchantQuoteBinding invoke(LayoutInflater paramLayoutInflater)
  {
    // A null inflater throws here, naming p0, before inflate runs.
    Intrinsics.checkNotNullParameter(paramLayoutInflater, "p0");
    return ActivityMerchantQuoteBinding.inflate(paramLayoutInflater);
  }
}
