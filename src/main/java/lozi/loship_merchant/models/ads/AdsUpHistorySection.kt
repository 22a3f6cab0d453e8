/*
 * Holds one history entry and builds its localized display strings from string resources, adding
 * arguments taken from the entry. The action label, the turn balance and the signed change each
 * come from their own method.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.R
import unnamed.ResourceUtils2

data class AdsUpHistorySection(
    val id: Int,
    val action: ActionType,
    val upTurnCountChange: Int,
    val upTurnCount: Int,
    val createdAt: String,
    val usedUpTurn: UsedUpTurn
) {
    /**
     * Because this when is used as an expression over enums with no else branch, adding an
     * ActionType or ItemType value stops compilation until a branch is added. For used turns,
     * eatery, announcement and promoted-eatery entries show sectionName, dish entries show the
     * dish name, and keyword entries show the keyword value.
     */
    fun toAction(): String {
        return when (action) {
            ActionType.PURCHASE_UP_PACKAGE -> ResourceUtils2.getString(R.string.history_up_purchase_up_package)
            ActionType.CREATE_UP_PACKAGE -> ResourceUtils2.getString(R.string.history_up_create_up_package)
            ActionType.REVERT_UP_PACKAGE -> ResourceUtils2.getString(R.string.history_up_revert_up_package)
            ActionType.USE_UP_TURN -> {
                when (usedUpTurn.itemType) {
                    ItemType.EATERY -> ResourceUtils2.getFormattedString(
                        R.string.history_up_use_up_turn_eatery,
                        usedUpTurn.sectionName
                    )
                    ItemType.DISH -> ResourceUtils2.getFormattedString(
                        R.string.history_up_use_up_turn_dish,
                        usedUpTurn.dish.name
                    )
                    ItemType.KEYWORD -> ResourceUtils2.getFormattedString(
                        R.string.history_up_use_up_turn_keyword,
                        usedUpTurn.keyword.value
                    )
                    ItemType.ANNOUNCEMENT -> ResourceUtils2.getFormattedString(
                        R.string.history_up_use_up_turn_announcement,
                        usedUpTurn.sectionName
                    )
                    ItemType.PROMOTED_EATERY -> ResourceUtils2.getFormattedString(
                        R.string.history_up_use_up_turn_promotion,
                        usedUpTurn.sectionName
                    )
                }
            }
            ActionType.RECOVER_UP_TURN_WALLET -> ResourceUtils2.getString(R.string.history_up_recover_up_turn_wallet)
        }
    }

    /**
     * Both branches show upTurnCount plus upTurnCountChange. Only the wording changes: a negative
     * change picks the remain string. For example, 10 and -3 give 7 with the remain wording.
     */
    fun toUpTurnCount(): String {
        return if (upTurnCountChange < 0) {
            ResourceUtils2.getFormattedString(
                R.string.history_up_turn_count_remain,
                upTurnCount + upTurnCountChange
            )
        } else {
            ResourceUtils2.getFormattedString(
                R.string.history_up_turn_count,
                upTurnCount + upTurnCountChange
            )
        }
    }

    /**
     * A negative number already prints its minus sign, so only non-negative values get a "+". So 5
     * becomes "+5", -2 stays "-2", and 0 becomes "+0".
     */
    fun toUpTurnCountChange(): String {
        val _upTurnCountChange = if (upTurnCountChange < 0) {
            "$upTurnCountChange"
        } else {
            "+$upTurnCountChange"
        }
        return ResourceUtils2.getFormattedString(R.string.history_up_turn_count_change, _upTurnCountChange)
    }
}
