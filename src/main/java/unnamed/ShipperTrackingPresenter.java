/*
 * Tracks a collected order on a map. showCollectedOrder stores the order and its code,
 * onViewCreated passes the order to the view, and hideProgress fetches the tracking map for that
 * code. Each fetch appends the first returned location to the path and redraws the whole route, so
 * the path grows by one point per successful fetch. showEmpty shows the shipper's phone through
 * showAddress when a shipper is set.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.tracking_maps.ShipperGeoLocation;
import lozi.loship_merchant.models.tracking_maps.ShipperGeoLocations;

public class ShipperTrackingPresenter
        extends BasePresenter<OrderMapView> implements CollectedOrderView
{
    /**
     * Null until showCollectedOrder runs; showEmpty and onViewCreated read it without a null
     * check, so that call must come first.
     */
    public CollectedOrder order;

    public ShipperTrackingPresenter(OrderMapView view)
    {
        super(view);
        UUID.randomUUID().toString();
    }

    @Override
    public void showEmpty()
    {
        if (order.getShipper() == null) {
            return;
        }
        ShipperModel shipper = order.getShipper();
        view.showAddress(shipper.getPhone());
    }

    @Override
    public void hideProgress() {
        // The request is built from orderCode as set by showCollectedOrder; errors are only
        // logged, and the path and view stay unchanged.
        addDisposable(ApiClient2.createService(TrackingApi.class).getTrackingMap("https://api.merchant.example/v6.1/orders/code:" + orderCode + "/tracking-map")
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(this::onTrackingLoaded,
                        e-> {
                            Log.e(ShipperTrackingPresenter.class.getName(), " error "+e.getMessage());
                            e.printStackTrace();
                        }
                ));
    }

    private void onTrackingLoaded(BaseResponse<ShipperGeoLocations> restAPIResponse) throws Exception
    {
        // Takes only the first location of a non-null, non-empty list.
        if(restAPIResponse.getData().getShipperGeoLocations() != null
                && !restAPIResponse.getData().getShipperGeoLocations().isEmpty()){

            // lastLocation holds the newest point, while earlier points stay in path, which this
            // class never clears.
            lastLocation = restAPIResponse.getData().getShipperGeoLocations().get(0);
            LatLng currentLatLng = new LatLng(lastLocation.getLat(), lastLocation.getLng());
            path.add(currentLatLng);
            // The whole accumulated path is sent each time, not just the new point.
            view.showRoute(path);
        }
    }

    public String orderCode = "";
    public ShipperGeoLocation lastLocation;
    public List<LatLng> path=new ArrayList<LatLng>();

    @Override
    public void showCollectedOrder(CollectedOrder collectedOrder,String orderCode)
    {
        this.order = collectedOrder;
        this.orderCode = orderCode;
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();
        // Expects showCollectedOrder to have run before the view is created.
        view.showCollectedOrder(order);
    }
}
