/*
 * Binds one dish row's views from a DishModel and keeps them current from two sources: a shared
 * LiveData of dish changes and an event-bus stream. bind fills the name, price, thumbnail and
 * badges, and shows either the base price or the best promotion's value for the current quantity.
 * Quantity-control actions publish the dish to the emitter LiveData and then hand off to the
 * listener, which handles login, cart change or adding the dish. Both update paths repaint the
 * price and discount icon only for a matching dish id. Each bind drops the previous observer and
 * bus subscription, so a rebound card holds one of each.
 */
package unnamed

import android.util.Pair
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import lozi.loship_merchant.R
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.redirect.TypeApi

/**
 * The observed LiveData drives onDishUpdated, and the emitter receives this card's dish on every
 * select, increase, decrease or quantity update.
 */
class DishCard(
    private val viewHolder: DishViewHolder3,
    private val lifecycleOwner: LifecycleOwner,
    private val _liveDishProductItemObsever: LiveData<DishModel>,
    private val liveDishProductItemEmitter: MutableLiveData<DishModel>
) {

    private lateinit var listener: DishSelectionListener
    /**
     * Assigned in bind before observeDishUpdates subscribes, so onDishValueEvent can read it.
     */
    private lateinit var dishModel: DishModel
    /**
     * Cleared on each bind, which disposes the previous bus subscription while keeping the
     * container usable.
     */
    private val disposables by lazy { CompositeDisposable() }
    private var dishObserver: Observer<DishModel>? = null

    fun bind(dish: DishModel, listener: DishSelectionListener) {
        this.dishModel = dish
        this.listener = listener
        observeDishUpdates()
        viewHolder.itemView.setOnClick {
            listener.openLoSupplyRecommend(dish)
        }

        viewHolder.nameView?.text = dish.name
        viewHolder.priceView?.text = dish.price.let { NumberFormatUtils.formatCurrency(it) }

        ImageLoader.loadImageWithErrorLog(dish.image, viewHolder.thumbView, R.drawable.img_dish_placeholder)
        // INVISIBLE rather than GONE keeps the check mark's space in the layout.
        if (dish.isShownSupplyItemsForUser) {
            viewHolder.checkView?.visibility = View.VISIBLE
        } else {
            viewHolder.checkView?.visibility = View.INVISIBLE
        }
        viewHolder.addView?.setVisible(dish.isNew)
        viewHolder.addView?.setImageResource(R.drawable.ic_status_news_white)
        // The discount icon appears only when campaigns exist, and is hidden when the "new" badge
        // is shown.
        if (!dish.promotionCampaigns.isNullOrEmpty()) {
            viewHolder.removeView?.setVisible(!dish.isNew)
            // With no promotion for the current quantity, the row keeps the base price and the
            // plain icon; otherwise it shows the promotion's value and the selected icon.
            val promotion = dish.getTheBestPromotion(dish.quantity)
            if (promotion == null) {
                viewHolder.removeView?.setImageResource(R.drawable.ic_discount_normal)
                viewHolder.priceView?.text = dish.price.let { NumberFormatUtils.formatCurrency(it) }
            } else {
                viewHolder.removeView?.setImageResource(R.drawable.ic_discount_select)
                viewHolder.priceView?.text = promotion.value.let { NumberFormatUtils.formatCurrency(it) }
            }
        }
        // Each bind replaces this card's previous observer with one tied to lifecycleOwner.
        dishObserver?.let { _liveDishProductItemObsever.removeObserver(it) }
        // The lambda captures the dish passed to this bind, not the field.
        val observer = Observer<DishModel> { dishModel ->
            onDishUpdated(dish, viewHolder, dishModel)
        }
        dishObserver = observer
        _liveDishProductItemObsever.observe(lifecycleOwner, observer)
        viewHolder.selectDishView?.bind(dish, object : QuantityChangeListener {
            override fun onSelectBuyClick(quantity: Int) {
                // The dish is published before any listener call.
                liveDishProductItemEmitter.value = dish
                // Public mode is checked before the supplier check, and both refusals reset the
                // control to not-selected, so nothing is added.
                if (isPublicMode()) {
                    listener.onLoginRequired(quantity, 1)
                    viewHolder.selectDishView?.showNotSelectedState()
                } else if (isEateryDifferent(dish.eateryId)) {
                    listener.showDialogConfirmChangeCart(dish)
                    viewHolder.selectDishView?.showNotSelectedState()
                } else {
                    listener.addDishToCart(dish)
                }
            }

            override fun onIncreaseClick(quantity: Int) {
                liveDishProductItemEmitter.value = dish
                if (isPublicMode()) {
                    listener.onLoginRequired(quantity, 1)
                    viewHolder.selectDishView?.showNotSelectedState()
                } else if (isEateryDifferent(dish.eateryId)) {
                    listener.showDialogConfirmChangeCart(dish)
                    viewHolder.selectDishView?.showNotSelectedState()
                } else {
                    listener.addDishToCart(dish)
                }
            }

            override fun onDecreaseClick(quantity: Int) {
                liveDishProductItemEmitter.value = dish
                listener.onDishRemoved(dish)
            }

            override fun onUpcomingClick() {
                listener.showComingSoonDialog()
            }

            override fun onOutOfStockClick(dish: DishModel) {
                listener.showOutOfStockDialog(dish)
            }

            override fun onMaxStockClick(dish: DishModel) {
                listener.showMaxStockDialog(dish)
            }

            // The quantity is stored on the dish before onDishAdded runs. A string that is not an
            // integer makes toInt throw NumberFormatException.
            override fun updateQuantity(position: Int, quantity: String) {
                liveDishProductItemEmitter.value = dish
                dish.quantity = quantity.toInt()
                listener.onDishAdded(dish)
            }

            override fun onStockExceeded() {
                listener.showMaxStockWithQuantityDialog()
            }
        })
    }

    // True when the checkout already holds items of another supplier.
    private fun isEateryDifferent(eateryId: Int?): Boolean {
        val checkoutSupplierId = CheckoutCache.getInstance().supplierId2
        // A supplier id of 0 means the checkout is empty, so the result is false. With checkout
        // supplier 5, an eateryId of 5 gives false, while 7 or null gives true.
        return checkoutSupplierId != 0 && (eateryId == null || checkoutSupplierId != eateryId)
    }

    private fun isPublicMode() = LoshipPreferences.requireInstance().typeApi == TypeApi.PUBLIC

    private fun onDishUpdated(dish: DishModel, viewHolder: DishViewHolder3, it: DishModel?) {
        // A null update throws here. The promotion uses the incoming quantity, but the price shown
        // still comes from this card's dish.
        if (it!!.id == dish.id) {
            val promotion = dish.getTheBestPromotion(it.quantity)
            if (!dish.promotionCampaigns.isNullOrEmpty()) {
                viewHolder.removeView?.setVisible(!dish.isNew)
                if (promotion == null) {
                    viewHolder.removeView?.setImageResource(R.drawable.ic_discount_normal)
                    viewHolder.priceView?.text = dish.price.let { NumberFormatUtils.formatCurrency(it) }
                } else {
                    viewHolder.removeView?.setImageResource(R.drawable.ic_discount_select)
                    viewHolder.priceView?.text = promotion.value.let { NumberFormatUtils.formatCurrency(it) }
                }
            }
            // The incoming quantity is copied onto this card's dish, so later binds and promotion
            // lookups see it.
            dish.quantity = it.quantity
            viewHolder.selectDishView?.setDish(it)
        } else {
            // An update for another dish still redraws this control, using this card's own dish.
            viewHolder.selectDishView?.setDish(dish)
        }
    }

    private fun onDishValueEvent(event: Event) {
        if (event.key == "DISH_UPDATED_VALUE_SAME_SCREEN") {
            // This is an unchecked cast: the payload is assumed to be a Pair whose first value is
            // the dish id.
            val itemId = (event as ValueEvent<Pair<Int, Int>>).value.first
            val id: Int = this.dishModel.id
            if (itemId != null && itemId == id) {
                // Only the price and icon are repainted here, using the quantity already stored on
                // dishModel, which onDishUpdated or updateQuantity may have changed.
                val promotion = dishModel.getTheBestPromotion(dishModel.quantity)
                if (!dishModel.promotionCampaigns.isNullOrEmpty()) {
                    viewHolder.removeView?.setVisible(!dishModel.isNew)
                    if (promotion == null) {
                        viewHolder.removeView?.setImageResource(R.drawable.ic_discount_normal)
                        viewHolder.priceView?.text = dishModel.price.let { NumberFormatUtils.formatCurrency(it) }
                    } else {
                        viewHolder.removeView?.setImageResource(R.drawable.ic_discount_select)
                        viewHolder.priceView?.text = promotion.value.let { NumberFormatUtils.formatCurrency(it) }
                    }
                }
            }
        }
    }

    private fun observeDishUpdates() {
        disposables.clear()
        val eventDisposable = EventBus.instance.subscribe { event ->
            onDishValueEvent(event)
        }
        disposables.add(eventDisposable)
    }

}
