/*
 * A quantity control for a single dish that shows one of several layouts: a buy button, a first
 * selection, several items, maximum stock, out of stock, or upcoming. It reports every user action
 * to a QuantityChangeListener. Callers configure it with bindDish or setupCartState. Each of these
 * stores the dish, quantity and state and then redraws through applyState. The click handlers read
 * the stored currentState to pick a callback. The count field starts unfocusable. Tapping it opens
 * the keyboard, and leaving it or pressing Done clamps the typed count to stock and reports it
 * through updateQuantity.
 */
package lozi.loship_merchant.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import lozi.loship_merchant.R
import lozi.loship_merchant.models.losupply.DishModel
import unnamed.QuantityChangeListener
import unnamed.ResourceUtils2
import unnamed.SelectionState
import unnamed.setOnClick
import unnamed.setOnDelayClick
import unnamed.setOnIntervalClick

/**
 * Implements OnEditorActionListener so that the count field's Done key is handled by
 * onEditorAction below.
 */
class AddToCartFourStateView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), TextView.OnEditorActionListener {

    /**
     * tvSelectBuyItem and vSelectBuy are both looked up from R.id.vSelectBuy, so they refer to the
     * same view: one receives the click handler, the other gets its text, colour and background.
     */
    private lateinit var tvSelectBuyItem: View
    private lateinit var vIncCount: View
    /**
     * vDecCount and vDescCount both come from R.id.vDescCount, so they are the same view.
     */
    private lateinit var vDecCount: View
    private lateinit var edCountItemValue: EditText

    private lateinit var vSelectBuy: TextViewEx
    private lateinit var vSelectCount: View
    private lateinit var vDescCount: View
    private lateinit var imvRemoveItem: View
    private lateinit var tvDescCount: View
    private lateinit var vIncCountBg: View
    private lateinit var vIncCountIcon: View

    /**
     * Every call goes through a safe call, so no callback fires until setListener, bindDish or
     * setupCartState has supplied a listener.
     */
    private var quantityListener: QuantityChangeListener? = null

    /**
     * Only read when SELECT_MUCH or SELECT_MAX_STOCK fills the count field; typing in the field
     * does not change it.
     */
    private var quantity: Int = 0
    private var dishId: Int = 0
    private var dish: DishModel? = null
    /**
     * Chooses which callback the buy and increase views fire; only bindDish and setupCartState
     * change it.
     */
    private var currentState = SelectionState.NOT_SELECT
    /**
     * Used by the NOT_SELECT and SELECT_FIRST layouts; only bindDish replaces this red default.
     */
    private var selectBuyBackgroundRes = R.drawable.bg_red_radius_10
    private val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    init { bindViews(context) }

    private fun bindViews(context: Context) {
        // Inflated without a parent and attached by addView at the end of this method, so the
        // layout root's own layout_ attributes are not applied.
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_add_to_cart_four_state, null)
        tvSelectBuyItem = rootView.findViewById(R.id.vSelectBuy)
        vIncCount = rootView.findViewById(R.id.vIncCount)
        vDecCount = rootView.findViewById(R.id.vDescCount)
        edCountItemValue = rootView.findViewById(R.id.edCountItemValue)
        vSelectBuy = rootView.findViewById(R.id.vSelectBuy)
        vSelectCount = rootView.findViewById(R.id.vSelectCount)
        vDescCount = rootView.findViewById(R.id.vDescCount)
        imvRemoveItem = rootView.findViewById(R.id.imvRemoveItem)
        tvDescCount = rootView.findViewById(R.id.tvDescCount)
        vIncCountBg = rootView.findViewById(R.id.vIncCountBg)
        vIncCountIcon = rootView.findViewById(R.id.vIncCountIcon)

        // UPCOMING, OUT_STOCK and SELECT_MAX_STOCK each have their own callback; the last two fire
        // only when a dish is bound. Every other state, including NOT_SELECT, asks the listener to
        // select the dish.
        tvSelectBuyItem.setOnDelayClick {
            when (currentState) {
                SelectionState.UPCOMING -> quantityListener?.onUpcomingClick()
                SelectionState.OUT_STOCK -> dish?.let { quantityListener?.onOutOfStockClick(it) }
                SelectionState.SELECT_MAX_STOCK -> dish?.let { quantityListener?.onMaxStockClick(it) }
                else -> quantityListener?.onSelectBuyClick(dishId)
            }
        }

        // Routes by state like the buy view, except that the fallback asks the listener to
        // increase the count.
        vIncCount.setOnIntervalClick(200) {
            when (currentState) {
                SelectionState.UPCOMING -> quantityListener?.onUpcomingClick()
                SelectionState.OUT_STOCK -> dish?.let { quantityListener?.onOutOfStockClick(it) }
                SelectionState.SELECT_MAX_STOCK -> dish?.let { quantityListener?.onMaxStockClick(it) }
                else -> quantityListener?.onIncreaseClick(dishId)
            }
        }

        // Fires in every state; the listener decides whether a decrease is allowed.
        vDecCount.setOnClick { quantityListener?.onDecreaseClick(dishId) }

        // Quan trọng: ngăn bàn phím nhảy ngay khi vào màn hình
        edCountItemValue.isFocusable = false

        // While the field is unfocusable a tap cannot focus it, so the click handler is the way
        // in: showKeyboard makes the field focusable and then requests focus.
        edCountItemValue.setOnClickListener {
            showKeyboard(edCountItemValue)
        }

        // On focus loss, empty text is reported as "0". Otherwise the count is clamped first.
        // Example: stock 5 and typed "8" makes the field "5", calls onStockExceeded, then
        // updateQuantity(dishId, "5").
        edCountItemValue.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val value = edCountItemValue.text
                if (value.isEmpty()) {
                    quantityListener?.updateQuantity(dishId, "0")
                } else {
                    clampCountToStock()
                    quantityListener?.updateQuantity(dishId, edCountItemValue.text.toString().trim())
                }
            } else {
                showKeyboard(edCountItemValue)
            }
        }

        // bắt phím Done
        edCountItemValue.setOnEditorActionListener(this)
        addView(rootView)
    }

    /**
     * requestFocus triggers the focus listener above, whose hasFocus branch calls this method
     * again; by then the field already holds focus.
     */
    fun showKeyboard(editText: EditText?) {
        editText?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    private fun hideKeyboard(editText: EditText) {
        // Clearing focus runs the focus-change listener with hasFocus false, so the value is
        // reported there.
        editText.clearFocus()
        // Uses this widget's window token, which is the same window as the field's.
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    fun setListener(listener: QuantityChangeListener) {
        this.quantityListener = listener
    }

    /**
     * Only ever lowers the count, and only when the dish has a stockCount. With stock 3 and text
     * "10" the field becomes "3"; text equal to or below the stock is left untouched. The text is
     * parsed with toInt, so callers check for empty text first.
     */
    fun clampCountToStock() {
        val stockCount = dish?.wallet?.stockCount
        if (stockCount != null && stockCount < edCountItemValue.text.toString().toInt()) {
            edCountItemValue.text = Editable.Factory.getInstance().newEditable("$stockCount")
            quantityListener?.onStockExceeded()
        }
    }

    /**
     * The buy button takes the caller-supplied background and hides the counter, remove icon and
     * decrease label.
     */
    private fun showNotSelectState() {
        vSelectBuy.text = ResourceUtils2.getString(R.string.general_action_choose_buy)
        vSelectBuy.setVisibility(View.VISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(selectBuyBackgroundRes))
        vSelectCount.setVisibility(View.INVISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Always writes "1", whatever quantity holds, and shows the remove icon instead of the
     * decrease label.
     */
    private fun showSelectFirstState() {
        edCountItemValue.text = Editable.Factory.getInstance().newEditable("1")
        vSelectBuy.setVisibility(View.INVISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(selectBuyBackgroundRes))
        vSelectCount.setVisibility(View.VISIBLE)
        imvRemoveItem.setVisibility(View.VISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
        vIncCountBg.setBackgroundResource(R.drawable.bg_gray_f0_radius_5)
        vIncCountIcon.setBackgroundResource(R.drawable.ic_increase)
    }

    /**
     * Writes the stored quantity and shows the decrease control in place of the remove icon.
     */
    private fun showSelectMuchState() {
        edCountItemValue.text = Editable.Factory.getInstance().newEditable("$quantity")
        vSelectBuy.setVisibility(View.INVISIBLE)
        vSelectCount.setVisibility(View.VISIBLE)
        vDescCount.setVisibility(View.VISIBLE)
        vIncCount.visibility = View.VISIBLE
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.VISIBLE)
        vIncCountBg.setBackgroundResource(R.drawable.bg_gray_f0_radius_5)
        vIncCountIcon.setBackgroundResource(R.drawable.ic_increase)
    }

    /**
     * Same label as NOT_SELECT, but on a fixed gray background so it no longer uses
     * selectBuyBackgroundRes.
     */
    private fun showOutOfStockState() {
        vSelectBuy.text = ResourceUtils2.getString(R.string.general_action_choose_buy)
        vSelectBuy.setVisibility(View.VISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_radius))
        vSelectCount.setVisibility(View.INVISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Keeps the counter, but switches the increase button to a gray background with a white icon.
     */
    private fun showMaxStockState() {
        edCountItemValue.text = Editable.Factory.getInstance().newEditable("$quantity")
        vSelectBuy.setVisibility(View.INVISIBLE)
        vSelectCount.setVisibility(View.VISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.VISIBLE)
        vIncCountBg.setBackgroundResource(R.drawable.bg_gray_eb_radius_5)
        vIncCountIcon.setBackgroundResource(R.drawable.ic_increase_white)
    }

    /**
     * The only layout that changes the button label to the upcoming text.
     */
    private fun showUpcomingState() {
        vSelectBuy.text = ResourceUtils2.getString(R.string.upcoming_lo_supply_button)
        vSelectBuy.setVisibility(View.VISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_radius))
        vSelectCount.setVisibility(View.INVISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Any state not listed leaves the views exactly as the previous state left them.
     */
    private fun applyState(state: SelectionState) {
        when (state) {
            SelectionState.NOT_SELECT -> showNotSelectState()
            SelectionState.SELECT_FIRST -> showSelectFirstState()
            SelectionState.SELECT_MUCH -> showSelectMuchState()
            SelectionState.OUT_STOCK -> showOutOfStockState()
            SelectionState.SELECT_MAX_STOCK -> showMaxStockState()
            SelectionState.UPCOMING -> showUpcomingState()
            else -> {}
        }
    }

    /**
     * Fields are stored before applyState because the show methods read quantity and
     * selectBuyBackgroundRes. The returned view allows chained calls.
     */
    fun bindDish(
        dish: DishModel,
        quantity: Int,
        state: SelectionState,
        selectBuyBackgroundRes: Int,
        listener: QuantityChangeListener
    ): AddToCartFourStateView {
        this.dishId = dish.id
        this.dish = dish
        this.quantity = quantity
        this.currentState = state
        this.quantityListener = listener
        this.selectBuyBackgroundRes = selectBuyBackgroundRes
        applyState(state)
        // White text goes with the gray out-of-stock and upcoming backgrounds; other states use
        // the default text colour.
        if(dish.isOutOfStock || state == SelectionState.UPCOMING){
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.white))
        } else{
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        }
        return this
    }

    /**
     * Unlike bindDish, this keeps the earlier selectBuyBackgroundRes, which is the red default if
     * bindDish never ran. It also uses white text for NOT_SELECT.
     */
    fun setupCartState(
        dish: DishModel,
        quantity: Int,
        state: SelectionState,
        addToCartListener: QuantityChangeListener
    ): AddToCartFourStateView {
        // empty click handler on the whole view
        setOnClick { }
        this.dish = dish
        this.dishId = dish.id
        this.quantity = quantity
        this.currentState = state
        this.quantityListener = addToCartListener
        applyState(state)
        if(dish.isOutOfStock || (state == SelectionState.NOT_SELECT || state == SelectionState.UPCOMING)){
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.white))
        } else{
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        }
        return this
    }

    /**
     * Returning false leaves the action unconsumed, so the editor's default handling for it still
     * runs.
     */
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // When the field is focused, clearing focus reports the value. When it is not focused, the
        // branch below reports the value itself before hiding the keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE && edCountItemValue.hasFocus()) {
            // The focus-change listener reports the value when focus is cleared.
            hideKeyboard(edCountItemValue)
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            val value = edCountItemValue.text
            if (value.isEmpty()) {
                quantityListener?.updateQuantity(dishId, "0")
            } else {
                clampCountToStock()
                quantityListener?.updateQuantity(dishId, edCountItemValue.text.toString().trim())
            }
            hideKeyboard(edCountItemValue)
        }
        return false
    }
}
