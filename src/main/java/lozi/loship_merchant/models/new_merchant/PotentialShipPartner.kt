/*
 * Wraps a single boolean flag and, unlike its sibling models, does not extend BaseModel.
 */
package lozi.loship_merchant.models.new_merchant

data class PotentialShipPartner(
    val isPotentialShipPartner: Boolean
)
