/*
 * Shows a horizontal strip of bulk-buy dishes with quantity controls, and keeps each dish's shown
 * count in mapTempQty, keyed by dish id. createViewHolder sets up the horizontal list once.
 * bindViewHolder stores the holder, fills one QuantityItem per dish in listDishMode order and
 * subscribes to the event bus. Each QuantityItem reports taps back here through
 * QuantityChangeListener. The handlers turn the dish id into a list position, change the count,
 * redraw that one item and tell listener. Events posted elsewhere update the same map and items,
 * and recycleViewHolder drops the subscription.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import lozi.loship_merchant.R
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.redirect.TypeApi
import io.reactivex.disposables.CompositeDisposable

class BuyManyAdapter(
    private val context: Context,
    private val listDishMode: List<DishModel>,
    private var mapTempQty: MutableMap<Int, Int>,
    private val listener: DishSelectionListener,
    private val iBuyManyListener: BuyManyListener
) : AdapterItem<BuyManyHolder>(), QuantityChangeListener {

    /**
     * Set on each bind and null until the first one; before that the handlers still change the map
     * and call listener, but skip the redraw.
     */
    private var holder: BuyManyHolder? = null
    /**
     * Holds the event-bus subscription; it is cleared on recycle and before each new subscribe.
     */
    private val presenter by lazy { CompositeDisposable() }

    override fun onIncreaseClick(idx: Int) {
        // idx is a dish id, not a position. indexOfDish turns it into the position shared by
        // listDishMode and the QuantityItem rows, which bindViewHolder builds in the same order.
        // An unknown id does nothing.
        val dishIndex = indexOfDish(idx)
        if (dishIndex == -1) return
        // Users in public API mode are sent to login with a quantity of 1, and nothing is counted.
        if (isPublicMode()) {
            listener.onLoginRequired(idx, 1)
        } else {
            // A dish from a supplier other than the one already set in the cart asks to change the
            // cart instead of adding.
            if (isOtherEatery(listDishMode[dishIndex].eateryId)) {
                listener.showDialogConfirmChangeCart(listDishMode[dishIndex])
            } else {
                // A missing count starts at 0, so the first tap stores 1; a stored 2 becomes 3.
                mapTempQty[idx] = (mapTempQty[idx] ?: 0) + 1
                // Replaces only this dish's row so it shows the new count.
                holder?.getItemAdapter()?.updateItem(
                    QuantityItem::class.java,
                    dishIndex,
                    QuantityItem(listDishMode[dishIndex], mapTempQty[idx] ?: 1, this, listener)
                )
                listener.addDishToCart(listDishMode[dishIndex])
            }
        }
    }

    override fun onSelectBuyClick(idx: Int) {
        val dishIndex = indexOfDish(idx)
        if (dishIndex == -1) return
        if (isPublicMode()) {
            listener.onLoginRequired(idx, 1)
        } else {
            if (isOtherEatery(listDishMode[dishIndex].eateryId)) {
                listener.showDialogConfirmChangeCart(listDishMode[dishIndex])
            } else {
                // The first buy tap sets the count to exactly 1, whatever was stored before.
                mapTempQty[idx] = 1
                holder?.getItemAdapter()?.updateItem(
                    QuantityItem::class.java,
                    dishIndex,
                    QuantityItem(listDishMode[dishIndex], mapTempQty[idx] ?: 1, this, listener)
                )
                listener.addDishToCart(listDishMode[dishIndex])
            }
        }
    }

    override fun onDecreaseClick(idx: Int) {
        val dishIndex = indexOfDish(idx)
        if (dishIndex == -1) return
        // Needs a stored count for idx, because a dish never counted throws here; a count of 1
        // becomes 0. Unlike the increase paths, there is no login or supplier check.
        mapTempQty[idx] = mapTempQty[idx]!! - 1
        holder?.getItemAdapter()?.updateItem(
            QuantityItem::class.java,
            dishIndex,
            QuantityItem(listDishMode[dishIndex], mapTempQty[idx] ?: 0, this, listener)
        )
        listener.onDishRemoved(listDishMode[dishIndex])
    }

    override fun onOutOfStockClick(dish: DishModel) {
        listener.showOutOfStockDialog(dish)
    }

    override fun onMaxStockClick(dish: DishModel) {
        listener.showMaxStockDialog(dish)
    }

    override fun onUpcomingClick() {
        listener.showComingSoonDialog()
    }

    override fun onStockExceeded() {
        listener.showMaxStockWithQuantityDialog()
    }

    override fun updateQuantity(idx: Int, quantity: String) {
        val dishIndex = indexOfDish(idx)
        if (dishIndex == -1) return
        // quantity must be a decimal integer string, or toInt throws. The value goes into both the
        // map and the dish model before the row is redrawn.
        mapTempQty[idx] = quantity.toInt()
        listDishMode[dishIndex].quantity = quantity.toInt()
        holder?.getItemAdapter()?.updateItem(
            QuantityItem::class.java,
            dishIndex,
            QuantityItem(listDishMode[dishIndex], mapTempQty[idx]!!, this, listener)
        )
        listener.onDishAdded(listDishMode[dishIndex])
    }

    override fun createViewHolder(context: Context?): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        val viewHolder = BuyManyHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_many_losupply_horizontal_list_layout, null))
        // This first item adapter registers spacing and header items; bindViewHolder later
        // replaces it with one for QuantityItem.
        viewHolder.setItemAdapter(ItemAdapter<Any>().apply {
            register(SpacingAdapter::class.java)
            register(HeaderItem::class.java)
        })

        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewHolder.recyclerView.adapter = viewHolder.getItemAdapter()!!.getAdapter()
        viewHolder.recyclerView.isVerticalScrollBarEnabled = false
        (viewHolder.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With a null context no drawable is loaded, and the divider keeps its default look.
        val drawable: Drawable? = context?.let {
            ContextCompat.getDrawable(it, R.drawable.recycler_view_divider)
        }
        val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        drawable?.let { divider.setDrawable(it) }
        viewHolder.recyclerView.addItemDecoration(divider)
        return viewHolder
    }

    override fun recycleViewHolder(holder: RecyclerView.ViewHolder) {
        // Disposes the event subscription so a recycled holder stops getting quantity updates.
        presenter.clear()
    }

    override fun bindViewHolder(viewHolder: BuyManyHolder?) {
        // Keeps the latest holder so that click handlers and events redraw the rows on screen now.
        this.holder = viewHolder
        viewHolder?.getTitleView()?.text =  context.getString(R.string.buy_many_category_title)
        viewHolder?.getActionView()?.visibility = View.VISIBLE
        viewHolder?.getActionView()?.setOnClickListener {
            iBuyManyListener.onViewAllClicked()
        }
        viewHolder?.run {
            setItemAdapter(ItemAdapter<Any>().apply {
                register(QuantityItem::class.java)
            })
            recyclerView.adapter = this.getItemAdapter()?.getAdapter()
            // A dish without a stored count shows 0.
            this.getItemAdapter()?.setItems(QuantityItem::class.java, listDishMode.map {
                QuantityItem(it, mapTempQty[it.id] ?: 0, this@BuyManyAdapter, listener)
            }.toMutableList())
        }
        // Runs on every bind; subscribeToEvents clears first, so only one subscription stays live.
        subscribeToEvents()
    }

    private fun isOtherEatery(id: Int): Boolean {
        val supplierId = CheckoutCache.getInstance().supplierId2
        // A supplierId2 of 0 means no supplier is set, so any dish is allowed. For example,
        // supplierId2 5 with a dish eatery of 7 gives true, and 5 with 5 gives false.
        return supplierId != 0 && supplierId != id
    }

    private fun isPublicMode() : Boolean {
        return LoshipPreferences.requireInstance().typeApi == TypeApi.PUBLIC
    }

    private fun indexOfDish(id: Int): Int {
        // Linear scan by id that returns the first match, or -1 when the id is absent.
        for ((index, value) in listDishMode.withIndex()) {
            if (value.id == id) {
                return index
            }
        }
        return -1
    }

    // Keeps the shown quantities in sync with quantity updates posted from other places
    private fun subscribeToEvents() {
        // Clearing first keeps repeated binds from stacking subscriptions.
        presenter.clear()
        presenter.add(
            EventBus.events().subscribe {
                // Only these three keys are handled, and their value is read as a pair of dish id
                // and new quantity.
                if (it.key == "DISH_UPDATED_VALUE_BUY_MANY_ITEM" || it.key == "DISH_UPDATED_VALUE_SAME_SCREEN" || it.key == "BACK_TO_LOSUPPLY_FRAGMENT") {
                    val event  = (it as ValueEvent<Pair<Int, Int>>)
                    val dishId = event.value.first
                    val qty = event.value.second
                    listDishMode.forEach { dish ->
                        if (dish.id == dishId) {
                            dishId?.let { id ->
                                mapTempQty[id] = qty
                            }
                            holder?.getItemAdapter()?.run {
                                val index = indexOfDish(
                                    dishId
                                )
                                // The redraw is skipped when the item adapter holds no
                                // QuantityItem at that position.
                                if (hasItems(QuantityItem::class.java, index)) {
                                    listDishMode[index].quantity = qty
                                    updateItem(QuantityItem::class.java, index, createItem(listDishMode[index]))
                                }
                            }
                        }
                    }
                }
            }

        )
    }

    private fun createItem(dish: DishModel): QuantityItem {
        // Builds a row from the stored count, or 0 when there is none.
        return QuantityItem(dish, mapTempQty[dish.id] ?: 0, this, listener)
    }
}
