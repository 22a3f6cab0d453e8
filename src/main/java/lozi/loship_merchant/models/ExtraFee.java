package lozi.loship_merchant.models;

/**
 * An extra fee charged on an order. The app only carries it along.
 */
public class ExtraFee extends BaseModel {
}
