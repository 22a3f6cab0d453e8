package lozi.loship_merchant.models.ads;

/**
 * Two states, LOADING and DONE, that mark a load as in progress or finished.
 */
public enum LoadingType {
    LOADING,
    DONE
}
