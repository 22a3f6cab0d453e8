/*
 * Maps screen strings to screens. Each constant stores its string in value, and parse scans the
 * constants in declaration order for an exact, case-sensitive match.
 */
package lozi.loship_merchant.models.defination;

public enum NavigationScreen {
    HOME("home"),
    UNKNOWN(""),
    ORDER("order"),
    ORDER_REPORT("order_report"),
    ORDER_LOSUPPLY("order_lo_supply"),
    REVIEW("review"),
    MERCHANT_INFO("merchant_info"),
    MERCHANT_INFO_SWITCH("merchant_info_switch"),
    REFERRAL_HOME("referral_home"),
    NOTIFICATION_LIST("notification"),
    LOSUPPLY("losupply"),
    AppStore("appStore"),

    LOSHIP_USER_EATERY("loship_user_eatery"),
    AD_SECTION_ON_USER_APP("open_ad_section_on_user_app"),
    AD_EXTEND("ad_extend"),
    AD_PURCHASE_SUCCESS("ad_purchase_success"),
    FREE_SHIP_PURCHASE_SUCCESS("purchase_eatery_shipping_fee_package_success"),
    PROMOTION_DETAILS("open_promotion_detail"),
    REQUEST_NEED_RETURN_ORDER_DETAIL("warehouse_order_need_returned"),
    REQUEST_RETURN_ORDER_SUCCESS_DETAIL("order_returned_successfully"),

    ADS("ghim-top"),
    ADS_APP_LINK("advertisements"),
    SUPPLY_ITEMS("supply-items"),
    PROMOTION("promotions"),
    PROMOTION_UNIVERSAL_LINK("khuyen-mai"),
    BANNER_EVENT("events"),
    BANNER_EVENT_UNIVERSAL_LINK("su-kien");

    public String getValue() {
        return value;
    }

    /**
     * Each string is held by only one constant, so the first match parse finds is the only one.
     */
    public String value;

    NavigationScreen(String value) {
        this.value = value;
    }

    /**
     * Returns UNKNOWN when nothing matches, including for null, since equals(null) is false:
     * parse("order") gives ORDER, while parse("Order") and parse(null) give UNKNOWN.
     */
    public static NavigationScreen parse(String screen) {
        for (NavigationScreen n : values()) {
            if (n.getValue().equals(screen)) return n;
        }
        return UNKNOWN;
    }
}
