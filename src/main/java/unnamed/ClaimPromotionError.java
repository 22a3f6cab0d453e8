package unnamed;

/**
 * The error codes (errors[0].code, as text) a refused promotion claim answers with, which
 * PromotionDetailFragment.showClaimError turns into their messages.
 */
public final class ClaimPromotionError {
    public static final String PROMOTION_EXPIRED = "400801";
    public static final String PROMOTION_BE_CLAIMED = "400802";
    public static final String EATERY_RUNNING_FIXED_PRICE_PROMOTION = "400803";
    public static final String EATERY_IS_NOT_CONSIDERATED = "400804";
    public static final String EATERY_IS_NOT_PAY_LATER = "400805";
    public static final String DIFFERENT_BETWEEN_SERVICE_NAME_AND_PROMOTION_CATEGORY = "400806";

    private ClaimPromotionError() {
    }
}
