/*
 * Lazy initializer for the landing tab icons, in tab order: merchant, then supply.
 */
package lozi.loship_merchant.screens.landing;

import lozi.loship_merchant.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabIconsProvider
  extends Lambda<int[]>
  implements Function0<int[]>
{
  public static final TabIconsProvider INSTANCE = new TabIconsProvider();
  
  public TabIconsProvider()
  {
    super(0);
  }
  
  @Override
  public final int[] invoke()
  {
    // Each call returns a new two-entry array.
    return new int[] { R.drawable.ic_merchant, R.drawable.ic_losupply };
  }
}
