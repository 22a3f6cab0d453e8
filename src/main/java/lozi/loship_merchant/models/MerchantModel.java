/*
 * Final, empty subclass of BaseModel with no fields or methods.
 */
package lozi.loship_merchant.models;

public final class MerchantModel extends BaseModel {
}
