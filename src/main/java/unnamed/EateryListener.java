/*
 * MvpView extension with one callback taking an EateryModel and a notify flag.
 */
package unnamed;

import lozi.loship_merchant.models.EateryModel;

public interface EateryListener extends MvpView {

    void onEateryChanged(EateryModel store, boolean notify);
}
