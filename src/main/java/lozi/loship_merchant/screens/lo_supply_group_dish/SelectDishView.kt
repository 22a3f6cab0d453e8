/*
 * A dish row's add-to-cart control that switches among six looks based on a DishModel's quantity,
 * stock wallet and upcoming flag. bind or setDish stores the dish, updateState derives a
 * SelectionState, and applyState runs one show method that toggles the buy button, the count group
 * and their backgrounds. The plus and minus buttons change the dish quantity directly, redraw, and
 * report through QuantityChangeListener. Typed counts are sent as strings through updateQuantity
 * when the keyboard's Done key is pressed or the field loses focus. bind must run before any
 * click, because every handler reads the lateinit dish and listener.
 */
package lozi.loship_merchant.screens.lo_supply_group_dish

import android.content.Context
import unnamed.setOnDelayClick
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
import lozi.loship_merchant.widget.TextViewEx
import unnamed.QuantityChangeListener
import unnamed.ResourceUtils2
import unnamed.SelectionState
import unnamed.ViewUtils

/**
 * Implements OnEditorActionListener so it can register itself as the Done-key handler of the count
 * field.
 */
class SelectDishView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), TextView.OnEditorActionListener {

    /**
     * Two-argument form used when the view is inflated from XML, passing a zero style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var vSelectBuy: TextViewEx
    private lateinit var vIncCount: View
    private lateinit var vDescCount: View
    private lateinit var imvRemoveItem: View
    private lateinit var tvDescCount: View
    private lateinit var edCountItemValue: EditText
    private lateinit var vSelectCount: View

    private lateinit var mListener: QuantityChangeListener
    private lateinit var mDish: DishModel
    /**
     * Only showFirstSelectState reads this, and no shown code reassigns it.
     */
    private var selectBackgroundRes: Int = R.drawable.bg_gray_eb_fill_radius_10

    /**
     * Looked up once at construction and shared by showKeyboard and hideKeyboard.
     */
    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Returns this so callers can chain; calling it again for another dish replaces the stored
     * dish, the listener and every click handler.
     */
    fun bind(dish: DishModel, addToCartListener: QuantityChangeListener): SelectDishView {
        this.mDish = dish
        this.mListener = addToCartListener

        updateState(dish)

        setupListeners()

        // isOutOfStock is a flag apart from the wallet count that updateState checks, so this
        // branch can force the out-of-stock look after updateState chose another state; otherwise
        // the default text color is restored over any white left by an earlier dish.
        if (dish.isOutOfStock()) {
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.white))
            showOutOfStockState()
        } else if (!dish.isUpcoming()) {
            vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        }
        return this
    }

    /**
     * The handlers read mDish and mListener when clicked, not when wired, so setDish later changes
     * which dish they act on.
     */
    private fun setupListeners() {
        vSelectBuy.setOnDelayClick { increaseQuantity() }

        vIncCount.setOnDelayClick { increaseQuantity() }

        // The dish is changed before updateState so the redraw sees the new count, and only then
        // is the listener told the id.
        vDescCount.setOnDelayClick {
            mDish.setQuantity(mDish.getQuantity() - 1)
            updateState(mDish)
            mListener.onDecreaseClick(mDish.getId())
        }

        // Not focusable until tapped: the first tap reaches the click listener, and showKeyboard
        // then turns focus on.
        edCountItemValue.isFocusable = false
        edCountItemValue.setOnClickListener { onCountClicked(it) }
        edCountItemValue.setOnFocusChangeListener { v, hasFocus ->
            onCountFocusChanged(v, hasFocus)
        }
        edCountItemValue.setOnEditorActionListener(this)
    }

    /**
     * Checks in order: no stock set up on a new dish, an empty wallet, the cap reached. Example:
     * wallet 5 and quantity 5 calls onMaxStockClick and leaves 5, while quantity 4 becomes 5 and
     * updateState then picks SELECT_MAX_STOCK.
     */
    private fun increaseQuantity() {
        val item = mDish
        // A new dish whose stock was never set up cannot be added yet
        if (item.isNew() && !item.isAddedStockOnce()) {
            // If stock is enabled, the new dish falls through to the wallet checks below instead.
            if (!item.isStockEnable()) {
                mListener.onUpcomingClick()
                return
            }
        }
        if (item.isStockEnable() && item.getWallet() != null) {
            // The wallet is read again here; if it comes back null the -1 default routes to the
            // out-of-stock branch.
            val stockCount = item.getWallet()?.getStockCount() ?: -1
            if (stockCount <= 0) {
                mListener.onOutOfStockClick(item)
                return
            }

            if (item.getQuantity() == (item.getWallet()?.getStockCount() ?: -1)) {
                mListener.onMaxStockClick(item)
                return
            }
        }
        item.setQuantity(item.getQuantity() + 1)
        updateState(item)
        mListener.onIncreaseClick(item.getId())
    }

    /**
     * Caps the typed count at the wallet's stock and does nothing when there is no wallet.
     * Example: stock 3 and typed 7 rewrites the field to 3 and calls onStockExceeded, while typed
     * 2 is left as is. Callers only reach it with non-empty text, which is parsed with toInt.
     */
    private fun clampQuantityToStock() {
        val wallet = mDish.getWallet() ?: return
        val maxStock = wallet.getStockCount()
        if (maxStock < edCountItemValue.text.toString().toInt()) {
            edCountItemValue.setText(Editable.Factory.getInstance().newEditable(maxStock.toString()))
            mListener.onStockExceeded()
        }
    }

    /**
     * Clearing focus fires onCountFocusChanged with hasFocus false, and that runs the same
     * clamp-and-report step.
     */
    private fun hideKeyboard(edQuantity: EditText) {
        edQuantity.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Inflated with no parent and then added, so the layout's root gets this FrameLayout's default
     * layout params.
     */
    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_add_to_cart_four_state, null)
        vSelectBuy = view.findViewById(R.id.vSelectBuy)
        vIncCount = view.findViewById(R.id.vIncCount)
        vDescCount = view.findViewById(R.id.vDescCount)
        imvRemoveItem = view.findViewById(R.id.imvRemoveItem)
        tvDescCount = view.findViewById(R.id.tvDescCount)
        edCountItemValue = view.findViewById(R.id.edCountItemValue)
        vSelectCount = view.findViewById(R.id.vSelectCount)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_fill_radius_10))
        addView(view)
    }

    /**
     * Shows the count group with the minus text, hides the buy button and remove icon, and gives
     * the plus control a white icon on a darker background.
     */
    private fun showMaxStockState() {
        edCountItemValue.setText(Editable.Factory.getInstance().newEditable(mDish.getQuantity().toString()))
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_cb_radius_10))
        vSelectBuy.setVisibility(View.INVISIBLE)
        vSelectCount.setVisibility(View.VISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.VISIBLE)
        // findViewById on this view searches the inflated children added in initViews.
        findViewById<FrameLayout>(R.id.flSelectCount).setBackgroundResource(R.drawable.bg_gray_eb_radius_5)
        findViewById<View>(R.id.vIncCount).setBackgroundResource(R.drawable.ic_increase_white)
    }

    /**
     * Returns false so the IME's default handling of the action still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (edCountItemValue.getText().isEmpty()) {
                mListener.updateQuantity(mDish.getId(), "0")
            } else {
                // The clamp runs before the text is read, so the listener gets the capped value.
                clampQuantityToStock()
                mListener.updateQuantity(mDish.getId(), edCountItemValue.getText().toString().trim())
            }
            hideKeyboard(edCountItemValue)
            // The redraw uses mDish's quantity, which this method never sets; the typed number
            // shows only if the listener updates the dish.
            updateState(mDish)
        }
        return false
    }

    /**
     * Public, unlike the other show methods; it uses gone, so the count group takes no space.
     */
    fun showNotSelectedState() {
        vSelectBuy.setText(ResourceUtils2.getString(R.string.general_action_choose_buy))
        vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        ViewUtils.visible(vSelectBuy)
        ViewUtils.gone(vSelectCount)
    }

    /**
     * Same layout as showUpcomingState except for the label text.
     */
    private fun showOutOfStockState() {
        vSelectBuy.setText(ResourceUtils2.getString(R.string.general_action_choose_buy))
        vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.white))
        vSelectBuy.setVisibility(View.VISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_radius))
        vSelectCount.setVisibility(View.INVISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Builds on the multi-count layout, then swaps the minus text for the remove icon, so
     * decreasing from one shows a remove action.
     */
    private fun showFirstSelectState() {
        showMultipleSelectState()
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(selectBackgroundRes))
        ViewUtils.visible(imvRemoveItem)
        ViewUtils.gone(tvDescCount)
        edCountItemValue.setText(Editable.Factory.getInstance().newEditable(mDish.getQuantity().toString()))
        findViewById<FrameLayout>(R.id.flSelectCount).setBackgroundResource(R.drawable.bg_gray_f0_radius_5)
        findViewById<View>(R.id.vIncCount).setBackgroundResource(R.drawable.ic_increase)
    }

    private fun showMultipleSelectState() {
        ViewUtils.visible(vSelectCount)
        ViewUtils.gone(vSelectBuy)
        ViewUtils.gone(imvRemoveItem)
        ViewUtils.visible(tvDescCount)
        edCountItemValue.setText(Editable.Factory.getInstance().newEditable(mDish.getQuantity().toString()))
        findViewById<FrameLayout>(R.id.flSelectCount).setBackgroundResource(R.drawable.bg_gray_f0_radius_5)
        findViewById<View>(R.id.vIncCount).setBackgroundResource(R.drawable.ic_increase)
    }

    /**
     * Makes the field focusable at this point, because setupListeners turned focus off.
     */
    private fun showKeyboard(edQuantity: EditText?) {
        edQuantity?.let { editText ->
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.requestFocus()
            inputMethodManager.showSoftInput(editText, 0)
        }
    }

    private fun showUpcomingState() {
        vSelectBuy.setText(ResourceUtils2.getString(R.string.upcoming_lo_supply_button))
        vSelectBuy.setTextColor(ResourceUtils2.getColor(R.color.white))
        vSelectBuy.setVisibility(View.VISIBLE)
        vSelectBuy.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_radius))
        vSelectCount.setVisibility(View.INVISIBLE)
        imvRemoveItem.setVisibility(View.INVISIBLE)
        tvDescCount.setVisibility(View.INVISIBLE)
    }

    /**
     * Runs after the properties declared above it, so the input manager is ready and all views
     * exist before any bind.
     */
    init {
        initViews(context)
    }

    /**
     * Redraws only: the click handlers are not rewired and the text-color handling in bind is
     * skipped, so bind must have run once first.
     */
    fun setDish(item: DishModel): SelectDishView {
        mDish = item
        updateState(item)
        return this
    }

    /**
     * Precedence is upcoming, then wallet stock, then plain quantity. Example: stock enabled and a
     * wallet of 0 gives OUT_STOCK whatever the quantity, a wallet of 10 with quantity 1 gives
     * SELECT_FIRST, and stock disabled with quantity 3 gives SELECT_MUCH.
     */
    private fun updateState(item: DishModel) {
        val newState = when {
            item.isUpcoming() -> SelectionState.UPCOMING
            item.isStockEnable() && item.getWallet() != null -> {
                if ((item.getWallet()?.getStockCount() ?: -1) <= 0) SelectionState.OUT_STOCK
                else if (item.getQuantity() == (item.getWallet()?.getStockCount() ?: -1)) {
                    SelectionState.SELECT_MAX_STOCK
                } else when (item.getQuantity()) {
                    0 -> SelectionState.NOT_SELECT
                    1 -> SelectionState.SELECT_FIRST
                    else -> SelectionState.SELECT_MUCH
                }
            }
            else -> when (item.getQuantity()) {
                0 -> SelectionState.NOT_SELECT
                1 -> SelectionState.SELECT_FIRST
                else -> SelectionState.SELECT_MUCH
            }
        }
        applyState(newState)
    }

    private fun applyState(state: SelectionState) {
        when (state) {
            SelectionState.NOT_SELECT -> showNotSelectedState()
            SelectionState.SELECT_FIRST -> showFirstSelectState()
            SelectionState.SELECT_MUCH -> showMultipleSelectState()
            SelectionState.OUT_STOCK -> showOutOfStockState()
            SelectionState.SELECT_MAX_STOCK -> showMaxStockState()
            SelectionState.UPCOMING -> showUpcomingState()
        }
    }

    private fun onCountClicked(v: View) {
        showKeyboard(edCountItemValue)
    }

    /**
     * Losing focus commits the text the same way the Done key does, with empty text sent as "0";
     * gaining focus opens the keyboard.
     */
    private fun onCountFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (edCountItemValue.getText().isEmpty()) {
                mListener.updateQuantity(mDish.getId(), "0")
            } else {
                clampQuantityToStock()
                mListener.updateQuantity(mDish.getId(), edCountItemValue.getText().toString().trim())
            }
        } else {
            showKeyboard(edCountItemValue)
        }
    }
}
