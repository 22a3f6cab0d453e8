/*
 * Holds a redirect target screen with optional dish and search details. The shorthand constructors
 * fill the missing values with fixed defaults.
 */
package lozi.loship_merchant.models.redirect

import lozi.loship_merchant.models.BaseModel

data class RedirectInfo(val dishId: Int,
                        val dishQuantity: Int,
                        val querySearch: String,
                        val dishDetailId: Int,
                        val screen: RedirectLosupplyScreen): BaseModel() {
    /**
     * With no dish, the ids and quantity become -1 and the search text is empty.
     */
    constructor(screen: RedirectLosupplyScreen): this(-1, -1, "", -1, screen)

    /**
     * dishDetailId falls back to dishId, so (7, 2, screen) gives dishDetailId 7 and an empty
     * search.
     */
    constructor(dishId: Int, dishQuantity: Int, screen: RedirectLosupplyScreen): this(dishId, dishQuantity, "", dishId, screen)

    constructor(dishId: Int, dishQuantity: Int, dishDetailId: Int, screen: RedirectLosupplyScreen) : this(dishId, dishQuantity, "", dishDetailId, screen)

    constructor(dishId: Int, dishQuantity: Int, querySearch: String, screen: RedirectLosupplyScreen): this(dishId, dishQuantity, querySearch, dishId, screen)
}
