package lozi.loship_merchant.screens.merchant_quote.history;

import android.view.LayoutInflater;

import unnamed.ActivityMerchantQuoteBinding;
import unnamed.by0;
import unnamed.dx0;
import unnamed.zx0;

// Reference to ActivityMerchantQuoteBinding.inflate used by the binding delegate
public final class QuoteHistoryBindingInflater
  extends zx0
  implements dx0<LayoutInflater, ActivityMerchantQuoteBinding>
{
  public static final QuoteHistoryBindingInflater INSTANCE = new QuoteHistoryBindingInflater();
  
  public QuoteHistoryBindingInflater()
  {
    super(1, ActivityMerchantQuoteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityMerchantQuoteBinding;", 0);
  }
  
  /**
   * Inflates the merchant quote layout rather than a separate history layout, so both activities
   * share flLoading and the same view ids.
   */
  @Override
  public final ActivityMerchantQuoteBinding d(LayoutInflater paramLayoutInflater)
  {
    by0.e(paramLayoutInflater, "p0");
    return ActivityMerchantQuoteBinding.inflate(paramLayoutInflater);
  }
}
