/*
 * Callbacks a presenter uses to drive an eatery map screen: showing an eatery, moving the map,
 * hiding progress, reporting errors and refreshing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.models.eatery.EaterySojuModel;

public interface EateryMapView extends BasePresenter2 {

    void hideProgress();

    public void showEatery(EaterySojuModel location);

    public void moveMap(LatLng latLng, Context context);

    public void showError();

    public void refresh();
}
