/*
 * MVP view callback that receives the EaterySojuModel once it has loaded.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;

public interface EaterySojuCallback extends MvpView {
    void onEaterySojuLoaded(EaterySojuModel eaterySojuModel);
}
