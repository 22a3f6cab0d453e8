package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import lozi.loship_merchant.R
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.redirect.TypeApi
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat

/**
 * Shows the recommended dishes as a horizontal list inside one row. Counts are kept per dish id in
 * tempQuantities. That is the caller's own map, not a copy, so edits here are visible to whoever
 * passed it in.
 */
class RecommendSupplyAdapter(
    lstSupplyItems: List<DishModel>,
    private val listener: DishSelectionListener,
    mapTempQty: MutableMap<Int, Int>
) :
    AdapterItem<RecommendViewHolder?>(), QuantityChangeListener {
    private var supplyItems: List<DishModel> = lstSupplyItems
    private var tempQuantities: MutableMap<Int, Int> = mapTempQty
    /**
     * Set by createViewHolder and bindViewHolder. Every redraw goes through it, so while it is
     * null the counts still change but nothing is redrawn.
     */
    private var currentHolder: RecommendViewHolder? = null
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Only "DISH_UPDATED_VALUE_SAME_SCREEN" events are used. Their value is a Pair of dish id and
     * new quantity, and the cast is unchecked.
     */
    private fun onDishValueUpdated(event: Event) {
        if (event.key == "DISH_UPDATED_VALUE_SAME_SCREEN") {
            event as ValueEvent<Pair<Int, Int>>
            val id: Int? = event.value.first
            val quantity = event.value.second
            supplyItems.forEach {
                if (it.id == id) {
                    tempQuantities[id!!] = quantity
                    currentHolder?.itemAdapter?.run {
                        // The index in supplyItems is used as the DishItem position in
                        // itemAdapter, so both lists must keep the same order. isItemOf keeps the
                        // replacement from landing on a row of another type.
                        val position = indexOfDish(id)
                        if (isItemOf(
                                DishItem::class.java,
                                position
                            )
                        ) {
                            setItem(
                                DishItem::class.java,
                                position,
                                createItem(supplyItems[position])
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDecreaseClick(dishId: Int) {
        // Ids that are not in supplyItems give -1 and are ignored.
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            // The decrement needs an existing entry for dishId. A missing entry makes the !!
            // throw.
            tempQuantities[dishId] = tempQuantities[dishId]!!.minus(1)
            currentHolder?.itemAdapter?.setItem(
                DishItem::class.java,
                it,
                DishItem(supplyItems[it], listener, tempQuantities[dishId] ?: 0, this)
            )
            listener.onDishDecreased(supplyItems[it])
        }
    }

    override fun onOutOfStockClick(dish: DishModel) {
        listener.onDishClicked(dish)
    }

    override fun onMaxStockClick(dish: DishModel) {
        listener.onDishInfoClicked(dish)
    }

    override fun updateQuantity(dishId: Int, quantity: String) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            tempQuantities[dishId] = quantity.toInt()
            supplyItems[it].quantity = quantity.toInt()
            tempQuantities[dishId] = tempQuantities[dishId]!!.minus(1)
            currentHolder?.itemAdapter?.setItem(
                DishItem::class.java,
                it,
                DishItem(supplyItems[it], listener, tempQuantities[dishId] ?: 0, this)
            )
            listener.onDishQuantityChanged(supplyItems[it])
        }
    }

    override fun onIncreaseClick(dishId: Int) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            // In public mode the tap is only forwarded with quantity 1. No local count changes and
            // the row is not redrawn.
            if (isPublicMode()) {
                listener.onPublicModeAdd(dishId, 1)
                return
            }

            // A dish from a different eatery than the one in checkout goes to the listener and is
            // not counted.
            if (isOtherEatery(supplyItems[it].eateryId)) {
                listener.onOtherEateryDish(supplyItems[it])
                return
            }
            // The first plus on a dish with no entry starts it at 1.
            tempQuantities[dishId] = tempQuantities[dishId]?.plus(1) ?: 1
            currentHolder?.itemAdapter?.setItem(
                DishItem::class.java,
                it,
                DishItem(supplyItems[it], listener, tempQuantities[dishId] ?: 1, this)
            )
            listener.onDishAdded(supplyItems[it])
        }
    }

    override fun onUpcomingClick() {
        listener.onListStart()
    }

    override fun onSelectBuyClick(dishId: Int) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            if (isPublicMode()) {
                listener.onPublicModeAdd(dishId, 1)
                return
            }

            if (isOtherEatery(supplyItems[it].eateryId)) {
                listener.onOtherEateryDish(supplyItems[it])
                return
            }
            // Always sets the count to exactly 1, whatever it was before.
            tempQuantities[dishId] = 1
            currentHolder?.itemAdapter?.setItem(
                DishItem::class.java,
                it,
                DishItem(supplyItems[it], listener, tempQuantities[dishId] ?: 1, this)
            )
            listener.onDishAdded(supplyItems[it])
        }
    }

    override fun onStockExceeded() {
        listener.onListStop()
    }

    override fun createViewHolder(context: Context?): RecyclerView.ViewHolder {
        val inflater =
            LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.item_recommend_losupply_horizontal_list_layout,
            null
        )
        val supplyViewHolder = RecommendViewHolder(view)
        val itemAdapter: ItemAdapter<Any> = ItemAdapter()
        itemAdapter.register(SpacingAdapter::class.java)
        itemAdapter.register(DishItem::class.java)
        supplyViewHolder.itemAdapter = itemAdapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        supplyViewHolder.recyclerView.layoutManager = layoutManager
        supplyViewHolder.recyclerView.adapter =
            supplyViewHolder.itemAdapter!!.asRecyclerAdapter()
        supplyViewHolder.recyclerView.isVerticalScrollBarEnabled = false
        (supplyViewHolder.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        val dividerDrawable: Drawable? =
            context?.let { ContextCompat.getDrawable(it, R.drawable.recycler_view_divider) }
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        dividerDrawable?.let { drawable -> dividerItemDecoration.setDrawable(drawable) }
        supplyViewHolder.recyclerView.addItemDecoration(dividerItemDecoration)
        // The new holder becomes current right away, before it is bound.
        currentHolder = supplyViewHolder
        return supplyViewHolder
    }

    override fun recycleViewHolder(holder: RecyclerView.ViewHolder) {
        with(disposables) {
            d()
        }
    }

    override fun bindViewHolder(holder: RecommendViewHolder?) {
        currentHolder = holder
        holder?.itemAdapter?.addSingleItem(
            SpacingAdapter::class.java, SpacingAdapter(
                CurrencyFormatter.dpToPx(5),
                ResourceUtils2.getColor(R.color.white),
                true
            )
        )
        // Items are rebuilt from tempQuantities, so counts survive a rebind.
        holder?.itemAdapter?.setItems(
            DishItem::class.java,
            supplyItems.mapIndexed { _, item ->
                createItem(item)
            }
        )
        // Runs on every bind.
        subscribeEvents()
    }

    private fun isOtherEatery(id: Int): Boolean {
        val bookingEateryId = CheckoutCache.getInstance().supplierId2
        // A supplierId2 of 0 means no eatery is booked, so every dish is accepted.
        return bookingEateryId != 0 && bookingEateryId != id
    }

    /**
     * Linear scan that returns the first match, or -1.
     */
    private fun indexOfDish(dishId: Int): Int {
        supplyItems.forEachIndexed { index, item ->
            if (item.id == dishId) {
                return index
            }
        }
        return -1
    }

    private fun isPublicMode(): Boolean {
        return LoshipPreferences.getInstance().typeApi == TypeApi.PUBLIC
    }

    private fun subscribeEvents() {
        disposables.b(
            EventBus.toObservable().subscribe {
                onDishValueUpdated(it)
            }
        )
    }

    private fun createItem(model: DishModel): DishItem {
        // A dish with no entry is shown with quantity 0.
        return DishItem(model, listener, tempQuantities[model.id] ?: 0, this)
    }
}
