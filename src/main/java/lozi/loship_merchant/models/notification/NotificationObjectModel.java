/*
 * Bundles the objects a notification can point at: order, dish, eatery, ad, promotion and event.
 * Each starts null until set.
 */
package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.DishInWareHouseModel;

public class NotificationObjectModel extends BaseModel {
    private OrderNotiModel order;
    private DishInWareHouseModel dish;
    private EateryNotiModel eatery;
    private AdSectionModel ad;
    private PromotionNotiModel promotion;
    /**
     * Kept in raw response form with no setter. getEvent converts it on every call.
     */
    private EventResponse event;


    public AdSectionModel getAd() {
        return ad;
    }

    public DishInWareHouseModel getDish() {
        return dish;
    }

    public EateryNotiModel getEatery() {
        return eatery;
    }

    /**
     * Builds a new Event on each call through EventKt.toEvent. The result is never null, even when
     * event is null, and two calls return different objects.
     */
    public  Event getEvent() {
        return EventKt.toEvent(event);
    }

    public OrderNotiModel getOrder() {
        return order;
    }

    public PromotionNotiModel getPromotion() {
        return promotion;
    }

    public void setAd(AdSectionModel ad) {

        this.ad = ad;
    }

    public void setDish(DishInWareHouseModel dish) {
        this.dish = dish;
    }

    public void setEatery(EateryNotiModel eatery) {
        this.eatery = eatery;
    }

    public void setOrder(OrderNotiModel order) {
        this.order = order;
    }

    public void setPromotion(PromotionNotiModel promotion) {
        this.promotion = promotion;
    }
}
