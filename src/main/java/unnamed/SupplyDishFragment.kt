/*
 * Shows one group of wholesale dishes, lets the user add, change or remove them in a cart, shows
 * the cart total and recent orders, and leads on to reviewing the order. The fragment only renders
 * and forwards: taps from dish items and the order view go to the presenter made in
 * createPresenter, and the presenter calls back the show* methods. newInstance stores the
 * GROUP_DISH and SELECT_MORE arguments, and initObservers reads them. The calls run in this order:
 * initObservers gives the presenter its group and starts it, onAnimationFinished loads the dishes,
 * and every onResume refreshes the cart.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import lozi.loship_merchant.R
import lozi.loship_merchant.databinding.FragmentSupplyDishBinding
import lozi.loship_merchant.fcm.tracking.event.screen.Screen
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.redirect.RedirectInfo
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity
import lozi.loship_merchant.screens.login.activity.LoginActivity
import lozi.loship_merchant.screens.search_dish.SearchDishActivity
import lozi.loship_merchant.widget.ReviewOrderView

class SupplyDishFragment : BaseCollectionFragment<SelectDishActions>(), SelectDishView2,
    DishActionListener, View.OnClickListener, ReviewOrderView.OnViewAllClickListener,
    ReviewOrderView.OnOrderDetailClickListener {
    /**
     * The cast holds because bindingInflater inflates a FragmentSupplyDishBinding, and lazy keeps
     * the first result for later calls.
     */
    val viewBinding by lazy {
        binding as FragmentSupplyDishBinding
    }

    /**
     * Read from arguments in initObservers. When true, the action bar and bottom bar are hidden,
     * back only hides the keyboard, and place-order ends the activity with RESULT_OK instead of
     * opening the review.
     */
    private var selectMore = false


    /**
     * This is the counterpart of showLoSupplyOrders, which shows the review view and its separator
     * line again.
     */
    override fun showEmptyLoSupplyOrders() {
        viewBinding.vvReviewOrder.hide()
        viewBinding.vLine2.hide()
    }

    /**
     * The analytics event is logged with the dish id before the presenter gets the dish.
     */
    override fun onSelectDish(dish: DishModel) {
        AnalyticsTracker2.logEvent(
            Screen.LoSupplyScreen.LoSupplyDishScreen().onSelectingDish(dish.id)
        )
        presenter?.addDishToCart(dish)
    }

    /**
     * The dialog is only built while the fragment is active, and only shown when a fragment
     * manager exists. Positive hands the dish to onSupplierChanged and does nothing more; the
     * promotion variant below also re-adds the dish.
     */
    override fun showDifferentSupplierDialog(dish: DishModel?) {
        if (isActive()) {
            ConfirmDialog.newInstance().apply {
                setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
                setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
                setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
                    presenter?.onSupplierChanged(dish)
                }
                setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) {
                    dismissDialog()
                }
                this@SupplyDishFragment.fragmentManager?.run {
                    show(this, this@SupplyDishFragment.tag)
                }
            }
        }
    }

    override fun finishScreen() {
        activity?.finish()
    }

    /**
     * The cart is refreshed on every resume, so the total and button state match the cart each
     * time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        presenter?.refreshCart()
    }

    override fun initObservers() {
        super.initObservers()
        // The GROUP_DISH argument is required: the non-null cast throws if it is missing. setGroup
        // must come before onStart so the presenter starts with its group.
        val groupDish = arguments?.getSerializable("GROUP_DISH") as GroupDishModel
        presenter?.setGroup(groupDish)
        presenter?.onStart()
        viewBinding.actionBar.setTitle(groupDish.name)
        selectMore = arguments?.getBoolean("SELECT_MORE") ?: false

        // With selectMore, back leaves the screen open and only dismisses the keyboard; otherwise
        // it closes the hosting activity.
        viewBinding.actionBar.setBackListener {
            if (selectMore) {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
            } else activity?.finish()
        }
        viewBinding.tvPlaceOrder.setOnClickListener(this)
        if (selectMore) {
            viewBinding.actionBar.hide()
            viewBinding.rllBottomBar.hide()
        }
        viewBinding.btnAction.setOnDelayClick {
            presenter?.loadEateryId()
        }
    }

    /**
     * The base class uses this function to inflate the view, which is what makes the viewBinding
     * cast valid.
     */
    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? =
        FragmentSupplyDishBinding::inflate

    override fun showDishDetail(dish: DishModel) {
        activity?.let {
            startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(it, dish))
        }
    }

    /**
     * Dishes load only after the enter animation ends, not in initObservers.
     */
    override fun onAnimationFinished() {
        super.onAnimationFinished()
        presenter?.loadGroupDishes()
    }

    /**
     * Confirming runs four steps in order: switch the supplier, update the quantity, add the dish
     * with its promotion, then dismiss. These are the same steps as onPromotionApplied, with the
     * supplier change first. Unlike showDifferentSupplierDialog, this one does not check isActive.
     */
    override fun showDifferentSupplierPromotionDialog(dish: DishModel?, promotion: PromotionCampaigns?) {
        ConfirmDialog.newInstance().apply {
            setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
            setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
            setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
                presenter?.onSupplierChanged(dish)
                presenter?.onDishQuantityUpdated(dish, promotion)
                presenter?.addDishWithPromotion(dish, promotion)
                dismissDialog()
            }
            setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) {
                dismissDialog()
            }
            this@SupplyDishFragment.fragmentManager?.run {
                show(this, this@SupplyDishFragment.tag)
            }
        }
    }

    /**
     * Opens the search screen and passes it the limit the presenter supplied.
     */
    override fun showEateryId(limit: Int) {
        activity?.let {
            it.startActivity(SearchDishActivity.createIntent(activity!!, limit))
        }
    }

    override fun showInvalidDishError() {
        showToast(getString(R.string.error_not_support_without_code))
    }

    /**
     * The dish type is registered under its class-name string. setAdapterItems and
     * showDishQuantity use the same string, so the keys must stay identical.
     */
    override fun initAdapter() {
        addItem(HeaderSingleActionItem::class.java)
        addItem(WholesaleDishItem::class.java.toString())
    }

    override fun showMaxStockDialog(dish: DishModel) {
        val title = ResourceUtils2.getString(R.string.dialog_max_stock_title)
        val message = ResourceUtils2.getString(R.string.dialog_max_stock_description)
        val positiveText = ResourceUtils2.getString(R.string.general_action_understand_1)
        // The plain message is wrapped so it can go through setSpannableMessage.
        val spanString = SpannableStringBuilder(message)

        ConfirmDialog.newInstance().apply {
            setTitle(title)
            setSpannableMessage(spanString)
            setPositiveButton(positiveText) {
            }
        }.show(fragmentManager!!, "TAG_MAX_STOCK_COUNT")
    }

    override fun showMaxStockQuantityDialog() {
        fragmentManager?.let {
            ConfirmDialog.newInstance().apply {
                setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity))
                setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {
                }
            }.show(it, ConfirmDialog::class.simpleName)
        }
    }

    /**
     * The total row shows only when dishes is non-null and non-empty. Example: dishes = [] hides
     * the row, still writes the text, and sets the button gray, because the size is 0. When dishes
     * is null, the text is skipped and the button is set gray. The text reads as the formatted
     * dishesTotal, a space, then the currency string.
     */
    override fun showCart(cart: CartModel) {
        viewBinding.rllTotalPrice.setVisible(!cart.dishes.isNullOrEmpty())
        cart.dishes?.let {
            val sb = SpannableStringBuilder()
            sb.append(CurrencyFormatter.formatNumber(cart.dishesTotal))
                .append(" ").append(ResourceUtils2.getString(R.string.general_currency))
            viewBinding.tvTotalPrice.text = sb
            setTotalButtonState(it.size > 0)
        } ?: setTotalButtonState(false)
    }

    /**
     * A null dish or name shows an empty name. Confirming clears the dish's quantity, whereas
     * onRemoveDish asks the presenter to remove it from the cart.
     */
    fun confirmDelete(dish: DishModel?) {
        showConfirmDeleteDialog(dish?.name ?: "") {
            presenter?.clearDishQuantity(dish)
        }
    }

    override fun showComingSoonDialog() {
        fragmentManager?.let {
            ConfirmDialog.newInstance().apply {
                setMessage(ResourceUtils2.getString(R.string.dialog_on_coming))
                setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {
                }
            }.show(it, ConfirmDialog::class.simpleName)
        }
    }

    /**
     * Dishes go through setAdapterItems, so rows already shown are replaced in place rather than
     * rebuilt.
     */
    override fun showDishes(dishs: List<DishModel>) {
        setAdapterItems(toDishItems(dishs))
    }

    override fun onLoginRequired(promotionId: Int, supplierId: Int) {
        redirectToLogin(promotionId, supplierId)
    }

    /**
     * The quantity is updated first, then the dish is added with the promotion.
     */
    override fun onPromotionApplied(dish: DishModel, promotion: PromotionCampaigns) {
        presenter?.onDishQuantityUpdated(dish, promotion)
        presenter?.addDishWithPromotion(dish, promotion)
    }

    override fun onDishRemoved(dish: DishModel) {
        presenter?.decreaseDishQuantity(dish)
    }

    override fun createPresenter(): SelectDishActions {
        return SelectDishPresenter2(this)
    }

    override fun getLayoutId() = R.layout.fragment_supply_dish

    /**
     * The event is logged before the selectMore branch, so both paths record it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_place_order) {
            AnalyticsTracker2.logEvent(
                Screen.LoSupplyScreen.LoSupplyDishScreen().onClickShowOrderReview()
            )

            if (selectMore) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                return
            }
            presenter?.onReviewOrderClicked()
        }
    }

    /**
     * Returns early when detached, then opens the order detail with a right-to-left slide.
     */
    override fun openWithEatery(orderCode: String, eateryId: Int) {
        if (activity == null) return
        activity?.startActivity(LoSupplyOrderDetailActivity.createOrderIntent(activity, eateryId, orderCode))
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onViewAllClick() {
        if (activity == null) return
        activity?.startActivity(Intent(activity, LoSupplyOrderHistoryActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Builds one dish item per model, in order, with this fragment as the listener. An empty list
     * gives an empty result.
     */
    fun toDishItems(list: List<DishModel>): ArrayList<AdapterItem<*>> {
        val items = ArrayList<AdapterItem<*>>()
        list.forEach {
            items.add(WholesaleDishItem(it, this@SupplyDishFragment))
        }
        return items
    }

    /**
     * This fragment registers as both the view-all listener and the order-detail listener, so
     * those taps reach onViewAllClick and onOrderDetailClick.
     */
    override fun showLoSupplyOrders(orders: List<OrderModel>) {
        viewBinding.vLine2.show()
        viewBinding.vvReviewOrder.show()
        viewBinding.vvReviewOrder.setOrders(orders)
        viewBinding.vvReviewOrder.setNavigationAllOrdersListener(this)
        viewBinding.vvReviewOrder.setNavigationOrderDetailListener(this)
    }

    /**
     * Login receives the promotion id, the supplier id and the GROUP_DISH screen as redirect info.
     */
    fun redirectToLogin(promotionId: Int, supplierId: Int) {
        activity?.let {
            it.startActivity(
                LoginActivity.createIntent(
                    it,
                    RedirectInfo(
                        promotionId,
                        supplierId,
                        RedirectLosupplyScreen.GROUP_DISH
                    )
                )
            )
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onRecommendDishClick(dishModel: DishModel) {
        presenter?.onDishDetailRequested(dishModel)
    }

    override fun onOrderDetailClick(orderCode: String?) {
        presenter?.openWithCurrentEatery(orderCode)
    }

    override fun onRemoveDish(dish: DishModel) {
        showConfirmDeleteDialog(dish.name ?: "", onConfirm = {
            presenter?.removeDishFromCart(dish)
        })
    }

    override fun showDishQuantity(dishModel: DishModel, position: Int, quantity: Int) {
        // post defers the update to the view's message queue, so it runs after the current pass.
        // The row at position is replaced by a new item that carries the quantity.
        recyclerView.post {
            adapter.updateItem(
                WholesaleDishItem::class.java.toString(),
                position,
                WholesaleDishItem(dishModel, quantity, this)
            )
        }
    }

    /**
     * Only the background changes. The click listener stays set in both states.
     */
    fun setTotalButtonState(isEnable: Boolean) {
        if (isEnable) {
            viewBinding.tvPlaceOrder.setBackgroundResource(R.drawable.sl_red_radius)
        } else {
            viewBinding.tvPlaceOrder.setBackgroundResource(R.drawable.bg_gray_eb_radius)
        }
    }

    /**
     * Replaces the header with the group name and the selectMore flag. The second field is passed
     * as null.
     */
    override fun showGroupStatus(nameGroupDish: String, selectMore: Boolean) {
        adapter.setItem(
            HeaderSingleActionItem::class.java,
            HeaderSingleActionItem(nameGroupDish, null, selectMore)
        )
    }

    // Replaces dish items already in the adapter at each index and appends the rest.
    fun setAdapterItems(items: ArrayList<AdapterItem<*>>) {
        // nSize is the last index, and an empty list returns at once, leaving the adapter as it
        // is. Example: with 3 rows shown and 5 items, indices 0 to 2 are replaced and 3 to 4
        // appended. With 2 items, indices 0 to 1 are replaced and the third row stays.
        val nSize = items.size - 1
        if (nSize < 0) return
        for (i in 0..nSize) {
            if (adapter.containsItem(WholesaleDishItem::class.java.toString(), i))
                adapter.replaceItem(WholesaleDishItem::class.java.toString(), i, items[i])
            else adapter.appendItem(WholesaleDishItem::class.java.toString(), items[i])
        }
    }

    /**
     * An out-of-stock dish reuses the max-stock dialog.
     */
    override fun showOutOfStock(dish: DishModel) = showMaxStockDialog(dish)

    /** Asks before the dish named goes out of the cart. */
    fun showConfirmDeleteDialog(name: String, onConfirm: () -> Unit) = showConfirmDialog(this, name, onConfirm = onConfirm)

    companion object {

        @JvmStatic
        fun newInstance(
            groupDishModel: GroupDishModel?,
            selectMore: Boolean
        ): SupplyDishFragment {
            // The argument keys must match the ones initObservers reads. A null group is accepted
            // here but makes initObservers throw.
            return SupplyDishFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("GROUP_DISH", groupDishModel)
                    putBoolean("SELECT_MORE", selectMore)
                }
            }
        }
    }
}
