/*
 * Exposes the buy-free-ship button's view id as a constant.
 */
package unnamed;

import lozi.loship_merchant.R;

public final class ViewIds2 {

    public static final int id = R.id.btn_buy_freeShip;
}
