/*
 * Holds an id, a name and a selection flag, all reassignable var properties.
 */
package lozi.loship_merchant.models.account_bank

import lozi.loship_merchant.models.BaseModel

data class BankBranchCityModel(
    var id: Int,
    var name: String,
    var isSelected: Boolean
) : BaseModel()
