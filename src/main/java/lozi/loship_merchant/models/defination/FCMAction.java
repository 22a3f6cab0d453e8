/*
 * Lists action strings that Gson reads from JSON, each bound to a constant by its @SerializedName.
 * Gson matches the wire string, not the constant name, so several constants read differently from
 * their strings. Several of these strings also appear as NavigationScreen values.
 */
package lozi.loship_merchant.models.defination;

import com.google.gson.annotations.SerializedName;

public enum FCMAction {
    /**
     * Constant and wire names differ here: "order_cancel_by_admin" reads as ORDER_CANCEL, and the
     * same holds for ORDER_ACCEPTED below.
     */
    @SerializedName("order_cancel_by_admin") ORDER_CANCEL,
    @SerializedName("order_refund") ORDER_REFUND,
    @SerializedName("order_update_price") ORDER_UPDATE_PRICE,
    @SerializedName("order_accepted_by_shipper") ORDER_ACCEPTED,
    @SerializedName("go_to_screen") GO_TO_SCREEN,

    @SerializedName("order_created") ORDER_CREATED,
    @SerializedName("order_recovered") ORDER_RECOVERED,

    /**
     * Renaming a constant leaves parsing unchanged, but editing a string changes which JSON value
     * it matches; for example, NEW_REVIEW matches only "open_review_list".
     */
    @SerializedName("open_review_list") NEW_REVIEW,
    @SerializedName("open_eatery") OPEN_EATERY,
    @SerializedName("open_eatery_profile") OPEN_EATERY_PROFILE,
    @SerializedName("open_notification_list") OPEN_NOTIFICATION_LIST,

    @SerializedName("losupply_send_viral_message") LO_SUPPLY,
    @SerializedName("open_app_store") OPEN_APP_STORE,

    @SerializedName("merchant_withdraw_request_passed") MERCHANT_WITHDRAW_REQUEST_PASSED,
    @SerializedName("merchant_withdraw_request_done") MERCHANT_WITHDRAW_REQUEST_DONE,
    @SerializedName("merchant_withdraw_request_cancel") MERCHANT_WITHDRAW_REQUEST_CANCEL,

    @SerializedName("open_referral_home") OPEN_REFERRAL_HOME,
    @SerializedName("order_replace_order_line") ORDER_REPLACE_ORDER_LINE,
    @SerializedName("order_change_quantity_order_line") ORDER_CHANGE_QUANTITY_ORDER_LINE,
    @SerializedName("order_add_new_order_line") ORDER_NEW_ORDER_LINE,
    @SerializedName("order_removed_line") ORDER_REMOVED_LINE,
    @SerializedName("order_reset_line") ORDER_RESET_LINE,

    @SerializedName("assigned_eatery_manager") ASSSIGNED_EATERY_MANAGER,

    @SerializedName("open_user_eatery") OPEN_USER_EATERY,
    @SerializedName("open_losupply_eatery") OPEN_LOSUPPLY_EATERY,
    @SerializedName("open_ad_user") OPEN_AD_USER,
    @SerializedName("open_ad_extend") OPEN_AD_EXTEND,
    @SerializedName("purchase_ad_success") PURCHASE_AD_SUCCESS,
    /**
     * Reads "purchase_eatery_shipping_fee_package_success", the same string that
     * NavigationScreen.FREE_SHIP_PURCHASE_SUCCESS holds.
     */
    @SerializedName("purchase_eatery_shipping_fee_package_success") PURCHASE_FREE_SHIP_SUCCESS,
    @SerializedName("order_confirmed_with_user_by_shipper") ORDER_CONFIRM_WITH_USER_BY_SHIPPER,
    /**
     * This string and the two below match NavigationScreen's PROMOTION_DETAILS,
     * REQUEST_NEED_RETURN_ORDER_DETAIL and REQUEST_RETURN_ORDER_SUCCESS_DETAIL values.
     */
    @SerializedName("open_promotion_detail") OPEN_PROMOTION_DETAILS,
    @SerializedName("warehouse_order_need_returned") WAREHOUSE_RETURN_ORDER,
    @SerializedName("order_returned_successfully") WAREHOUSE_RETURN_ORDER_SUCCESS,
    @SerializedName("open_eatery_and_supply_item") OPEN_EATERY_AND_SUPPLY_ITEM,
    @SerializedName("open_same_eatery_supply_item") OPEN_SAME_EATERY_SUPPLY_ITEM,

    /**
     * Gson's match is exact and case-sensitive, so "Order_Hanged" would not map to ORDER_HANGED.
     */
    @SerializedName("order_hanged") ORDER_HANGED,
    @SerializedName("order_recover_order_line") ORDER_RECOVER_ORDER_LINE
}
