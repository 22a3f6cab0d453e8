package lozi.loship_merchant.models.defination;

/**
 * Which of an eatery's reviews to list: the value goes in the reviews call's rating filter, and
 * an empty one asks for all of them.
 */
public enum ReviewType {
    ALl_REVIEW(""),
    RECOMMEND_REVIEW("recommended"),
    NOT_RECOMMEND_REVIEW("not_recommended");

    private final String value;

    ReviewType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
