/*
 * Holds a calendar date as three separate integers, unchecked for range.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class TimeEateryIncomes(val day: Int, val month: Int, val year: Int) : BaseModel()
