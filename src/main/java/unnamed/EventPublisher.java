/*
 * Static helpers that post app events on the shared EventBus. Each builds either a plain Event or
 * a ValueEvent with a fixed string key and an optional payload, such as a supplier id, an order
 * code or a DishModel. Subscribers must match these exact keys.
 */
package unnamed;

import android.util.Pair;

import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;

public class EventPublisher {

    public static void publishRecommendChanged(int supplierId) {
        EventBus.getInstance().post(new ValueEvent<>("DISH_UPDATED_RECOMMEND", supplierId));
    }

    public static void publishSameScreenUpdate(int orderId, int recommend) {
        // The payload is an android.util.Pair holding the order id first, then the recommend
        // value.
        EventBus.getInstance().post(new ValueEvent<>("DISH_UPDATED_VALUE_SAME_SCREEN", new Pair<>(orderId, recommend)));
    }

    public static void publishDishUpdated() {
        // The payload is a fixed string, not data from the caller.
        EventBus.getInstance().post(new ValueEvent<String>("DISH_UPDATED", "DISH_UPDATED_VALUE"));
    }

    public static void publishOrderSuccess() {
        EventBus.getInstance().post(new Event("ORDER_SUCCESS"));
    }

    public static void publishCancelOrder() {
        EventBus.getInstance().post(new Event("CANCEL_ORDER"));
    }

    public static void publishSupplierChanged(DishModel supplier) {
        EventBus.getInstance().post(new ValueEvent<>("SUPPLIER_CHANGED", supplier));
    }

    public static void publishReloadOrderLosupply() {
        EventBus.getInstance().post(new Event("RELOAD_ORDER_LOSUPPLY"));
    }

    public static void publishShowOrderDetail(String orderCode) {
        EventBus.getInstance().post(new ValueEvent<>("SHOW_ORDER_DETAIL", orderCode));
    }

    public static void publishReviewOrderStep() {
        EventBus.getInstance().post(new Event("REVIEW_ORDER_STEP"));
    }
}
