/*
 * Lazy initializer that builds the two landing tab fragments, merchant first and supply second,
 * shared as a single instance.
 */
package lozi.loship_merchant.screens.landing;

import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.BasePresenter2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import unnamed.LandingMerchantFragment;
import unnamed.LoSupplyGroupDishFragment2;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentsProvider
  extends Lambda<List<? extends BaseMvpFragment<? extends BasePresenter2>>>
  implements Function0<List<? extends BaseMvpFragment<? extends BasePresenter2>>>
{
  public static final TabFragmentsProvider INSTANCE = new TabFragmentsProvider();
  
  public TabFragmentsProvider()
  {
    super(0);
  }
  
  @Override
  public final List<BaseMvpFragment<? extends BasePresenter2>> invoke()
  {
    // Each call creates fresh fragments; LandingActivity's lazy field calls it only once per
    // activity instance.
    return CollectionsKt.listOf(new BaseMvpFragment[] { new LandingMerchantFragment(), LoSupplyGroupDishFragment2.newInstance() });
  }
}
