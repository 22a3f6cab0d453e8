package unnamed;

/**
 * Told when the merchant removes the promotion applied to the order under review.
 */
public interface PromotionListener {
    void onPromotionDeleted();
}
