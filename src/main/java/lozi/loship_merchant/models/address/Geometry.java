package lozi.loship_merchant.models.address;

import lozi.loship_merchant.models.BaseModel;

/**
 * The geometry part of a geocoding result. The app only carries it along.
 */
public class Geometry extends BaseModel {
}
