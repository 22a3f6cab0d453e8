package lozi.ship.model;

import lozi.loship_merchant.models.BaseModel;

/**
 * The fee charged for distance beyond the included range. The app only carries it along.
 */
public class ExtraDistanceFeeModel extends BaseModel {
}
