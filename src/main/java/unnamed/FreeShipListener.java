/*
 * Callback that receives the free-ship voucher the user selected.
 */
package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;

public interface FreeShipListener {
  void onFreeShipSelected(FreeShipModel selectedVoucher);
}
