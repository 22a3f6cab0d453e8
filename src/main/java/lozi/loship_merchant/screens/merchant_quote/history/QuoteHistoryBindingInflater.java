/*
 * Supplies the shared function that QuoteHistoryActivity hands to activityViewBinding; it inflates
 * ActivityMerchantQuoteBinding, the same binding type the merchant quote screen uses.
 */
package lozi.loship_merchant.screens.merchant_quote.history;

import android.view.LayoutInflater;

import unnamed.ActivityMerchantQuoteBinding;
import unnamed.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to ActivityMerchantQuoteBinding.inflate used by the binding delegate
public final class QuoteHistoryBindingInflater
  implements Function1<LayoutInflater, ActivityMerchantQuoteBinding>, ValueCallback<LayoutInflater, ActivityMerchantQuoteBinding>
{
  /**
   * One stateless instance serves every use.
   */
  public static final QuoteHistoryBindingInflater INSTANCE = new QuoteHistoryBindingInflater();
  
  public QuoteHistoryBindingInflater()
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
