package lozi.loship_merchant.models.eatery;

import lozi.loship_merchant.models.BaseModel;

/**
 * An eatery's price range. The app only carries it along.
 */
public class PriceModel extends BaseModel {
}
