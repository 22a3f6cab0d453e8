/*
 * Drives a searchable dish list and a cart that is shared with other screens through
 * CheckoutCache. The cart field mirrors the cached cart. The add, decrease, update and promotion
 * methods edit the cart's dish entries, and saveCart writes the cart back to the cache, publishes
 * update events and redraws the cart. Searches go through queryBuilder: each result page either
 * replaces dishes or is appended to them, depending on LoadingMode, and pagination keeps the
 * cursor for the next page. After onSearchStart subscribes to EventBus, incoming events reload the
 * cart, resubscribe to orders or replace the cart with a single dish.
 */
package unnamed

import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.redirect.TypeApi
import lozi.loship_merchant.models.response.Pagination

class DishCartPresenter(view: DishListView7) : BasePresenter3<DishListView7>(view), SearchDishPresenter {
    /**
     * Read once at construction; subscribeToCart only subscribes to orders when this is PRIVATE.
     */
    val apiType: TypeApi = LoshipPreferences.requireInstance().typeApi
    
    /**
     * Stays null until loadCartFromStorage or reloadCart runs; the cart-editing methods fall back
     * to the cached cart while it is null.
     */
    var cart: CartModel? = null
    var searchKeyword = ""
    /**
     * Dishes currently listed, in display order; every index passed to the view refers to a
     * position in this list.
     */
    var dishes = mutableListOf<DishModel>()
    
    var queryBuilder = QueryBuilder.getInstance()
    
    override fun onDishClicked(dish: DishModel?) {
        dish ?: return
        EventPublisher.publishSupplierChanged(dish)
    }

    override fun onStart() {
        super<BasePresenter3>.onStart()
        view?.showEmpty()
        subscribeToCart()
        
        if (searchKeyword.isNotEmpty()) {
            view?.showWarning(searchKeyword)
            onSearchChanged(searchKeyword)
        }
    }

    override fun onSearchStart(filterType: Int, filter: String) {
        searchKeyword = filter
        loadCartFromStorage()
        
        // The subscription is tracked with addDisposable. Each call to onSearchStart adds another
        // subscription, so events are then handled once per call.
        addDisposable(EventBus.getInstance().subscribe { onEventReceived(it) })
    }

    override fun onResume() {
        super<BasePresenter3>.onResume()
        // Re-reads the cart from the cache so that edits made elsewhere appear, then refetches the
        // first page of the current search.
        reloadCart()
        
        if (searchKeyword.isNotEmpty()) {
            loadDishes(currentQuery(), LoadingMode.LOAD)
        }
    }

    override fun onSearchChanged(contentSearch: String) {
        // Only a real change triggers a reload; typing "soup " after "soup" trims to the same
        // keyword and does nothing.
        val newKeyword = contentSearch.trim()
        if (searchKeyword != newKeyword) {
            searchKeyword = newKeyword
            view?.showError2(searchKeyword)
            loadDishes(currentQuery(), LoadingMode.LOAD)
        }
    }

    override fun loadMore() {
        // pagination is replaced on each loaded page; when nextUrl is null, loadNextPage returns
        // right after the super call.
        loadNextPage(pagination?.nextUrl)
    }

    override fun loadNextPage(endCursor: String?) {
        super.loadNextPage(endCursor)
        endCursor ?: return
        
        loadDishes(endCursor, LoadingMode.LOAD_MORE)
    }

    override fun showDishStatus(dish: DishModel?) {
        // The view is told only when the cart already holds the dish; otherwise nothing happens.
        if (cart?.isDishExisted(dish) == true) {
            view?.onRemoveDish(dish)
        }
    }

    override fun removeDish(dish: DishModel?) {
        dish ?: return
        // An id of 0 is treated as a dish that cannot be in the cart.
        if (dish.id == 0) return
        
        val currentCart = cart
        // The cache, events and view are updated only when removeDish reports that it removed
        // something.
        if (currentCart != null && currentCart.removeDish(dish)) {
            CheckoutCache.getInstance().setCart(currentCart)
            EventPublisher.publishDishUpdated()
            view?.showCart(currentCart)
        }
    }

    override fun showSupplier() {
        val supplierId = cart?.supplierId ?: return
        view?.showCartCount(supplierId)
    }

    override fun updateDishQuantity(dish: DishModel) {
        // A cart taken from the cache here is not stored in the field until saveCart adopts it.
        val currentCart = cart ?: CheckoutCache.getInstance().getCart()
        if (currentCart != null) {
            val recommendedDishes = currentCart.dishes
            val index = recommendedDishes.indexOfFirst { it.id == dish.id }
            
            if (index >= 0) {
                // Edits the cart's own entry in place; a quantity below 1 removes the entry
                // instead of merging it.
                recommendedDishes[index].quantity = dish.quantity
                
                if (recommendedDishes[index].quantity < 1) {
                    currentCart.removeDish(recommendedDishes[index])
                } else {
                    currentCart.setDishesWithMerging(recommendedDishes)
                }
            }
            
            // Runs even when the dish was not in the cart, so supplierId is set and events still
            // fire.
            saveCart(dish)
        }
    }

    override fun addDish(dish: DishModel) {
        val existingCart = cart ?: CheckoutCache.getInstance().getCart()
        if (existingCart != null) {
            val recommendedDishes = existingCart.dishes
            val index = recommendedDishes.indexOfFirst { it.id == dish.id }
            
            // A dish not yet in the cart is cloned with its customs cleared and a quantity of 1;
            // an existing entry is incremented instead, for example 2 becomes 3.
            if (index == -1) {
                val newDish = dish.clone().apply {
                    customs = mutableListOf()
                    quantity = 1
                }
                existingCart.addDishWithMerging(newDish)
            }
            if (index >= 0) {
                recommendedDishes[index].apply {
                    quantity += 1
                }
                existingCart.setDishesWithMerging(recommendedDishes)
            }
            saveCart(dish)
        }
    }

    override fun decreaseDish(dish: DishModel?) {
        dish ?: return
        
        val existingCart = cart ?: CheckoutCache.getInstance().getCart()
        if (existingCart != null) {
            val dishes = existingCart.dishes
            val index = dishes.indexOfFirst { it.id == dish.id }
            
            // An absent dish returns before saveCart, so no events are published.
            if (index == -1) {
                return
            }
            
            if (index >= 0) {
                // For example, a quantity of 1 drops to 0 and the entry is removed.
                dishes[index].quantity = dishes[index].quantity - 1
                
                if (dishes[index].quantity < 1) {
                    existingCart.removeDish(dishes[index])
                } else {
                    existingCart.setDishesWithMerging(dishes)
                }
            }
            saveCart(dish)
        }
    }

    override fun addPromotionDish(dish: DishModel, promotionCampaign: PromotionCampaigns) {
        var promotedDish = dish.clone()
        // applyPromotion mutates the dish it is given, so it receives a clone and the caller's
        // dish keeps its quantity.
        promotedDish = applyPromotion(promotedDish, promotionCampaign)

        val existingCart = cart ?: CheckoutCache.getInstance().getCart() ?: return
        val dishes = existingCart.dishes

        val index = dishes.indexOfFirst { it.id == dish.id }

        if (index == -1) {
            val newDish = dish.clone().apply {
                customs = mutableListOf()
                quantity = promotedDish.quantity
            }
            existingCart.addDishWithMerging(newDish)
        }
        if (index >= 0) {
            // Replaces the cart quantity with the promotion quantity instead of adding to it.
            dishes[index].quantity = promotedDish.quantity
            existingCart.setDishesWithMerging(dishes)
        }
        saveCart(dish)
        // Pushes the campaign's required quantity to every list row that matches the dish id.
        updatePromotionQuantity(dish, promotionCampaign)
    }

    override fun openOrderDetail(eateryId: String?) {
        eateryId ?: return
        
        val eatery = LoshipPreferences.requireInstance().getEatery() ?: return
        
        // Throws if the view has been detached.
        view!!.showMessage(eateryId, eatery.id)
    }

    private fun onEventReceived(event: Event) {
        when (event.key) {
            "SWITCH_MERCHANT",
            "RELOAD_ORDER_LOSUPPLY",
            "CANCEL_ORDER",
            "SHOW_ORDER_DETAIL" -> subscribeToCart()
            "DISH_UPDATED_RECOMMEND" -> reloadCart()
            "DISH_UPDATED" -> {
                // The cast is unchecked; the cart reloads only when the value equals that marker
                // string.
                if ((event as ValueEvent<String>).value == "DISH_UPDATED_VALUE") {
                    reloadCart()
                }
            }
            "SUPPLIER_CHANGED" -> (event as ValueEvent<DishModel>).value?.let { replaceCartWithDish(it) }
        }
    }

    override fun subscribeToCart() {
        if (apiType == TypeApi.PRIVATE) {
            val orders = DataRepository.instance.loSupplyOrders
            addDisposable(orders
                .observeOn(SchedulerProvider.scheduler())
                .subscribe( 
                    { dishes -> onDishesLoaded(dishes) },
                    { error -> onLoadError(error) }
                ))
        }
    }

    fun replaceCartWithDish(dish: DishModel?) {
        dish ?: return
        
        // Order matters: the reset empties both the field and the cache, then the supplier is
        // selected, so addDish starts from a fresh cart and adds the dish with quantity 1.
        resetCart()
        CheckoutCache.getInstance().selectSupplier(dish.eateryId)
        
        addDish(dish)
    }

    private fun onDishesLoaded(loSupplyDishes: List<OrderModel>?) {
        // A null or empty result hides the loading indicator instead of showing orders.
        if (loSupplyDishes != null && loSupplyDishes.isNotEmpty()) {
            view?.showOrders(loSupplyDishes)
        } else {
            view?.hideLoading()
        }
    }

    private fun onLoadError(error: Throwable) {
        view?.hideLoading()
        error.printStackTrace()
    }

    fun loadCartFromStorage() {
        // Falls back to an empty CartModel when the cache holds none.
        cart = CheckoutCache.getInstance().getCart() ?: CartModel()
    }
    
    fun loadDishes(query: String, loadingMode: LoadingMode) {
        subscribe(queryBuilder.fetchDishes(query), 
            { page -> onPageLoaded(loadingMode, page) },
            { error -> onPageError(loadingMode, error) }
        )
    }

    private fun onPageLoaded(loadingMode: LoadingMode, page: Pair<Pagination, List<DishModel>>?) {
        page ?: return
        
        // Set only on success, so after a failed page the previous cursor is kept.
        pagination = page.first
        
        when (loadingMode) {
            LoadingMode.LOAD -> {
                // LOAD replaces the list, while LOAD_MORE appends to it and sends the view only
                // the new page.
                dishes.clear()
                dishes.addAll(page.second)
                
                view?.showSearchResults(dishes)
                
                if (dishes.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.clearDishes()
                }
                
                view?.hideProgress()
            }
            LoadingMode.LOAD_MORE -> {
                dishes.addAll(page.second)
                view?.showDishes(page.second)
                finishLoadMore()
            }
            else -> { }
        }
    }

    private fun onPageError(loadingMode: LoadingMode, error: Throwable) {
        when (loadingMode) {
            LoadingMode.LOAD -> {
                view?.showEmpty()
                view?.hideProgress()
            }
            LoadingMode.LOAD_MORE -> finishLoadMore()
            else -> { }
        }
        error.printStackTrace()
    }
    
    fun currentQuery() : String {
        // loadDishes takes either this built query or a next-page URL as its query string.
        return queryBuilder.buildQuery(searchKeyword)
    }

    fun updatePromotionQuantity(dish: DishModel, promotionCampaigns: PromotionCampaigns) {
        dishes.forEachIndexed { index, dishModel -> 
            if (dishModel.id == dish.id) {
                view?.updateDishAt(dishModel, index, promotionCampaigns.requireDishQuantity)
            }
        }
    }

    fun applyPromotion(dish: DishModel, promotionCampaigns: PromotionCampaigns): DishModel {
        val stockCount = dish.wallet.stockCount
        val requireDishQuantity = promotionCampaigns.requireDishQuantity
        val campaigns = dish.promotionCampaigns
        // Sorting changes the order of the dish's own campaign list.
        if (campaigns.size > 1) {
            campaigns.sortWith(RequireQuantityComparator<PromotionCampaigns>())
        }
        if (stockCount < requireDishQuantity) {
            view?.showMaxStockDialog(dish)
            // Each pass overwrites the quantity, so the last campaign decides, capped at stock.
            // With campaigns [3, 10] and stock 5, the quantity becomes 3, then 5.
            campaigns.forEach { 
                dish.quantity = if (it.requireDishQuantity <= stockCount) it.requireDishQuantity else stockCount
            }
        } else {
            dish.quantity = requireDishQuantity
        }
        return dish
    }

    fun refreshCartState() {
        // All rows are first shown as 0. When the cart has dishes, syncQuantities then restores
        // each row's real quantity.
        refreshAllItems()
        
        cart?.dishes ?: return
        syncQuantities()
    }

    fun syncQuantities() {
        dishes.forEachIndexed { index, dish -> 
            val recommendedDishes = cart?.dishes.takeIf {  cart != null && it != null }?.filter {
                dish.id == it.id
            }

            if (recommendedDishes?.isNotEmpty() == true) {
                dish.quantity = recommendedDishes.first().quantity
                view?.setDishQuantity(dish, index, recommendedDishes.first().quantity)
            } else {
                dish.quantity = 0
                view?.setDishQuantity(dish, index, 0)
            }
        }
    }

    fun saveCart(dish: DishModel) {
        // Adopts the cached cart if the field is null, stamps it with the dish's eatery as
        // supplier and writes it back to the cache.
        cart = cart ?: CheckoutCache.getInstance().getCart()
        cart?.supplierId = dish.eateryId
        CheckoutCache.getInstance().cart = cart
        
        EventPublisher.publishDishUpdated()
        EventPublisher.publishRecommendChanged(dish.id)
        cart?.let {
            view?.showCart(it)
        }
    }

    fun refreshAllItems() {
        // Only the view rows are zeroed here; the quantities on the DishModel objects are left
        // unchanged.
        dishes.forEachIndexed { index, _ -> 
            view?.setDishQuantity(dishes[index], index, 0)
        }
    }

    fun resetCart() {
        cart = CartModel()
        // Clears the shared cache as well, so other screens also lose the cart.
        CheckoutCache.getInstance().reset()
        
        refreshAllItems()
    }

    fun reloadCart() {
        val newCart = CheckoutCache.getInstance().getCart() ?: CartModel()
        cart = newCart
        
        refreshCartState()
        view?.showCart(cart)
    }
}
