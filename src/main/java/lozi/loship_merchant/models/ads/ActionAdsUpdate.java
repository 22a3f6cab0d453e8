/*
 * Models an ads screen update as a fixed set of nested subclasses. Each subclass sets its own
 * event tag and carries the affected advertisement. Because the constructor is private, only the
 * nested classes can extend this type.
 */
package lozi.loship_merchant.models.ads;

public abstract class ActionAdsUpdate {
    private final AdsUpdateEvent event;

    /**
     * Tags the carried advertisement with UPDATE_DISH.
     */
    public static final class UpdateDish extends ActionAdsUpdate {
        public UpdateDish(AdvertisementModel advertisementModel) {
            super(AdsUpdateEvent.UPDATE_DISH, advertisementModel);
        }
    }

    public final AdsUpdateEvent getEvent() {
        return this.event;
    }

    private ActionAdsUpdate(AdsUpdateEvent adsUpdateEvent, AdvertisementModel advertisementModel) {
        this.event = adsUpdateEvent;
        this.ads = advertisementModel;
    }

    private final AdvertisementModel ads;

    public final AdvertisementModel getAds() {
        return this.ads;
    }

    public static final class SelectPackage extends ActionAdsUpdate {
        public SelectPackage(AdvertisementModel advertisementModel) {
            super(AdsUpdateEvent.PACKAGE_SELECTED, advertisementModel);
        }
    }
}
