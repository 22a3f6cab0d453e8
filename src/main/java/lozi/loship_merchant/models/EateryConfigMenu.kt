/*
 * Holds the eatery menu's minimum character count for dish descriptions.
 */
package lozi.loship_merchant.models

data class EateryConfigMenu(
        var minimumDishDescriptionChars: Int
) : BaseModel()
