/*
 * Loads a banner chosen by id and, for dish banners, its dish list, keeping a shared checkout cart
 * in step with that list. Clicking a banner or reloading by id runs loadBannerDetail; a
 * SHIPPING_DISHES banner then loads the dishes, sets showDishes and pulls the cart from
 * CheckoutCache. The dish callbacks change `cart` and finish in updateCartSupplier, which writes
 * the cart back, publishes an update and redraws it. Bus events routed through handleEvent call
 * back into onRefreshCart or changeSupplier.
 */
package unnamed

import lozi.loship_merchant.models.banner.BannerModel
import lozi.loship_merchant.models.banner.BannerType
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns

class BannerDishesPresenter(mView: DishListView) : BasePresenter3<DishListView>(mView),
    DishActionCallback {
    private val api = DataRepository.instance

    private var superCategoryId: Int = 0

    /**
     * Id of the banner whose detail is loaded; zero makes showDishPicker replay the stored banner
     * instead.
     */
    private var objId: Int = 0
    private var banner: BannerModel? = null
    /**
     * Becomes true only once a SHIPPING_DISHES banner has loaded, and gates onRefreshCart and
     * refreshCartIfNeeded so cart events do nothing before that.
     */
    private var showDishes = false

    // data
    private var dishes: List<DishModel>? = null
    private var cart: CartModel? = null

    override fun onRefreshCart() {
        // The cart is re-read from CheckoutCache on each call, so changes made elsewhere show
        // here; an empty or unloaded list skips everything.
        if (showDishes && dishes?.isNotEmpty() == true) {
            cart = CheckoutCache.getInstance().cart
            view.showCart(cart ?: CartModel())
            refreshCartIfNeeded()
        }
    }

    override fun onDishSelected(dish: DishModel) {
        // A dish with eateryId 0 is not added; only the loading indicator is hidden.
        if (dish.eateryId == 0) {
            view.hideLoading()
            return
        }

        // A dish already in the cart gains one (quantity 2 becomes 3); otherwise a clone with no
        // customs and quantity 1 is added. With no cart or no cart dish list nothing is added, and
        // updateCartSupplier then does nothing either.
        cart?.let {
            it.dishes?.let { cartDishes ->
                cartDishes.find { item -> item.id == dish.id }?.let { found ->
                    cartDishes[cartDishes.indexOf(found)].quantity++
                    it.setDishesWithMerging(cartDishes)
                } ?: run {
                    val newDish = dish.clone()
                    newDish.customs = arrayListOf()
                    newDish.quantity = 1
                    it.addDishWithMerging(newDish)
                }
            }
        }

        updateCartSupplier(dish)
    }

    override fun onDishEdited(dish: DishModel) {
        if (dish.id == 0) {
            return
        }

        // Cache write, publish and redraw happen only when removeDish reports that it removed
        // something.
        cart?.let {
            if (it.removeDish(dish)) {
                CheckoutCache.getInstance().cart = it
                EventPublisher.publishDishUpdated()
                view.showCart(it)
            }
        }
    }

    override fun onEmptyCart() {
        // Falls back to an empty title when no banner has been clicked.
        view.showErrorMessage(objId, banner?.title ?: "")
    }

    private fun loadDishes(url: String) {
        view.showLoading()
        addDisposable(api.getDishesByUrl(url)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                view.hideProgress()
                pagination = response.pagination
                val data = response.data
                // Appends the page only when a first page already set the list; while `dishes` is
                // null it stays null, though the page is still shown.
                dishes = dishes?.plus(data)
                view.showDishes(data)
                refreshCartIfNeeded()
                finishLoadMore()
            }, { err ->
                err.printStackTrace()
                view.hideProgress()
                view.hideLoading()
            })
        )
    }

    private fun refreshDishes() {
        // Shows quantity 0 on every row, used once the cart has been replaced.
        dishes?.forEachIndexed { index, dish ->
            view.updateDishOption(dish, index, 0)
        }
    }

    private fun createNewCart() {
        cart = CartModel()
        // The cache is reset before changeSupplier selects the new supplier, so the selection
        // applies to the empty cart.
        CheckoutCache.getInstance().reset()
        refreshDishes()
    }

    private fun changeSupplier(dish: DishModel) {
        createNewCart()
        CheckoutCache.getInstance().selectSupplier(dish.eateryId)

        // The dish is re-added only when it belongs to this banner's list, which depends on
        // DishModel equality.
        if (dishes?.contains(dish) == true) {
            onDishSelected(dish)
            refreshCartIfNeeded()
        }
    }

    private fun updateCartSupplier(dish: DishModel) {
        cart?.let {
            // Every cart change ends here: the supplier is taken from the dish just touched, and
            // the cart is written to CheckoutCache, announced and redrawn.
            it.supplierId = dish.eateryId
            CheckoutCache.getInstance().cart = it
            EventPublisher.publishDishUpdated()
            view.showCart(it)
        }
    }

    override fun onDishDeleted(dish: DishModel) {
        // Only publishes; handleEvent turns a SUPPLIER_CHANGED event carrying a DishModel into
        // changeSupplier, which empties the cart.
        EventPublisher.publishSupplierChanged(dish)
    }

    override fun onBannerClicked(banner: BannerModel) {
        this.banner = banner
        objId = banner.objId
        loadBannerDetail()
    }

    class PromotionQuantityComparator : Comparator<PromotionCampaigns> {
        override fun compare(lhs: PromotionCampaigns, rhs: PromotionCampaigns): Int {
            // Orders ascending by requireDishQuantity, so the campaign needing the fewest dishes
            // comes first.
            return compareValues(lhs.requireDishQuantity, rhs.requireDishQuantity)
        }
    }

    private fun applyPromotion(dish: DishModel, selectedCampaign: PromotionCampaigns): DishModel {
        val stockCount = dish.wallet.stockCount
        val promotionLoSupplyQuantity = selectedCampaign.requireDishQuantity
        val promotionCampaigns = dish.promotionCampaigns
        // Sorts the dish's own campaign list in place.
        if (promotionCampaigns.size > 1) {
            promotionCampaigns.sortWith(PromotionQuantityComparator())
        }
        // The last campaign in sorted order sets the result. With stock 4, a selected campaign
        // needing 6 and campaigns [2, 3, 6], the loop writes 2, then 3, then 4, ending at 4. When
        // stock covers the requirement, quantity is simply the requirement.
        if (stockCount < promotionLoSupplyQuantity) {
            view.addDishToCart(dish)
            for (i in promotionCampaigns.indices) {
                val each = promotionCampaigns[i]
                dish.quantity = if (each.requireDishQuantity <= stockCount) {
                    each.requireDishQuantity
                } else {
                    stockCount
                }
            }
        } else {
            dish.quantity = promotionLoSupplyQuantity
        }
        return dish
    }

    override fun onDishPromotion(dish: DishModel, promotion: PromotionCampaigns) {
        // applyPromotion writes its quantity onto this clone, and only that quantity is copied
        // into the cart.
        var modifiedDish = dish.clone()

        modifiedDish = applyPromotion(modifiedDish, promotion)

        // Uses the cached cart when none is held; with neither, returns before changing anything.
        val currentCart = cart ?: CheckoutCache.getInstance().cart ?: return
        val cartDishes = currentCart.dishes

        // add a new clone dish
        var existPos = cartDishes.indexOfFirst { it.id == dish.id }
        if (existPos == -1) {
            val clone = dish.clone()
            clone.customs = ArrayList()
            clone.quantity = modifiedDish.quantity
            currentCart.addDishWithMerging(clone)
        }

        // refresh dish
        if (existPos >= 0) {
            cartDishes[existPos].quantity = modifiedDish.quantity
            currentCart.setDishesWithMerging(cartDishes)
        }

        // change supplier
        cart = currentCart
        // Storing currentCart first lets updateCartSupplier persist it. The list row then shows
        // min(required, stock), e.g. 5 and 3 give 3.
        updateCartSupplier(dish)

        updateDishPromotion(dish, promotion)
    }

    override fun onDishAdded(mDishModel: DishModel) {
        val currentCart = cart ?: CheckoutCache.getInstance().cart
        if (currentCart != null) {
            val cartDishes = currentCart.dishes
            // Lowers the matching cart line by one and removes it below 1; a dish not in the cart
            // returns without touching the supplier.
            val existPos = cartDishes.indexOfFirst { it.id == mDishModel.id }
            if (existPos == -1) {
                return
            }
            if (existPos >= 0) {
                cartDishes[existPos].quantity--
                if (cartDishes[existPos].quantity < 1) {
                    currentCart.removeDish(cartDishes[existPos])
                } else {
                    currentCart.setDishesWithMerging(cartDishes)
                }
            }
            updateCartSupplier(mDishModel)
        }
    }

    override fun showDishPicker() {
        // A known id reloads the banner detail; otherwise the last clicked banner is replayed, and
        // with neither nothing happens.
        if (objId != 0) {
            onDishRemovedAt(objId)
        } else {
            banner?.let {
                onBannerClicked(it)
            }
        }
    }

    private fun refreshDishQuantities() {
        dishes?.forEachIndexed { index, dish ->
            val existedCartDishes = cart?.dishes?.filter { it.id == dish.id }
            if (existedCartDishes.isNullOrEmpty()) {
                view.updateDishOption(dish, index, 0)
            } else {
                view.updateDishOption(dish, index, existedCartDishes.first().quantity)
            }
        }
    }

    private fun updateDishPromotion(dish: DishModel, promotion: PromotionCampaigns) {
        dishes?.forEachIndexed { index, item ->
            if (item.id == dish.id) {
                view.updateDishQuantity(item, index, minOf(promotion.requireDishQuantity, item.wallet.stockCount))
            }
        }
    }

    override fun onDishUpdated(dish: DishModel) {
        if (cart?.isDishExisted(dish) == true) {
            view.onDishRemoved(dish)
        }
    }

    override fun subscribeEvents() {
        // The bus subscription is added to the disposables like the requests.
        super.subscribeEvents()
        addDisposable(EventBus.getInstance().subscribe {
            handleEvent(it)
        })
    }

    private fun handleEvent(event: Event) {
        // Only these two keys, carrying the expected value types, trigger anything; other events
        // are ignored.
        when (event.key) {
            "DISH_UPDATED" -> {
                if (event is ValueEvent<*>) {
                    val value = event.value
                    if (value is String && value == "DISH_UPDATED_VALUE") {
                        onRefreshCart()
                    }
                }
            }
            "SUPPLIER_CHANGED" -> {
                if (event is ValueEvent<*>) {
                    val value = event.value
                    if (value is DishModel) {
                        changeSupplier(value)
                    }
                }
            }
        }
    }

    override fun loadNextPage(path: String?) {
        super.loadNextPage(path)
        // The page path is appended to a fixed base, and loadDishes appends the results to the
        // list.
        loadDishes("https://api.example/v7.1/" + path)
    }

    override fun onDishRemovedAt(objId: Int) {
        this.objId = objId
        loadBannerDetail()
    }

    private fun refreshCartIfNeeded() {
        // Needs cart dishes, a loaded list and showDishes, or row quantities are left as they are.
        if (cart?.dishes != null && dishes != null && showDishes) {
            refreshDishQuantities()
        }
    }

    private fun loadBannerDetail() {
        view.showLoading()
        addDisposable(api.getBanner(objId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                val banner = response.data as BannerModel
                view.hideProgress()
                view.showBanner(banner)
                view.showMessage(banner.name)
                // Only SHIPPING_DISHES loads dishes and enables cart syncing; every other type
                // sets showDishes to false.
                when (banner.type) {
                    BannerType.SHIPPING_SERVICE -> {
                        superCategoryId = banner.superCategoryId
                        view.hideEmptyState()
                        showDishes = false
                    }
                    BannerType.SHIPPING_DISHES -> {
                        view.showEmptyCart()
                        // The load's result is posted to the main thread, so it arrives after this
                        // block sets showDishes. The onRefreshCart below does nothing until the
                        // list is present, and the load calls it again.
                        loadSuperCategoryDishes()
                        showDishes = true
                        onRefreshCart()
                    }
                    else -> {
                        view.showEmptyCart()
                        showDishes = false
                    }
                }
            }, { err ->
                err.printStackTrace()
                view.hideProgress()
                view.hideLoading()
                // Only HTTP errors switch to the empty-cart state; other errors just hide the
                // progress.
                if (err is retrofit2.HttpException) {
                    view.showEmptyCart()
                }
            }))
    }

    private fun loadSuperCategoryDishes() {
        view.showLoading()
        addDisposable(api.getEventDishes(objId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ response ->
                view.hideProgress()
                pagination = response.pagination
                val data = response.data
                // An empty response keeps the previous list. Otherwise the list is replaced rather
                // than appended as in loadDishes.
                if (data.isNotEmpty()) {
                    dishes = data
                    view.showRecommendedDishes(data)
                    refreshCartIfNeeded()
                    onRefreshCart()
                }
            }, { err ->
                err.printStackTrace()
                view.hideProgress()
                view.hideLoading()
            })
        )
    }

}
