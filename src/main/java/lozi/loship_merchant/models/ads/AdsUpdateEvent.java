package lozi.loship_merchant.models.ads;

/**
 * Names the two kinds of ads update that the ActionAdsUpdate subclasses carry.
 */
public enum AdsUpdateEvent {
    PACKAGE_SELECTED,
    UPDATE_DISH
}
