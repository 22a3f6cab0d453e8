package lozi.loship_merchant.models;

/**
 * The merchant's rating of an order's shipper (the order's ratingByMerchant): the rating
 * (RateType's value) and the merchant's words, as RatingParam sends them.
 */
public class OrderRatingModel extends BaseModel {
    private String rating;
    private String content;

    public String getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }
}
