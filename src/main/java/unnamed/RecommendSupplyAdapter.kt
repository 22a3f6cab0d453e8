/*
 * Renders one recommendation row: a horizontal RecyclerView inside RecommendViewHolder, with a
 * SpacingAdapter followed by one QuantityItem per dish. Button callbacks from the QuantityItems
 * come back through QuantityChangeListener. Each one finds the dish's position by id, updates
 * tempQuantities, replaces the QuantityItem at that position through currentHolder, and then
 * notifies listener. bindViewHolder also subscribes to EventBus, so quantity changes made
 * elsewhere on the screen update the same map and row. The subscription is cleared on recycle and
 * before each new subscription, so each adapter keeps at most one.
 */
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

open class RecommendSupplyAdapter(
    lstSupplyItems: List<DishModel>,
    private val listener: DishSelectionListener,
    mapTempQty: MutableMap<Int, Int>
) :
    AdapterItem<RecommendViewHolder?>(), QuantityChangeListener {
    /**
     * Its order matches the QuantityItem positions set in bindViewHolder, which indexOfDish
     * depends on.
     */
    private var supplyItems: List<DishModel> = lstSupplyItems
    /**
     * Keyed by dish id. The caller's map object is used directly, so the caller sees every change.
     */
    private var tempQuantities: MutableMap<Int, Int> = mapTempQty
    /**
     * Set by both createViewHolder and bindViewHolder. Row updates reach only this holder.
     */
    private var currentHolder: RecommendViewHolder? = null
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Only events with this key are handled. The value is read as Pair(dishId, quantity). For
     * example, Pair(42, 3) sets tempQuantities[42] = 3 and rebuilds dish 42's row.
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
                        val position = indexOfDish(id)
                        // The row is only replaced when a QuantityItem already exists at that
                        // position.
                        if (hasItems(
                                QuantityItem::class.java,
                                position
                            )
                        ) {
                            // createItem reads the quantity just stored, so the new row shows it.
                            setItem(
                                QuantityItem::class.java,
                                position,
                                createItem(supplyItems[position])
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs an existing entry for dishId, because the !! throws when it is missing. For example, 3
     * becomes 2, and listener.onDishRemoved is called once per click.
     */
    override fun onDecreaseClick(dishId: Int) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            tempQuantities[dishId] = tempQuantities[dishId]!!.minus(1)
            currentHolder?.itemAdapter?.setItem(
                QuantityItem::class.java,
                it,
                QuantityItem(supplyItems[it], tempQuantities[dishId] ?: 0, this, listener)
            )
            listener.onDishRemoved(supplyItems[it])
        }
    }

    override fun onOutOfStockClick(dish: DishModel) {
        listener.showOutOfStockDialog(dish)
    }

    override fun onMaxStockClick(dish: DishModel) {
        listener.showMaxStockDialog(dish)
    }

    /**
     * quantity must parse as an integer; otherwise toInt throws before anything changes. Unlike
     * the button handlers, this one also writes to the DishModel itself.
     */
    override fun updateQuantity(dishId: Int, quantity: String) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            tempQuantities[dishId] = quantity.toInt()
            supplyItems[it].quantity = quantity.toInt()
            currentHolder?.itemAdapter?.setItem(
                QuantityItem::class.java,
                it,
                QuantityItem(supplyItems[it], tempQuantities[dishId] ?: 0, this, listener)
            )
            listener.onDishAdded(supplyItems[it])
        }
    }

    /**
     * The checks run in order: public mode, then a cart from another eatery. Each one returns from
     * the whole method without changing the count. Otherwise a missing entry becomes 1 and, for
     * example, 2 becomes 3.
     */
    override fun onIncreaseClick(dishId: Int) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            if (isPublicMode()) {
                listener.onLoginRequired(dishId, 1)
                return
            }

            if (isOtherEatery(supplyItems[it].eateryId)) {
                listener.showDialogConfirmChangeCart(supplyItems[it])
                return
            }
            tempQuantities[dishId] = tempQuantities[dishId]?.plus(1) ?: 1
            currentHolder?.itemAdapter?.setItem(
                QuantityItem::class.java,
                it,
                QuantityItem(supplyItems[it], tempQuantities[dishId] ?: 1, this, listener)
            )
            listener.addDishToCart(supplyItems[it])
        }
    }

    override fun onUpcomingClick() {
        listener.showComingSoonDialog()
    }

    /**
     * Sets the count to 1 no matter what it was before, after the same two checks as
     * onIncreaseClick.
     */
    override fun onSelectBuyClick(dishId: Int) {
        indexOfDish(dishId).takeIf { it != -1 }?.let {
            if (isPublicMode()) {
                listener.onLoginRequired(dishId, 1)
                return
            }

            if (isOtherEatery(supplyItems[it].eateryId)) {
                listener.showDialogConfirmChangeCart(supplyItems[it])
                return
            }
            tempQuantities[dishId] = 1
            currentHolder?.itemAdapter?.setItem(
                QuantityItem::class.java,
                it,
                QuantityItem(supplyItems[it], tempQuantities[dishId] ?: 1, this, listener)
            )
            listener.addDishToCart(supplyItems[it])
        }
    }

    override fun onStockExceeded() {
        listener.showMaxStockWithQuantityDialog()
    }

    /**
     * The inner adapter knows only the SpacingAdapter and QuantityItem types. Change animations
     * are turned off so that replacing a row with setItem does not animate it. The divider
     * drawable is applied only when a context exists and the resource resolves.
     */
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
        itemAdapter.register(QuantityItem::class.java)
        supplyViewHolder.itemAdapter = itemAdapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        supplyViewHolder.recyclerView.layoutManager = layoutManager
        supplyViewHolder.recyclerView.adapter =
            supplyViewHolder.itemAdapter!!.getAdapter()
        supplyViewHolder.recyclerView.isVerticalScrollBarEnabled = false
        (supplyViewHolder.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        val dividerDrawable: Drawable? =
            context?.let { ContextCompat.getDrawable(it, R.drawable.recycler_view_divider) }
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        dividerDrawable?.let { drawable -> dividerItemDecoration.setDrawable(drawable) }
        supplyViewHolder.recyclerView.addItemDecoration(dividerItemDecoration)
        currentHolder = supplyViewHolder
        return supplyViewHolder
    }

    /**
     * Clearing the disposables stops EventBus updates for the recycled row until the next bind
     * subscribes again.
     */
    override fun recycleViewHolder(holder: RecyclerView.ViewHolder) {
        with(disposables) {
            clear()
        }
    }

    /**
     * Every bind rebuilds the spacing item and all QuantityItems from supplyItems and
     * tempQuantities, then subscribes again.
     */
    override fun bindViewHolder(holder: RecommendViewHolder?) {
        currentHolder = holder
        holder?.itemAdapter?.setItem(
            SpacingAdapter::class.java, SpacingAdapter(
                CurrencyFormatter.dpToPx(5),
                ResourceUtils2.getColor(R.color.white),
                true
            )
        )
        holder?.itemAdapter?.setItems(
            QuantityItem::class.java,
            supplyItems.mapIndexed { _, item ->
                createItem(item)
            }
        )
        subscribeEvents()
    }

    /**
     * A supplier id of 0 is treated as no cart. For example, a cart supplier of 12 and a dish
     * eateryId of 7 gives true, while a cart supplier of 0 gives false.
     */
    private fun isOtherEatery(id: Int): Boolean {
        val bookingEateryId = CheckoutCache.getInstance().supplierId2
        return bookingEateryId != 0 && bookingEateryId != id
    }

    /**
     * A linear scan that returns the first matching position, or -1 when no dish has that id.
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
        return LoshipPreferences.requireInstance().typeApi == TypeApi.PUBLIC
    }

    private fun subscribeEvents() {
        // Clearing first means that binding again replaces the subscription instead of adding a
        // second one.
        disposables.clear()
        disposables.add(
            EventBus.toObservable().subscribe {
                onDishValueUpdated(it)
            }
        )
    }

    /**
     * Dishes with no entry in tempQuantities are shown with a quantity of 0.
     */
    private fun createItem(model: DishModel): QuantityItem {
        return QuantityItem(model, tempQuantities[model.id] ?: 0, this, listener)
    }
}
