/*
 * Drives a dish detail screen. It loads the current dish, the related dishes of its group, its
 * ratings and, for the private API type, review orders through the repository, and hands each
 * result to the view on the main thread. View actions arrive through the listener overrides. These
 * change dish quantities in the cart and then call updateCart, which stores the cart in
 * CheckoutCache, publishes a change and redraws it. Bus events trigger reloads, merchant switches
 * and closing the screen, but they are received only after onRefresh has subscribed. reloadData
 * loads nothing until currentDish is set.
 */
package unnamed

import io.reactivex.disposables.Disposable
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingLosupplyModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.redirect.TypeApi
import lozi.loship_merchant.models.response.BaseResponse

/**
 * Presenter for a dish screen. Cart reads prefer the local cart and fall back to the CheckoutCache
 * cart when the local one, or its dish list, is null.
 */
class DishPresenter(view: DishView?) : BasePresenter3<DishView?>(view), DishActionListener3 {
    /**
     * Taken from the shared repository instance at construction. Every loader calls it with !!.
     */
    private var dishRepository: DataRepository? = null
    /**
     * Only its id matters before loading. loadDish and loadRatings do nothing while it is null,
     * and onDishLoaded replaces it with the full model.
     */
    private var currentDish: DishModel? = null
    /**
     * Related dishes of the current group. Both getQuantities and the recommend-update event
     * iterate it, so an empty or null list yields no quantities.
     */
    private var groupDishes: List<DishModel>? = null
    private var cart: CartModel? = null
    /**
     * Kept so onRefresh can tell whether the dish-event subscription is still live.
     */
    private var dishEvents: Disposable? = null
    /**
     * Read once at construction, so later changes to the preference are not seen by
     * loadSupplierIfPrivate.
     */
    private val apiType: TypeApi

    init {
        dishRepository = DataRepository.instance
        // May be null. Reads then fall back to the cache's cart until refreshCart replaces it.
        cart = CheckoutCache.getInstance().cart
        apiType = LoshipPreferences.requireInstance().typeApi
    }

    /**
     * Handles a successful detail fetch. The group fetch starts even when no view is attached, but
     * currentDish and the view sections are updated only while a view exists.
     */
    private fun onDishLoaded(res: BaseResponse<DishModel>) {
        val dish = res.data as DishModel?
        if (dish != null) {
            val group = dish.groupDish
            loadGroupDishes(group)
            if (view != null) {
                currentDish = dish
                // cartQuantityOfDish is read after currentDish is assigned, so the count shown
                // belongs to the newly loaded dish.
                view?.showDishDetails(dish, cartQuantityOfDish)
                view?.showRetryDialog()
                view?.showDishDetailsSection(dish)
                // A null or empty image list clears the rating section instead of leaving images
                // from an earlier dish.
                if (dish.ratingImages != null && !dish.ratingImages.isEmpty()) {
                    view?.showRatingImages(dish.ratingImages.toMutableList())
                } else {
                    view?.clearRatingSection()
                }
            }
        }
    }

    private fun onDishLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showDishNotFound()
    }

    private fun onGroupDishesLoaded(groupDish: GroupDishModel, dishes: List<DishModel>) {
        // The list is stored even when empty, so getQuantities returns an empty map afterwards.
        groupDishes = dishes
        if (dishes.isEmpty()) {
            view?.clearLoadingSection()
            return
        }
        view?.showRelatedDishes(groupDish, dishes, getQuantities())
    }

    /**
     * The view is the one captured when the share request started. A null or empty link only hides
     * the progress indicator, and no dialog is shown.
     */
    private fun onDishLinkLoaded(view: DishView, dish: DishModel, link: String?) {
        view.hideProgress()
        if (!link.isNullOrEmpty()) {
            // A dish without a name is shared with an empty title.
            view.showShareDialog(dish.name ?: "", link)
        }
    }

    private fun onDishLinkError(view: DishView, throwable: Throwable) {
        throwable.printStackTrace()
        view.hideProgress()
        view.showErrorMessage()
    }

    /**
     * Events with a null key, or a key not listed below, are ignored.
     */
    private fun onDishEvent(event: Event) {
        if (event.key == null) return
        when (event.key) {
            "DISH_UPDATED" -> {
                // DISH_UPDATED reloads only when it carries the marker value. Any other value
                // leaves the screen unchanged.
                if ((event as ValueEvent<*>).value != "DISH_UPDATED_VALUE") return
                reloadData()
            }
            "DISH_UPDATED_VALUE_BUY_MANY_ITEM", "SUPPLIER_CHANGED" -> {
                // A null or non-dish value makes the cast yield null, which returns early.
                val dish = (event as ValueEvent<*>).value as DishModel? ?: return
                switchMerchant(dish)
            }
            "SWITCH_MERCHANT" -> {
                onRetry()
                reloadData()
            }
            "DISH_UPDATED_RECOMMEND" -> {
                refreshCart()
                // The value is a dish id. The quantity republished for it comes from
                // getQuantities, so it is 0 unless the id appears in both groupDishes and the
                // cart.
                val value = (event as ValueEvent<*>).value as Int
                if (groupDishes == null) return
                // Publishes once for every group entry whose id equals the current dish id. If
                // currentDish is null, the comparison is against null and nothing is published.
                for (i in groupDishes!!.indices) {
                    val model: DishModel? = groupDishes!![i]
                    if (model!!.id == (if (currentDish == null) null else currentDish!!.id)) {
                        EventPublisher.publishSameScreenUpdate(value, getQuantityOf(value))
                    }
                }
            }
        }
    }

    /**
     * A null or empty order list hides the review-order view instead of showing an empty one.
     */
    private fun onCartLoaded(models: List<OrderModel>?) {
        if (models != null && !models.isEmpty()) {
            view!!.showReviewOrders(models)
            return
        }
        view!!.hideReviewOrderView()
    }

    private fun onCartLoadError(throwable: Throwable) {
        view!!.hideReviewOrderView()
        throwable.printStackTrace()
    }

    private fun onRatingsLoaded(response: BaseResponse<List<RatingLosupplyModel>>) {
        if (response.data != null) {
            val ratings = response.data as List<RatingLosupplyModel?>?
            if (ratings!!.isEmpty()) return
            val rating = ratings.first()
            // The pagination total is preferred over the page size. For example, a total of 42
            // with 10 returned ratings shows 42, and a missing pagination shows 10. Only the first
            // rating is passed to the view.
            view?.showRatingSection(response.pagination?.total ?: ratings.size, rating)
        }
    }

    private fun onRatingsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onBackEvent(event: Event) {
        if (event.key == "BACK_TO_LOSUPPLY_FRAGMENT") {
            view?.finish()
        }
    }

    /**
     * Requests a share link keyed by the current dish id. Nothing happens without a view or a
     * current dish.
     */
    override fun onAddDish() {
        val view = view ?: return
        val dish = currentDish ?: return
        addDisposable(
            dishRepository!!.getLoSupplyLinkByCampaignId(dish.id)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ link -> onDishLinkLoaded(view, dish, link) }) { throwable ->
                    onDishLinkError(view, throwable)
                })
    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        // Adds the back-event subscription to the base set, which closes the screen when the back
        // key arrives.
        disposables.add(EventBus.getInstance().subscribe { event -> onBackEvent(event) })
    }

    /**
     * Sorts promotions by ascending required quantity.
     */
    private class PromotionQuantityComparator : Comparator<PromotionCampaigns> {
        override fun compare(first: PromotionCampaigns, second: PromotionCampaigns): Int {
            return compareValues(first.requireDishQuantity, second.requireDishQuantity)
        }
    }

    override fun onDishSelected(event: DishModel?) {
        // Null dishes and id 0 are ignored. The cache, the published event and the view are
        // updated only when removeDish reports that something was removed.
        if (event != null && event.id != 0) {
            if (cart?.removeDish(event) == true) {
                CheckoutCache.getInstance().setCart(cart)
                EventPublisher.publishRecommendChanged(event.id)
                if (cart != null) {
                    view?.showCart(cart!!)
                }
            }
        }
    }

    /**
     * Mutates and returns the dish it is given. Callers pass a clone so the original keeps its
     * quantity. The dish's own promotion list is sorted in place.
     */
    fun applyPromotion(dish: DishModel, promotion: PromotionCampaigns): DishModel {
        val dishQuantity = dish.wallet.stockCount
        val requireDishQuantity = promotion.requireDishQuantity
        val promotions = dish.promotionCampaigns
        if (promotions.size > 1) {
            promotions.sortWith(PromotionQuantityComparator())
        }
        if (dishQuantity == 0) {
            dish.quantity = requireDishQuantity
        }
        // When stock cannot cover the requested promotion, the loop leaves quantity set from the
        // last promotion in ascending order: its requirement if stock covers it, otherwise the
        // stock. For example, with stock 5, requirements 3 and 10, and a request for 10, the
        // result is 5.
        if (dishQuantity < requireDishQuantity) {
            view?.showMaxStockDialog(dish)
            for (i in promotions.indices) {
                dish.quantity =
                    if (promotions[i].requireDishQuantity <= dishQuantity) promotions[i].requireDishQuantity else dishQuantity
            }
        } else {
            // With enough stock, the requested promotion's requirement becomes the quantity.
            dish.quantity = requireDishQuantity
        }
        return dish
    }

    fun resetCart() {
        // refreshCart then reassigns the field from the cache, so this empty cart is kept only
        // when the cache returns null.
        cart = CartModel()
        CheckoutCache.getInstance().reset()
        refreshCart()
    }

    override fun onRetry() {
        val supplier = LoshipPreferences.requireInstance().eatery
        // The preferences must hold an eatery. A null name shows no dialog.
        if (supplier!!.name != null) {
            view?.showCurrentMerchantDialog(supplier.name!!)
        }
    }

    fun loadDish() {
        if (currentDish == null) return
        // An id of 0 or below is treated as not found, and no request is made.
        if (currentDish!!.id <= 0) {
            view?.showDishNotFound()
        } else {
            view?.clearDishSection()
            addDisposable(
                dishRepository!!.getDishDetail(currentDish!!.id, false, false)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe({ res -> onDishLoaded(res) }) { throwable ->
                        onDishLoadError(
                            throwable
                        )
                    })
        }
    }

    override fun onDishEdited(event: DishModel) {
        // Opens the recommend screen only for a dish other than the current one. The same id does
        // nothing.
        if (event!!.id != if (currentDish == null) null else currentDish!!.id) {
            view?.openLoSupplyRecommend(event)
            return
        }
    }

    fun loadGroupDishes(dish: GroupDishModel) {
        // The related section is cleared first, so an earlier group's dishes do not remain visible
        // while the fetch runs.
        view?.clearRelatedSection()
        addDisposable(
            dishRepository!!.getDishesByGroupDish(dish)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ group -> onGroupDishesLoaded(dish, group) }) { throwable ->
                    onGroupDishesError(
                        throwable
                    )
                })
    }

    private fun onGroupDishesError(throwable: Throwable) {
        view?.clearLoadingSection()
        throwable.printStackTrace()
    }

    override fun onDishRemovedAt(position: Int) {
        // Builds a dish whose id is the given position, makes it both the current dish and the
        // only group entry, and reloads from that id.
        val targetDish = DishModel()
        targetDish.id = position
        currentDish = targetDish
        groupDishes = listOf(targetDish)
        reloadData()
    }

    /**
     * Maps each group dish id to its cart quantity. For example, group ids 7 and 9 with cart
     * entries 7×2 and 8×1 give {7=2}. If the cart lists an id twice, the later entry wins.
     */
    private fun getQuantities(): Map<Int, Int> {
        val quantities = LinkedHashMap<Int, Int>()
        if (groupDishes == null || groupDishes!!.isEmpty()) {
            return quantities
        }
        var i = 0
        while (i < groupDishes!!.size) {
            val currentCartDishes = if (cart?.dishes != null) cart!!.dishes else CheckoutCache.getInstance().cart.dishes
            for (cartDish in currentCartDishes) {
                if (cartDish.id == groupDishes!![i].id) {
                    quantities[cartDish.id] = cartDish.quantity
                }
            }
            i++
        }
        return quantities
    }

    fun loadSupplierIfPrivate() {
        if (apiType == TypeApi.PRIVATE) {
            addDisposable(
                DataRepository.instance
                    .loSupplyOrders
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe({ orders -> onCartLoaded(orders) }) { throwable ->
                        onCartLoadError(
                            throwable
                        )
                    })
        }
    }

    fun refreshCart() {
        refreshDishView()
        cart = CheckoutCache.getInstance().cart ?: CartModel()
        if (cart != null) {
            view?.showCart(cart!!)
        }
    }

    /**
     * Returns the quantity of the first cart entry matching the current dish, or 0 when there is
     * no current dish or no match.
     */
    private val cartQuantityOfDish: Int
        get() {
            if (currentDish != null) {
                val dishes = if (cart?.dishes != null) cart!!.dishes else CheckoutCache.getInstance().cart.dishes
                for (cartDish in dishes) {
                    if (cartDish.id == currentDish!!.id) {
                        return cartDish.quantity
                    }
                }
            }
            return 0
        }

    fun getQuantityOf(dishId: Int): Int {
        return getQuantities()[dishId] ?: 0
    }

    override fun onDishHidden(event: DishModel?) {
        // Adds one unit of the dish to the cart. A null dish or an eatery id of 0 shows an error
        // instead.
        if (event == null || event.eateryId == 0) {
            view?.showErrorMessage()
            return
        }
        val newCart = if (cart != null) cart!! else CheckoutCache.getInstance().cart
        val cartDishes: MutableList<DishModel> = newCart.dishes
        val targetDish = cartDishes.indexOfFirst { it.id == event.id }
        if (targetDish == -1) {
            // A dish not yet in the cart is added as a clone with no customs and quantity 1.
            val clonedDish = event.clone()
            clonedDish.customs = ArrayList()
            clonedDish.quantity = 1
            newCart.addDishWithMerging(clonedDish)
        }
        if (targetDish >= 0) {
            // A dish already in the cart gains one unit. For example, 2 becomes 3.
            cartDishes[targetDish].quantity = cartDishes[targetDish].quantity + 1
            newCart.setDishesWithMerging(cartDishes)
        }
        updateCart(event)
    }

    override fun onDishShared(event: DishModel?) {
        EventPublisher.publishSupplierChanged(event)
    }

    override fun onDishFavorited(event: DishModel) {
        currentDish = event
        groupDishes = listOf(event)
        reloadData()
    }

    override fun onPositionChanged(position: Int) {
        // A dish without rating images opens the gallery with an empty list.
        val ratingImages: List<MerchantSupplyRatingImageModel?> =
            currentDish?.ratingImages ?: emptyList()
        view?.openRatingImageGallery(ratingImages, position)
    }

    override fun onLoadMore() {
        if (currentDish != null) {
            view?.openRatingDishScreen(currentDish!!)
        }
    }

    /**
     * Starts four independent loads with no ordering between their results. refreshCart redraws
     * immediately, while the others finish asynchronously.
     */
    fun reloadData() {
        loadDish()
        refreshCart()
        loadSupplierIfPrivate()
        loadRatings()
    }

    fun loadRatings() {
        // Does nothing until a current dish is set.
        val dish = currentDish ?: return
        addDisposable(
            dishRepository!!.getDishRatings(dish.id)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ response -> onRatingsLoaded(response) }) { throwable ->
                    onRatingsError(
                        throwable
                    )
                })
    }

    /**
     * Dish events, and the back event that closes the screen, are handled until the disposables
     * are cleared. A refresh while they are still subscribed subscribes nothing more.
     */
    override fun onRefresh() {
        if (dishEvents?.isDisposed == false) return
        dishEvents = EventBus.getInstance().subscribe { event -> onDishEvent(event) }.also { addDisposable(it) }
        subscribeEvents()
    }

    override fun onDishPromoted(dishEvent: DishModel) {
        // Removes one unit of the dish. Entries that reach 0 or below are dropped from the rebuilt
        // list, so 1 becomes removed and 3 becomes 2.
        val cart = if (this.cart != null) this.cart!! else CheckoutCache.getInstance().cart
        if (cart != null) {
            val cartDishes: MutableList<DishModel> = ArrayList()
            for (cartDish in cart.dishes) {
                if (cartDish.id == dishEvent!!.id) {
                    cartDish.quantity = cartDish.quantity - 1
                }
                if (cartDish.quantity > 0) {
                    cartDishes.add(cartDish)
                }
            }
            cart.setDishesWithMerging(cartDishes)
        }
        updateCart(dishEvent)
    }

    override fun onMessage(message: String?) {
        if (message == null) return
        // Does nothing when the message or the stored eatery is null.
        val supplier = LoshipPreferences.requireInstance().eatery ?: return
        view!!.openOrderHistoryFromMessage(message, supplier.id)
    }

    /**
     * Shared final step of every cart edit: it tags the cart with the dish's eatery, stores it,
     * publishes the dish id and redraws the cart.
     */
    fun updateCart(event: DishModel) {
        cart?.supplierId = event.eateryId
        CheckoutCache.getInstance().setCart(cart)
        EventPublisher.publishRecommendChanged(event.id)
        if (cart != null) {
            view?.showCart(cart!!)
        }
    }

    override fun onPromotionApplied(event: DishModel, promotion: PromotionCampaigns) {
        // Dishes with an eatery id of 0 are rejected with an error, and the cart is left
        // untouched.
        if (event.eateryId == 0) {
            view?.showErrorMessage()
            return
        }
        // The promotion is applied to a clone, so only the computed quantity is carried into the
        // cart entry.
        val clonedDish = applyPromotion(event.clone(), promotion)
        val cart = if (this.cart != null) this.cart!! else CheckoutCache.getInstance().cart
        val cartDishes: MutableList<DishModel> = cart.dishes
        val targetDish = cartDishes.indexOfFirst { it.id == event.id }
        if (targetDish == -1) {
            val dish = event.clone()
            dish.customs = ArrayList()
            dish.quantity = clonedDish.quantity
            cart.addDishWithMerging(dish)
        }
        if (targetDish >= 0) {
            cartDishes[targetDish].quantity = clonedDish.quantity
            cart.setDishesWithMerging(cartDishes)
        }
        updateCart(event)
    }

    fun switchMerchant(event: DishModel?) {
        // A null dish or an eatery id of 0 is ignored. Otherwise the cart is emptied, the dish's
        // supplier is selected, and one unit of the dish is added.
        if (event == null || event.eateryId == 0) return
        resetCart()
        CheckoutCache.getInstance().selectSupplier(event.eateryId)
        onDishHidden(event)
        // Redraws related dishes with quantities from the new cart, but only when a group list has
        // already loaded.
        groupDishes?.let { view?.refreshRecommendSection(it, getQuantities()) }
    }

    override fun onDishDeleted(dishEvent: DishModel) {
        // Sets the cart entry to the quantity carried by the event. A quantity below 1 removes the
        // entry, and a dish not in the cart is left out while the cart is still stored and
        // published.
        if (dishEvent.eateryId == 0) {
            view?.showErrorMessage()
            return
        }
        val cart = if (this.cart != null) this.cart!! else CheckoutCache.getInstance().cart
        val cartDishes: MutableList<DishModel> = cart.dishes
        val targetDish = cartDishes.indexOfFirst { it.id == dishEvent.id }
        if (targetDish >= 0) {
            cartDishes[targetDish].quantity = dishEvent.quantity
            if (cartDishes[targetDish].quantity < 1) {
                cart.removeDish(cartDishes[targetDish])
            } else {
                cart.setDishesWithMerging(cartDishes)
            }
        }
        updateCart(dishEvent)
    }

    /**
     * Uses the cart as it is at the time of the call. In refreshCart this runs before the cart
     * field is reassigned.
     */
    private fun refreshDishView() {
        if (currentDish == null) return
        view?.showDishDetails(currentDish!!, cartQuantityOfDish)
    }

    override fun onDishUpdated(dishEvent: DishModel?) {
        // Updates the item only when a non-null local cart reports that it holds the dish.
        if (cart?.isDishExisted(dishEvent) == true) {
            view?.updateSupplyItem(dishEvent)
        }
    }
}
