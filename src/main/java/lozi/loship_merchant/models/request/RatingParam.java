package lozi.loship_merchant.models.request;

/**
 * Body of an order's shipper rating: the rating (RateType's value) and the merchant's words.
 */
public class RatingParam {
    public String rating;
    public String content;

    public RatingParam(String rating, String content) {
        this.rating = rating;
        this.content = content;
    }
}
