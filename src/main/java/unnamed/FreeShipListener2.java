package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;

/**
 * Edit and remove actions on a free-ship package row.
 */
public interface FreeShipListener2 {
    void onUpdateClick(int position, FreeShipModel model);

    void onRemoveClick(FreeShipModel model);
}
