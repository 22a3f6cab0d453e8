package unnamed;

/**
 * Told when the "buy ads" row of the ads list is tapped.
 */
public interface AdsBuyListener {
    void onBuyAdsClick();
}
