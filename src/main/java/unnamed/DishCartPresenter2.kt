/*
 * Keeps a loaded dish list and a shopping cart in step for a cart screen. Dishes arrive through
 * loadDishes and are handed to the view, then matched against the cart by id to set each row's
 * quantity. Cart edits (add, decrement, remove, promotion) take the presenter's cart or else
 * CheckoutCache's and change it. They end in syncCart, which writes the cart back to
 * CheckoutCache, publishes update events and redraws the cart. onRefresh subscribes to the
 * EventBus, so DISH_UPDATED reloads the cart from the cache and SUPPLIER_CHANGED empties it and
 * starts over from the given dish.
 */
package unnamed

import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.response.BaseResponse

class DishCartPresenter2(view: CartView) : BasePresenter3<CartView>(view), DishActionListener2 {
    val cartView: CartView = view
    val apiService = DataRepository.instance
    /**
     * Null until reloadCart, resetCart or syncCart assigns it; while it is null the handlers fall
     * back to CheckoutCache's cart.
     */
    var cart: CartModel? = null
    /**
     * Loaded dish list; its positions are the row indexes passed to the view.
     */
    var dishes: List<DishModel>? = null

    /**
     * Null or empty data leaves the previous dishes and view untouched; otherwise rows are shown
     * first and refreshCart then fills in quantities, which needs dishes already set.
     */
    fun onDishesLoaded(presenter: DishCartPresenter2, baseResponse: BaseResponse<List<DishModel>>) {

        val dList: List<DishModel>? = baseResponse.data

        if (dList != null && dList.isNotEmpty()) {
            presenter.dishes = dList
            presenter.view?.showDishes(dList)
            presenter.refreshCart()
        }

    }

    /**
     * Only dishes with the same id get addDishDelayed with the campaign's required quantity;
     * before dishes load nothing happens.
     */
    fun updatePromotionQuantity(dish: DishModel, promotion: PromotionCampaigns) {
        dishes?.forEachIndexed { index, item ->
            if (item.id == dish.id) {
                view?.addDishDelayed(item, index, promotion.requireDishQuantity)
            }
        }
    }

    /**
     * Mutates and returns the given dish, and sorts that dish's campaign list in place; callers
     * pass a clone. Sorting ascending makes the loop's final pass use the largest campaign.
     * Example: stock 5, campaigns 2, 4, 8 and a request of 8 set 2, then 4, then 5, so the
     * quantity is 5; stock 5 with a request of 3 takes the else branch and gives 3.
     */
    fun applyPromotion(dish: DishModel, promotion: PromotionCampaigns): DishModel {
        //Not add quantity yet
        val quantityLeft = dish.wallet.stockCount
        val requiredQuantity = promotion.requireDishQuantity
        val promotions = dish.promotionCampaigns

        if (promotions.size > 1) {
            promotions.sortWith(RequireQuantityComparator())
        }

        if (quantityLeft < requiredQuantity) {
            //Request not enough, submit the maximum
            view?.showMaxStockDialog(dish)

            // Every campaign is visited; the last one in ascending order decides the quantity
            for (i in promotions.indices) {
                if (promotions[i].requireDishQuantity <= quantityLeft) {
                    dish.quantity = promotions[i].requireDishQuantity
                } else {
                    dish.quantity = quantityLeft
                }
            }
        } else {
            //Submit all
            dish.quantity = requiredQuantity
        }

        return dish
    }

    override fun onClear() {
        val eateryId = LoshipPreferences.requireInstance().eateryId
        view!!.openSearch(eateryId)
    }

    override fun onDishEdit(dish: DishModel) {
        EventPublisher.publishSupplierChanged(dish)
    }

    /**
     * Starts an empty cart, clears the checkout cache and shows 0 on every loaded row.
     */
    fun resetCart() {
        cart = CartModel()
        CheckoutCache.getInstance().reset()
        bindDishes()
    }

    fun bindDishes() {
        if (dishes != null) {
            for (i in dishes!!.indices) {
                view!!.updateDishQuantity(dishes!![i], i, 0)
            }
        }
    }

    fun loadDishes() {
        val observable = apiService.requiredDishQuantity
        // Results are delivered on the main thread because onDishesLoaded touches the view; errors
        // are only printed, and addDisposable keeps the subscription.
        addDisposable(observable.observeOn(SchedulerProvider.mainThread())
                .subscribe(
                        {
                            onDishesLoaded(this@DishCartPresenter2, it)
                        }
                ) { it.printStackTrace() }
        )
    }

    /**
     * Acts only for a non-null dish with a non-zero id, and only when removeDish reports true;
     * then the cache, listeners and cart view are updated.
     */
    override fun onDishAddToCart(dish: DishModel?) {
        if (dish != null && dish.id != 0) {
            if (cart?.removeDish(dish) == true) {
                CheckoutCache.getInstance().setCart(cart)
                EventPublisher.publishDishUpdated()

                cart?.apply {
                    view?.updateCart(this)
                }
            }
        }
    }

    /**
     * Works on a clone so that applyPromotion's quantity change leaves the caller's dish as it is.
     * A dish absent from the cart is added as another clone with empty customs; a dish already
     * present has its quantity replaced, not increased.
     */
    override fun onDishPromotionSelected(dish: DishModel, promotion: PromotionCampaigns) {
        val tmpDish = dish.clone()
        val promotedDish = applyPromotion(tmpDish, promotion)
        // With neither a field cart nor a cached cart, nothing changes and syncCart is skipped.
        val currentCart = cart ?: CheckoutCache.getInstance().getCart()
        if (currentCart != null) {
            val list: List<DishModel> = currentCart.dishes
            val index = list.indexOfFirst { input -> input.id == dish.id }

            if (index == -1) {
                //Dish not in existing, just add
                //Clear customs
                val backupDish = dish.clone()
                backupDish.customs = ArrayList()
                backupDish.quantity = promotedDish.quantity
                currentCart.addDishWithMerging(backupDish)
            }

            if (index >= 0) {
                list[index].quantity = promotedDish.quantity
                currentCart.setDishesWithMerging(list)
            }

            syncCart(dish)
        }
    }

    /**
     * Needs both a cart dish list and loaded dishes, or it does nothing.
     */
    override fun onDishPromotionRemoved(dish: DishModel, promotion: PromotionCampaigns) {
        if (cart?.dishes != null && dishes != null) {
            updatePromotionQuantity(dish, promotion)
        }
    }

    /**
     * Decrements by one, and an entry that drops below 1 is removed, e.g. quantity 1 becomes 0 and
     * is dropped. A dish not in the cart returns early, with no sync.
     */
    override fun onDishSelected(dish: DishModel?) {
        if (dish == null) {
            view!!.showEmpty()
            return
        }

        val currentCart = cart ?: CheckoutCache.getInstance().getCart()
        if (currentCart != null) {
            val list: List<DishModel> = currentCart.dishes

            val index = list.indexOfFirst { input -> input.id == dish.id }

            if (index == -1) {
                //Item is not existing in cart -> return
                return
            }

            if (index >= 0) {
                val cartDish = list[index]
                cartDish.quantity = cartDish.quantity - 1

                if (list[index].quantity < 1) {
                    currentCart.removeDish(list[index])
                } else {
                    currentCart.setDishesWithMerging(list)
                }
            }

            syncCart(dish)
        }
    }

    /**
     * Replaces the field with the cached cart, or a new empty one, so row quantities and the cart
     * view follow CheckoutCache.
     */
    override fun reloadCart() {
        super.reloadCart()
        cart = CheckoutCache.getInstance().getCart() ?: CartModel()
        refreshCart()
        view!!.updateCart(cart)
    }

    /**
     * Shared tail of every cart edit. It adopts the cached cart when the field is null, tags the
     * cart with the dish's eateryId as supplier and stores it back. It then publishes the
     * dish-updated and recommend-changed events before redrawing.
     */
    fun syncCart(dish: DishModel) {
        if (cart == null) cart = CheckoutCache.getInstance().getCart()
        cart?.setSupplierId(dish.eateryId)
        CheckoutCache.getInstance().setCart(cart)
        EventPublisher.publishDishUpdated()
        EventPublisher.publishRecommendChanged(dish.id)
        cart?.let { view?.updateCart(it) }
    }

    /**
     * Overwrites the cart entry with the incoming dish.quantity rather than subtracting, and
     * removes the entry below 1. The caller's dish is then set to 0 before syncing.
     */
    override fun onDishRemove(dish: DishModel) {
        val currentCart = cart ?: CheckoutCache.getInstance().getCart()
        if (currentCart != null) {
            val list: List<DishModel> = currentCart.dishes

            val index = list.indexOfFirst { input -> input.id == dish.id }

            if (index == -1) {
                return
            }

            if (index >= 0) {
                list[index].quantity = dish.quantity
                if (list[index].quantity < 1) {
                    currentCart.removeDish(list[index])
                } else {
                    currentCart.setDishesWithMerging(list)
                }
            }

            dish.quantity = 0

            syncCart(dish)
        }
    }

    /**
     * Order matters: the cart is reset before the new supplier is selected. A dish found in the
     * loaded list by equality is then added with quantity 1 through onDishDetail.
     */
    fun onSupplierChanged(dish: DishModel) {
        resetCart()

        CheckoutCache.getInstance().selectSupplier(dish.eateryId)

        if (dishes?.contains(dish) == true) {
            onDishDetail(dish)
            refreshCart()
        }
    }

    /**
     * Each loaded row takes its quantity from the first cart entry with the same id; with no
     * match, or no cart, it shows 0.
     */
    fun refreshDishQuantities() {
        if (dishes != null) {
            for (i in dishes!!.indices) {
                val dish = dishes!![i]
                val cartItem = cart?.dishes?.filter { input -> dish.id == (input.id) }
                if (cartItem?.isNotEmpty() == true) {
                    view?.updateDishQuantity(dish, i, cartItem?.firstOrNull()?.quantity
                            ?: 0)
                } else {
                    view?.updateDishQuantity(dish, i, 0)
                }
            }
        }
    }

    fun refreshCart() {
        if (cart?.dishes == null || dishes == null) {
            return
        }

        refreshDishQuantities()
    }

    /**
     * Only asks for confirmation, and only for a dish the cart already holds.
     */
    override fun onDishDelete(dish: DishModel) {
        if (cart?.isDishExisted(dish) == true) {
            view?.showDeleteConfirm(dish)
        }
    }

    /**
     * Increments an existing entry by one, or adds a clone with empty customs and quantity 1.
     */
    override fun onDishDetail(dish: DishModel?) {
        if (dish == null) {
            view?.showEmpty()
            return
        }
        val currentCart = cart ?: CheckoutCache.getInstance().getCart()
        if (currentCart != null) {
            val list: List<DishModel> = currentCart.dishes
            val index = list.indexOfFirst { input -> input.id == (dish.id) }

            if (index == -1) {
                //Add clone dish
                val cloneDish = dish.clone()
                cloneDish.customs = ArrayList()
                cloneDish.quantity = 1
                currentCart.addDishWithMerging(cloneDish)
            }

            if (index >= 0) {
                val cartDish = list[index]
                cartDish.quantity = cartDish.quantity + 1
                currentCart.setDishesWithMerging(list)
            }
            syncCart(dish)
        }
    }

    /**
     * Each call adds another EventBus subscription, held by addDisposable.
     */
    override fun onRefresh() {
        addDisposable(EventBus.getInstance().subscribe { event -> onEventReceived(this@DishCartPresenter2, event) })
    }

    /**
     * Only true starts a load; false does nothing.
     */
    override public fun setLoading(loading: Boolean) {
        if (loading) {
            loadDishes()
        }
    }

    /**
     * Orders campaigns ascending by requireDishQuantity; equal values compare as 0.
     */
    class RequireQuantityComparator : Comparator<PromotionCampaigns> {
        override fun compare(lhs: PromotionCampaigns, rhs: PromotionCampaigns): Int {
            return compareValues(lhs.requireDishQuantity, rhs.requireDishQuantity)
        }
    }

    companion object {
        /**
         * Static, so the subscriber lambda passes the presenter in. DISH_UPDATED reloads the cart
         * only when its value is exactly that string, and SUPPLIER_CHANGED needs a DishModel
         * value. Other keys and values of other types are ignored.
         */
        fun onEventReceived(presenter: DishCartPresenter2, event: Event) {
            when (event.key) {
                "DISH_UPDATED" -> {
                    val valueEvent = event as? ValueEvent<*>
                    if (valueEvent?.value is String) {
                        val value = valueEvent.value as? String ?: ""
                        if (value == "DISH_UPDATED_VALUE") {
                            presenter.reloadCart()
                        }
                    }
                }

                "SUPPLIER_CHANGED" -> {
                    val valueEvent = event as? ValueEvent<*>
                    if (valueEvent?.value is DishModel) {
                        presenter.onSupplierChanged(valueEvent.value as DishModel)
                    }
                }
            }
        }
    }
}
