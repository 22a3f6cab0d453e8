package lozi.loship_merchant.models;

/**
 * The rating given to an order. The app only carries it from the rating response to the order.
 */
public class OrderRatingModel extends BaseModel {
}
