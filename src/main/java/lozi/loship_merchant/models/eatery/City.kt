/*
 * Holds a city's numeric id and name, which default to zero and empty.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class City(
        val id: Int = 0,
        val name: String = ""
) : BaseModel()
