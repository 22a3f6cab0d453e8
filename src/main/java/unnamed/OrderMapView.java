/*
 * MVP view contract for an order map that shows a route as coordinates, an address text and a
 * collected order.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lozi.loship_merchant.models.ads.CollectedOrder;

public interface OrderMapView extends MvpView {
    void showRoute(List<LatLng> route);

    void showAddress(String address);

    void showCollectedOrder(CollectedOrder collectedOrder);
}
