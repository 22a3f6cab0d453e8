/*
 * Turns incoming Firebase data messages into notifications whose tap intent targets
 * RedirectActivity. onMessageReceived reads the JSON under "message" and parses it with Gson into
 * FCMModel. It drops messages with no notification part, then lets resolveUri pick a navigation
 * Uri from UriParser by the data action. Most resolvers parse the nested data string again, into
 * DataBodyNoti or EaterySwitchModel, and copy ids and codes into the intent as extras.
 * dispatchNotification then shows the notification; for ORDER_ACCEPTED it also posts the order
 * code on EventBus. The resolvers share no state except the intent they write into.
 */
package lozi.loship_merchant.fcm;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import lozi.loship_merchant.models.defination.FCMAction;
import lozi.loship_merchant.models.defination.NavigationScreen;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.fcm.Data;
import lozi.loship_merchant.models.fcm.DataBodyNoti;
import lozi.loship_merchant.models.fcm.EaterySwitchModel;
import lozi.loship_merchant.models.fcm.FCMModel;
import lozi.loship_merchant.models.fcm.FCMScreenInfoName;
import lozi.loship_merchant.models.fcm.ScreenInfo;
import lozi.loship_merchant.screens.redirect.RedirectActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationUtils;
import unnamed.EventBus;
import unnamed.EventPublisher;
import unnamed.UriParser;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> params = remoteMessage.getData();
        // Messages with no data payload are ignored entirely.
        if (params == null || params.size() == 0) return;
        String jsonString = params.get("message");
        // The whole model arrives as a single JSON string under the key "message".
        if (TextUtils.isEmpty(jsonString)) return;
        try {
            FCMModel model = new Gson().fromJson(jsonString, FCMModel.class);
            if (model == null) return;
            // Without a notification block there is nothing to show, so the message is dropped
            // before any intent is built.
            if (model.getNotification() == null) return;
            Intent notificationIntent = new Intent(this.getApplicationContext(), RedirectActivity.class);
            // resolveUri may also write extras into notificationIntent, so it must run before the
            // intent reaches dispatchNotification. A null Uri leaves the intent with no data, and
            // it then carries only extras.
            Uri uri = resolveUri(model.getData(), notificationIntent);
            if (uri != null)
                notificationIntent.setData(uri);
            // resolveUri sends this action and OPEN_EATERY_AND_SUPPLY_ITEM to the same
            // supply-items Uri, so this extra is what tells them apart.
            if (model.getData() != null && model.getData().getAction() != null && model.getData().getAction() == FCMAction.OPEN_SAME_EATERY_SUPPLY_ITEM) {
                notificationIntent.putExtra("open_same_eatery_supply_item", true);
            }
            dispatchNotification(model, notificationIntent);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void dispatchNotification(FCMModel model, Intent notificationIntent) {
        // Messages with no action are shown with the last argument false, like any action not
        // handled in the switch.
        if (model == null || model.getData() == null || model.getData().getAction() == null) {
            NotificationUtils.showNotification(this, model, notificationIntent, model.getNotification(), false);
            return;
        }
        switch (model.getData().getAction()) {
            case ORDER_ACCEPTED:
                // ORDER_ACCEPTED is the only action shown with the last argument true.
                NotificationUtils.showNotification(this, model, notificationIntent, model.getNotification(), true);
                if (model.getData() != null && model.getData().getData() != null) {
                    Gson gson = new Gson();
                    // The nested data is itself a JSON string and is parsed a second time. Its
                    // code is posted as a KEY_NEW_ORDER ValueEvent so that subscribers learn about
                    // the order.
                    DataBodyNoti noti = gson.fromJson(model.getData().getData(), DataBodyNoti.class);
                    EventBus.getInstance().post(new ValueEvent<>("KEY_NEW_ORDER", noti.getCode()));
                }
                break;
            default:
                NotificationUtils.showNotification(this, model, notificationIntent, model.getNotification(), false);
        }
    }

    /**
     * If the nested data parses to null, the eatery extra is skipped, but the HOME Uri is still
     * returned.
     */
    public Uri resolveHomeUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        if (noti != null) intent.putExtra("EATERY_ID", noti.getEateryId());
        return UriParser.getUri(NavigationScreen.HOME);
    }

    public Uri resolveOrderUri(Data data, Intent intent) {
        // With no nested data, the ORDER screen opens without any extras.
        if (data.getData() == null) return UriParser.getUri(NavigationScreen.ORDER);
        try {
            // The same string is read twice: JSONObject for the optional code and id keys, and
            // Gson for the eatery id. A JSONException skips the remaining extras, but the ORDER
            // Uri is still returned.
            JSONObject json = new JSONObject(data.getData());
            Gson gson = new Gson();
            DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
            intent.putExtra("EATERY_ID", noti.getEateryId());
            if (json.has("code")) {
                String code = json.getString("code");
                intent.putExtra("code_order", code);
            }
            if (json.has("id")) {
                // The numeric order id travels under the ID_ORDER_DESTROY key.
                int order_id = json.getInt("id");
                intent.putExtra("ID_ORDER_DESTROY", order_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return UriParser.getUri(NavigationScreen.ORDER);
    }

    public Uri resolveOrderLosupplyUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);

        if(noti!=null) {
            // Both the buyer eatery and the eatery id are sent, so the Losupply order screen knows
            // both sides of the order.
            intent.putExtra("EATERY_BUYEER_LOSUPPLY_ID", noti.getBuyerEateryId());
            intent.putExtra("EATERY_ID", noti.getEateryId());
            intent.putExtra("code_order", noti.getCode());
        }

        return UriParser.getUri(NavigationScreen.ORDER_LOSUPPLY);
    }

    public final Uri resolveUserEateryUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);

        if(noti!=null) {
            // For this action the payload's id field is used as the eatery id, together with the
            // username and slug.
            intent.putExtra("EATERY_ID", noti.getId());
            intent.putExtra("EATERY_USERNAME", noti.getUsername());
            intent.putExtra("EATERY_SLUG", noti.getSlug());
        }

        return UriParser.getUri(NavigationScreen.LOSHIP_USER_EATERY);
    }
    public final Uri resolveMerchantInfoUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);

        // Both checks write the same key, so a non-zero eateryId overrides id. For example, id 5
        // and eateryId 9 give EATERY_ID 9; id 5 and eateryId 0 give 5; if both are 0, no extra is
        // added.
        if(noti!=null && noti.getId()!=0) {
            intent.putExtra("EATERY_ID", noti.getId());
        }

        if(noti!=null && noti.getEateryId()!=0) {
            intent.putExtra("EATERY_ID", noti.getEateryId());
        }

        return UriParser.getUri(NavigationScreen.MERCHANT_INFO);
    }

    public final Uri resolveMerchantInfoSwitchUri(Data data, Intent intent) {
        Gson gson = new Gson();
        // This action's payload has a different shape, so it is parsed as EaterySwitchModel rather
        // than DataBodyNoti.
        EaterySwitchModel switchModel = gson.fromJson(data.getData(), EaterySwitchModel.class);
        intent.putExtra("EATERY_ID", switchModel.getEateryId());
        return UriParser.getUri(NavigationScreen.MERCHANT_INFO_SWITCH);
    }

    public final Uri resolveNotificationListUri() {
        return UriParser.getUri(NavigationScreen.NOTIFICATION_LIST);
    }

    public final Uri resolveLosupplyUri() {
        return UriParser.getUri(NavigationScreen.LOSUPPLY);
    }

    public final Uri resolveAppStoreUri() {
        return UriParser.getUri(NavigationScreen.AppStore);
    }

    public final Uri resolveOrderReportUri() {
        return UriParser.getUri(NavigationScreen.ORDER_REPORT);
    }

    public final Uri resolveReferralHomeUri() {
        return UriParser.getUri(NavigationScreen.REFERRAL_HOME);
    }

    public final Uri resolveReviewUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        return UriParser.getUri(NavigationScreen.REVIEW);
    }

    public final Uri resolveAdSectionUri(Data data, Intent intent) {
        // Any exception while parsing is swallowed, so the ad section screen still opens, only
        // without SECTION_ID.
        try {
            Gson gson = new Gson();
            DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
            intent.putExtra("SECTION_ID", noti.getSectionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UriParser.getUri(NavigationScreen.AD_SECTION_ON_USER_APP);
    }

    public final Uri resolveAdExtendUri(Data data, Intent intent) {
        try {
            Gson gson = new Gson();
            DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
            intent.putExtra("EATERY_ID", noti.getEateryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UriParser.getUri(NavigationScreen.AD_EXTEND);
    }

    public final Uri resolveAdPurchaseSuccessUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        intent.putExtra("ADS_ID", noti.getId());
        return UriParser.getUri(NavigationScreen.AD_PURCHASE_SUCCESS);
    }

    /**
     * Leads to the same LOSUPPLY screen as resolveLosupplyUri, but adds the eatery id and
     * IS_SWITCH_MERCHANT true.
     */
    public final Uri resolveSwitchMerchantUri(Data data, Intent intent) {
        try {
            Gson gson = new Gson();
            DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
            intent.putExtra("EATERY_ID", noti.getEateryId());
            intent.putExtra("IS_SWITCH_MERCHANT", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UriParser.getUri(NavigationScreen.LOSUPPLY);
    }

    public final Uri resolveScreenInfoUri(ScreenInfo screenInfo) {
        // Only an EVENT screen info leads to a banner event, with the event id as the Uri id. A
        // null or any other screen info falls back to HOME.
        if (screenInfo != null && screenInfo.getName() == FCMScreenInfoName.EVENT)
            return UriParser.getUriWithId(NavigationScreen.BANNER_EVENT, String.valueOf(screenInfo.getEventId()));
        return UriParser.getUri(NavigationScreen.HOME);
    }

    public final Uri resolveFreeShipPurchaseSuccessUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        // For this action the payload's id field is the free-ship id, next to the eatery id.
        intent.putExtra("FREE_SHIP_ID", noti.getId());
        return UriParser.getUri(NavigationScreen.FREE_SHIP_PURCHASE_SUCCESS);
    }

    public final Uri resolvePromotionDetailsUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        intent.putExtra("PROMOTION_ID", noti.getId());
        return UriParser.getUri(NavigationScreen.PROMOTION_DETAILS);
    }

    public final Uri resolveWarehouseReturnOrderSuccessUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);

        intent.putExtra("EATERY_ID", noti.getEateryId());
        intent.putExtra("code_order", noti.getCode());
        return UriParser.getUri(NavigationScreen.REQUEST_RETURN_ORDER_SUCCESS_DETAIL);
    }

    public final Uri resolveReturnOrderDetailUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        // The return order is identified by its own returnOrderId field, not by id or code.
        intent.putExtra("REQUEST_RETURN_ORDER_ID", noti.getReturnOrderId());
        return UriParser.getUri(NavigationScreen.REQUEST_NEED_RETURN_ORDER_DETAIL);
    }

    public final Uri resolveSupplyItemsUri(Data data, Intent intent) {
        Gson gson = new Gson();
        DataBodyNoti noti = gson.fromJson(data.getData(), DataBodyNoti.class);
        intent.putExtra("EATERY_ID", noti.getEateryId());
        String keyDishId = "dishId";
        // The dish id goes to UriParser as a dishId parameter on the Uri rather than as an intent
        // extra.
        String valueDishId = String.valueOf(noti.getDishId());
        return UriParser.getUriWithParam(NavigationScreen.SUPPLY_ITEMS, keyDishId, valueDishId);
    }

    /**
     * Maps the action to a navigation Uri and, for many actions, writes extras into intent along
     * the way. It returns null when data or the action is null, or when the action is not listed.
     */
    public Uri resolveUri(Data data, Intent intent) {
        if (data == null) return null;
        if (data.getAction() == null) return null;
        switch (data.getAction()) {
            case ORDER_ACCEPTED:
            case ORDER_RECOVERED:
            case ORDER_RECOVER_ORDER_LINE:
            case ORDER_REPLACE_ORDER_LINE:
            case ORDER_CHANGE_QUANTITY_ORDER_LINE:
            case ORDER_RESET_LINE:
            case ORDER_NEW_ORDER_LINE:
            case ORDER_REMOVED_LINE:
            case ORDER_CONFIRM_WITH_USER_BY_SHIPPER:
                return resolveHomeUri(data, intent);
            case GO_TO_SCREEN:
                return resolveScreenInfoUri(data.getScreenInfo());
            case ORDER_UPDATE_PRICE:
            case ORDER_CANCEL:
                // The cancel event is published for both ORDER_UPDATE_PRICE and ORDER_CANCEL,
                // before the Uri is chosen.
                EventPublisher.publishCancelOrder();
                // Orders where this merchant is the supply buyer open the Losupply order screen
                // instead of the regular order screen.
                if (data.isSupplyBuyer()) return resolveOrderLosupplyUri(data, intent);
                return resolveOrderUri(data, intent);
            case ORDER_REFUND:
                if (data.isSupplyBuyer()) return resolveOrderLosupplyUri(data, intent);
                // A refund for a non-buyer follows the screen info, which falls back to HOME.
                return resolveScreenInfoUri(data.getScreenInfo());
            case ORDER_CREATED:
            case ORDER_HANGED:
                return resolveOrderLosupplyUri(data, intent);
            case OPEN_EATERY:
            case OPEN_EATERY_PROFILE:
                return resolveMerchantInfoUri(data, intent);
            case OPEN_USER_EATERY:
                return resolveUserEateryUri(data, intent);
            case NEW_REVIEW:
                return resolveReviewUri(data, intent);
            case OPEN_NOTIFICATION_LIST:
                return resolveNotificationListUri();
            case LO_SUPPLY:
                return resolveLosupplyUri();
            case OPEN_APP_STORE:
                return resolveAppStoreUri();
            case MERCHANT_WITHDRAW_REQUEST_PASSED:
            case MERCHANT_WITHDRAW_REQUEST_CANCEL:
            case MERCHANT_WITHDRAW_REQUEST_DONE:
                return resolveOrderReportUri();
            case OPEN_REFERRAL_HOME:
                return resolveReferralHomeUri();
            case ASSSIGNED_EATERY_MANAGER:
                return resolveMerchantInfoSwitchUri(data, intent);
            case OPEN_AD_USER:
                return resolveAdSectionUri(data, intent);
            case OPEN_AD_EXTEND:
                return resolveAdExtendUri(data, intent);
            case PURCHASE_AD_SUCCESS:
                return resolveAdPurchaseSuccessUri(data, intent);
            case OPEN_LOSUPPLY_EATERY:
                return resolveSwitchMerchantUri(data, intent);
            case PURCHASE_FREE_SHIP_SUCCESS:
                return resolveFreeShipPurchaseSuccessUri(data, intent);
            case OPEN_PROMOTION_DETAILS:
                return resolvePromotionDetailsUri(data, intent);
            case WAREHOUSE_RETURN_ORDER_SUCCESS:
                return resolveWarehouseReturnOrderSuccessUri(data, intent);
            case WAREHOUSE_RETURN_ORDER:
                return resolveReturnOrderDetailUri(data, intent);
            case OPEN_SAME_EATERY_SUPPLY_ITEM:
            case OPEN_EATERY_AND_SUPPLY_ITEM:
                return resolveSupplyItemsUri(data, intent);
        }
        // Actions not handled above return null, so the intent carries no data Uri.
        return null;
    }

}
