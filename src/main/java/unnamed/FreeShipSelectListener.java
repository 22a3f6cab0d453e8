/*
 * Reports a chosen free-ship package: the whole model is put into a Bundle under FREE_SHIP_ID and
 * handed to the navigator as the result.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.models.free_ship.FreeShipModel;

public final class FreeShipSelectListener implements FreeShipListener {
  @Override
  public void onFreeShipSelected(@NotNull FreeShipModel freeShipModel) {
    Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
    FreeShipNavigator router = FreeShipNavigator.INSTANCE;
    Bundle bundle = new Bundle();
    // The value stored is the Serializable model itself, not an int id.
    bundle.putSerializable("FREE_SHIP_ID", freeShipModel);
    router.setResult(bundle);
  }
}
