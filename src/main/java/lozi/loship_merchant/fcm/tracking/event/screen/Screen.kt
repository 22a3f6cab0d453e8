/*
 * Screen objects describe one tracking event: a screen name, an action string and a list of string
 * payload values. Each subclass fixes a default name and opening action through its constructor.
 * The LoSupplyScreen and AdsScreen families add chainable methods that overwrite action and data
 * on the same instance, so callers create a screen and optionally call one of these before reading
 * the fields. Because the three properties are mutable `var`s, whatever method ran last decides
 * what the instance reports.
 */
package lozi.loship_merchant.fcm.tracking.event.screen

import com.google.gson.Gson
import lozi.loship_merchant.models.order.OrderParam

/**
 * Sealed, so every subtype is declared in this file; data starts as an empty list unless a
 * subclass method replaces it.
 */
sealed class Screen (
    var screenName: String,
    var action: String,
    var data: MutableList<String> = ArrayList()
) {
    sealed class HomeScreen(
        screenName: String, action: String
    ) : Screen(screenName, action) {

        /**
         * Reports "HomeScreen" as its screen name rather than its own class name, like TabManager
         * and TabEatery.
         */
        class TabNewOrder : HomeScreen(HomeScreen::class.java.simpleName, "open_tab_new_order")

        open class TabLoSupply(
            screenName: String = TabLoSupply::class.java.simpleName,
            action: String = "open_tab_losupply"
        ) : HomeScreen(screenName, action)

        class TabManager(
            screenName: String = HomeScreen::class.java.simpleName,
            action: String = "open_tab_manager"
        ) : HomeScreen(screenName, action) {

            /**
             * This and the two classes below extend Screen directly, not HomeScreen, so a `when`
             * over HomeScreen does not match them, yet they still report "HomeScreen" as
             * screenName.
             */
            class TabManagerOrderHistory(
                screenName: String = HomeScreen::class.java.simpleName,
                action: String = "open_tab_order_history"
            ) : Screen(screenName, action)

            class TabManagerAnalytic(
                screenName: String = HomeScreen::class.java.simpleName,
                action: String = "open_tab_analytic"
            ) : Screen(screenName, action)

            class TabWareHouseManager(
                screenName: String = HomeScreen::class.java.simpleName,
                action: String = "open_tab_warehouse_manger_order_reenter"
            ) : Screen(screenName, action)
        }

        class TabEatery : HomeScreen(HomeScreen::class.java.simpleName, "open_tab_eatery")
    }

    sealed class ReportScreen(
        screenName: String = ReportScreen::class.java.simpleName,
        action: String = "open_screen_report"
    ) : Screen(screenName, action) {
        class TabDishReport : ReportScreen(TabDishReport::class.java.simpleName, "open_tab_dish_report")

        class TabTrending : ReportScreen(TabTrending::class.java.simpleName, "open_tab_trending")
    }

    /**
     * Each method below sets action on this same instance and returns it for chaining; most also
     * replace data, but onClickAddMore and the two recipient toggles leave data as the previous
     * call set it.
     */
    sealed class LoSupplyScreen private constructor(
        screenName: String, action: String
    ) : Screen(screenName, action) {
        fun onChangePaymentMethod(method: String): LoSupplyScreen {
            action = "on_change_payment_method"
            data = mutableListOf(method)
            return this
        }

        fun onClickAddMore(): LoSupplyScreen {
            action = "on_click_add_more"
            return this
        }

        fun onClickShowOrderReview(): LoSupplyScreen {
            action = "on_click_show_review_order"
            // Clears any payload left by an earlier call on this instance.
            data = ArrayList()
            return this
        }


        fun onOrderError(code: String?): LoSupplyScreen {
            action = "on_order_error"
            // A null code is recorded as the single value "order_error".
            data = mutableListOf(code ?: "order_error")
            return this
        }

        fun onOrderSuccess(code: String): LoSupplyScreen {
            action = "on_order_success"
            data = mutableListOf(code)
            return this
        }

        fun onPlaceOrder(cartModel: OrderParam): LoSupplyScreen {
            action = "on_place_order"
            // The whole order parameter is stored as one JSON string produced by Gson, so data
            // holds exactly one element.
            data = mutableListOf(Gson().toJson(cartModel))
            return this
        }

        /**
         * Declared open, so subclasses may override it. With no argument, data becomes ["0"].
         */
        open fun onSelectGroupDish(eateryId: Int = 0): LoSupplyScreen {
            action = "on_click_view_group_dish"
            data = mutableListOf(eateryId.toString())
            return this
        }

        fun onSelectIndustry(labelId: Int = 0): LoSupplyScreen {
            action = "on_click_view_industry"
            data = mutableListOf(labelId.toString())
            return this
        }

        fun onTurnOffReceipenChange(): LoSupplyScreen {
            action = "on_turn_off_recipient_change"
            return this
        }

        fun onTurnOnReceipenChange(): LoSupplyScreen {
            action = "on_turn_on_recipient_change"
            return this
        }

        /**
         * The default string is stored as written, leading space included.
         */
        fun onViewOrderDetail(order_code: String = " default"): LoSupplyScreen {
            action = "on_click_view_order_detail"
            data = mutableListOf(order_code)
            return this
        }

        open class TabLoSupplyInside(
            screenName: String = TabLoSupplyInside::class.java.simpleName,
            action: String = "on_open_${TabLoSupplyInside::class.java.simpleName}"
        ) : LoSupplyScreen(screenName, action)

        class LoSupplyGroupDishScreen(
            screenName: String = LoSupplyGroupDishScreen::class.java.simpleName,
            action: String = "open_losupply_group_dish_screen"
        ) : LoSupplyScreen(screenName, action)

        class LoSupplyGroupDishMoreScreen(
            screenName: String = LoSupplyGroupDishMoreScreen::class.java.simpleName,
            action: String = "open_losupply_group_dish_add_more_screen"
        ) : LoSupplyScreen(screenName, action)

        class LoSupplyDishScreen(
            screenName: String = LoSupplyDishScreen::class.java.simpleName,
            action: String = "open_losupply_dish_screen"
        ) : LoSupplyScreen(screenName, action) {
            /**
             * Returns LoSupplyDishScreen rather than LoSupplyScreen, so the concrete type survives
             * this call; chaining a base method afterward widens the result to LoSupplyScreen.
             */
            fun onSelectingDish(eateryId: Int): LoSupplyDishScreen {
                action = "on_dish_selected"
                data = mutableListOf(eateryId.toString())
                return this
            }
        }

        class OrderReviewScreen(
            screenName: String = OrderReviewScreen::class.java.simpleName,
            action: String = "open_losupply_order_review"
        ) : LoSupplyScreen(screenName, action)

        class GroupDishScreen(
            screenName: String = GroupDishScreen::class.java.simpleName,
            action: String = "open_group_dish_screen"
        ) : LoSupplyScreen(screenName, action)
    }

    /**
     * Like LoSupplyScreen, the private constructor limits subclasses to those nested here. The
     * three methods mirror the LoSupplyScreen order events, with the same action strings and
     * payloads.
     */
    sealed class AdsScreen private constructor(
        screenName: String, action: String
    ) : Screen(screenName, action) {
        fun onOrderError(code: String?): AdsScreen {
            action = "on_order_error"
            data = mutableListOf(code ?: "order_error")
            return this
        }

        fun onOrderSuccess(code: String): AdsScreen {
            action = "on_order_success"
            data = mutableListOf(code)
            return this
        }

        fun onPlaceOrder(cartModel: OrderParam): AdsScreen {
            action = "on_place_order"
            data = mutableListOf(Gson().toJson(cartModel))
            return this
        }

        class AdsReviewScreen(
            screenName: String = AdsReviewScreen::class.java.simpleName,
            action: String = "ads_order_review"
        ) : AdsScreen(screenName, action)
    }
}
