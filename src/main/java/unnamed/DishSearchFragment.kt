/*
 * Drives a dish search screen. It reads an eatery id, a select-more flag and a query from its
 * arguments and hands them to a presenter. It then renders the presenter's callbacks as list rows,
 * cart totals, dialogs and navigation. Input flows from the search field and from row actions
 * (add, remove, quantity change, promotion) into presenter calls. Results come back through
 * view-interface methods that either rebuild or patch adapter rows. While resumed it also listens
 * to the accelerometer and keeps only the latest event, which is formatted into a string whenever
 * the review-order fragment is swapped in.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import lozi.loship_merchant.R
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.redirect.RedirectInfo
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity
import lozi.loship_merchant.screens.login.activity.LoginActivity
import lozi.loship_merchant.widget.ReviewOrderView

/**
 * Each interface method here is a callback, and most forward straight to the presenter through a
 * safe call, so they do nothing while presenter is null.
 */
class DishSearchFragment :
    BaseCollectionFragment<SearchDishPresenter?>(),
    DishListView7,
    DishActionListener,
    SensorEventListener,
    ReviewOrderView.OnViewAllClickListener,
    ReviewOrderView.OnOrderDetailClickListener {
    /**
     * Read once in onCreate from SELECT_MORE. When true, the place-order button returns RESULT_OK
     * to the host activity and finishes it, instead of asking the presenter to show the supplier.
     */
    private var selectMore: Boolean = false

    /**
     * Obtained in onResume and unregistered in onPause, so sensor callbacks only reach this
     * fragment between those two calls.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Only the newest accelerometer event is kept. It is null until the first callback and is read
     * by getSensorReading.
     */
    private var lastSensorEvent: SensorEvent? = null


    override fun isLoadMoreEnabled(): Boolean = true

    override fun isRefreshEnabled(): Boolean = true

    /**
     * Casts the base class's binding on first access and caches the result. The cast relies on
     * bindingInflater below producing a FragmentSearchDishBinding.
     */
    val viewBinding by lazy { binding as FragmentSearchDishBinding }

    override fun shouldRequestFocus(): Boolean {
        return false
    }

    /**
     * The declared type is SearchDishPresenter, but the instance is a DishCartPresenter built with
     * this fragment as its view.
     */
    override fun createPresenter(): SearchDishPresenter {
        return DishCartPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false, eatery id 0 and an empty query. The search is
        // started here in onCreate, before onViewCreated has run.
        selectMore = arguments?.getBoolean("SELECT_MORE", false) ?: false
        presenter?.onSearchStart(arguments?.getInt("EATERY_ID") ?: 0, arguments?.getString("QUERY") ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_dish
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = FragmentSearchDishBinding::inflate

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.actionBar.setBackListener { activity?.finish() }
        // Clearing empties the field, hides the clear button, and puts focus and the keyboard back
        // on the field.
        viewBinding.clearSearchButton.setOnClick {
            viewBinding.edtSearchView.setText("")
            viewBinding.clearSearchButton.gone()
            viewBinding.edtSearchView.requestFocus()
            activity?.let { KeyboardUtils.show(it, viewBinding.edtSearchView) }
        }
        // This button's clickability is controlled by updateBottomBar, so this handler only runs
        // while the cart has at least one dish.
        viewBinding.placeOrderButton.setOnClick {
            if (selectMore) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                presenter?.showSupplier()
            }
        }
        viewBinding.edtSearchView.setOnFocusChangeListener { v: View, hasFocus: Boolean -> this.onSearchFocusChange(v, hasFocus) }
        // Touching the list hides the keyboard. Returning false leaves the touch for the
        // RecyclerView to handle as usual, so scrolling still works.
        recyclerView?.setOnTouchListener { v: View?, event: MotionEvent? -> this.onRootTouch(v!!, event) }

        // Each search text change is passed through ViewUtils.observeTextChanges, registered in
        // disposables, to presenter.onSearchChanged.
        ViewUtils.observeTextChanges(viewBinding.edtSearchView, disposables, 0, 300, { query ->
            presenter?.onSearchChanged(query)
        }, 0, null)
    }

    private fun onSearchFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        // The keyboard is hidden only when focus is lost; gaining focus leaves it as it is.
        if (!hasFocus) {
            activity?.let { KeyboardUtils.hide(it, view) }
        }
    }

    private fun onRootTouch(
        v: View,
        event: MotionEvent?,
    ): Boolean {
        KeyboardUtils.hide(activity, v)
        KeyboardUtils.hide(activity, v)
        return false
    }

    /**
     * Registers the two row types in order: spacing first, then dish rows. Later calls address
     * rows by these classes.
     */
    override fun initAdapter() {
        addItem(SpacingAdapter::class.java)
        addItem(WholesaleDishItem::class.java)
    }

    override fun showSpacing() {
        // Fills the spacing row with a SpacingAdapter built from 10 and the gray_f6 color.
        adapter.setItem(SpacingAdapter::class.java, SpacingAdapter(10, ResourceUtils2.getColor(R.color.gray_f6)))
    }

    override fun hideLoading() {
        viewBinding.vvReviewOrder.gone()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // If the device has no accelerometer, getDefaultSensor returns null and registration
        // fails, so lastSensorEvent stays null and getSensorReading keeps returning "0.0".
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL,
        )
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        lastSensorEvent = event
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
    }

    override fun onRecommendDishClick(dishModel: DishModel) {
        val activity = activity ?: return
        startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(activity, dishModel))
    }

    override fun onSelectDish(dishModel: DishModel) {
        presenter?.addDish(dishModel)
    }

    /**
     * Both this and showSearchResults map the list through toDishItems. This one uses setItems and
     * the other uses replaceItems on the same row type.
     */
    override fun showDishes(listDish: List<DishModel>) {
        adapter.setItems(WholesaleDishItem::class.java, toDishItems(listDish))
    }

    override fun showSearchResults(listDish: List<DishModel>) {
        adapter.replaceItems(WholesaleDishItem::class.java, toDishItems(listDish))
    }

    override fun showDifferentSupplierDialog(dishModel: DishModel) {
        // Returns early when the fragment is not resumed, so this dialog is not shown over a
        // paused screen.
        if (!this.isResumed) {
            return
        }
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
        dialog.setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
        // Confirming sends the dish to onDishClicked again. Both buttons dismiss the dialog.
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
            presenter?.onDishClicked(dishModel)
            dialog.dismiss()
        }
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) { dialog.dismiss() }
        // Without a fragmentManager the dialog is built but never shown.
        dialog.show(this.fragmentManager ?: return, tag)
    }

    override fun showDifferentSupplierPromotionDialog(
        dishModel: DishModel,
        model: PromotionCampaigns,
    ) {
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
        dialog.setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
            presenter?.onDishClicked(dishModel)
            // Confirming first sends the dish to onDishClicked again and then applies the
            // promotion campaign to it, in that order.
            presenter?.addPromotionDish(dishModel, model)
            dialog.dismiss()
        }
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) { dialog.dismiss() }
        dialog.show(this.fragmentManager ?: return, tag)
    }

    override fun updateDishAt(
        dishModel: DishModel,
        position: Int,
        quantity: Int,
    ) {
        // Replaces the single row at position with a fresh item carrying the new quantity; the
        // existing item is not mutated.
        adapter.updateItem(WholesaleDishItem::class.java, position, WholesaleDishItem(dishModel, quantity, this))
    }

    override fun showError2(contentSearch: String) {
        // The clear button is visible only while the text is non-empty: "" hides it and "rice"
        // shows it.
        viewBinding.clearSearchButton.visibility = if (contentSearch.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showWarning(contentSearch: String) {
        viewBinding.edtSearchView.setText(contentSearch)
    }

    override fun showCartCount(count: Int) {
        val manager = fragmentManager ?: return
        // Replaces whatever sits in fragment_container with a new review-order fragment built from
        // the count and the current sensor string. Every call creates a fresh instance.
        FragmentNavigator3.replaceFragment(
            manager,
            LosupplyReviewOrderFragment.newInstance(count, getSensorReading()),
            R.id.fragment_container,
        )
    }

    /**
     * A null cart disables the bar and shows 0 plus the currency. A cart with null dishes disables
     * the bar but leaves the previous price text. Otherwise the price is dishesTotal plus the
     * currency, and the bar is enabled only when at least one dish exists, so an empty list still
     * shows the total but blocks ordering.
     */
    override fun showCart(cartModel: CartModel?) {
        if (cartModel == null) {
            updateBottomBar(false)
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(CurrencyFormatter.formatNumber(0.0)).append(" ")
                .append(ResourceUtils2.getString(R.string.general_currency))
            viewBinding.cartPrice.text = stringBuilder
            return
        }

        if (cartModel.dishes != null) {
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(CurrencyFormatter.formatNumber(cartModel.dishesTotal)).append(" ").append(
                ResourceUtils2.getString(R.string.general_currency),
            )
            viewBinding.cartPrice.text = stringBuilder
            updateBottomBar(cartModel.dishes!!.size > 0)
        } else {
            updateBottomBar(false)
        }
    }

    override fun onDishNameClick(dishModel: DishModel) {
        // Unnamed dishes get an empty action-sheet title. The sheet's action asks the presenter
        // for the dish status.
        showActionSheet(this, dishModel.name ?: "") {
            presenter?.showDishStatus(dishModel)
        }
    }

    override fun showEmpty() {
        viewBinding.lnlSearchEmpty.show()
    }

    override fun clearDishes() {
        // Only hides the empty-state view; adapter rows are left untouched.
        viewBinding.lnlSearchEmpty.gone()
    }

    override fun showMessage(
        idOrder: String?,
        status: Int,
    ) {
        // Does nothing once detached; otherwise opens order detail for the given status and id.
        val activity = activity ?: return
        startActivity(LoSupplyOrderDetailActivity.createOrderIntent(activity, status, idOrder))
    }


    override fun onViewAllClick() {
        // run scopes both startActivity and the slide transition to the host activity, and skips
        // both when detached.
        activity?.run {
            startActivity(Intent(this, LoSupplyOrderHistoryActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onOrderDetailClick(idOrder: String?) {
        presenter?.openOrderDetail(idOrder)
    }

    fun getSensorReading(): String {
        // Returns "0.0" before any event. Otherwise it joins the first three values with commas:
        // values 0.1, 9.8 and 0.3 give "0.1,9.8,0.3".
        if (lastSensorEvent == null) return "0.0"
        else {
            return "" + lastSensorEvent!!.values[0] + "," + lastSensorEvent!!.values[1] + "," + lastSensorEvent!!.values[2]
        }
    }

    override fun showOrders(orders: List<OrderModel>?) {
        // The panel is made visible and its two listeners are reset on every call; both point back
        // at this fragment.
        viewBinding.vvReviewOrder.visibility = View.VISIBLE
        viewBinding.vvReviewOrder.setOrders(orders)
        viewBinding.vvReviewOrder.setNavigationAllOrdersListener(this)
        viewBinding.vvReviewOrder.setNavigationOrderDetailListener(this)
    }

    override fun onDishRemoved(mDishModel: DishModel) {
        presenter?.decreaseDish(mDishModel)
    }

    /**
     * Each row takes its quantity from model.quantity and uses this fragment as its action
     * listener. An empty list yields an empty row list.
     */
    fun toDishItems(list: List<DishModel>): List<AdapterItem<*>> {
        return ArrayList<AdapterItem<*>>().apply {
            list.forEach { model ->
                add(WholesaleDishItem(model, model.quantity, this@DishSearchFragment))
            }
        }
    }

    fun openLoginScreen(
        redirectTo: Int,
        modelId: Int,
    ) {
        // Does nothing once detached. Otherwise the current search text and the SEARCH screen are
        // packed into RedirectInfo with redirectTo and modelId for the login screen.
        val activity = activity ?: return
        activity.startActivity(
            LoginActivity.createIntent(
                activity,
                RedirectInfo(redirectTo, modelId, viewBinding.edtSearchView.text.toString(), RedirectLosupplyScreen.SEARCH),
            ),
        )
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onLoginRequired(
        redirectTo: Int,
        modelId: Int,
    ) {
        openLoginScreen(redirectTo, modelId)
    }

    override fun showMaxStockDialog(dishModel: DishModel) {
        val manager = fragmentManager ?: return
        // Shown with the class's simple name as tag. Its positive button only closes the dialog.
        // Unlike the quantity variant below, this one sets a title.
        ConfirmDialog.newInstance().apply {
            setTitle(ResourceUtils2.getString(R.string.dialog_max_stock_title))
            setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description))
            setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {}
        }.show(manager, ConfirmDialog::class.simpleName)
    }

    override fun showMaxStockQuantityDialog() {
        val manager = fragmentManager ?: return
        ConfirmDialog.newInstance().apply {
            setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity))
            setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {}
        }.show(manager, ConfirmDialog::class.simpleName)
    }

    override fun showComingSoonDialog() {
        val manager = fragmentManager ?: return
        ConfirmDialog.newInstance().apply {
            setMessage(ResourceUtils2.getString(R.string.dialog_on_coming))
            setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {}
        }.show(manager, ConfirmDialog::class.simpleName)
    }

    override fun onPromotionApplied(
        dishModel: DishModel,
        model: PromotionCampaigns,
    ) {
        presenter?.addPromotionDish(dishModel, model)
    }

    override fun onDishUpdated(dishModel: DishModel) {
        presenter?.updateDishQuantity(dishModel)
    }

    override fun onRemoveDish(dishModel: DishModel?) {
        // Removal waits for confirmation. dishModel may be null: the title falls back to empty and
        // the null is passed to removeDish as is.
        showConfirmDialog(
            this,
            dishModel?.name ?: "",
            onConfirm = { presenter?.removeDish(dishModel) },
        )
    }

    override fun setDishQuantity(
        dishModel: DishModel,
        index: Int,
        quantity: Int,
    ) {
        // The row update is posted to the RecyclerView's queue, so it runs on a later main-thread
        // pass instead of inside the caller's stack.
        recyclerView.post { addDishItemDelayed(index, dishModel, quantity) }
    }

    /**
     * Does the same row replacement as updateDishAt, but with the arguments ordered index, dish,
     * quantity and reached only through the posted runnable.
     */
    private fun addDishItemDelayed(
        index: Int,
        dishModel: DishModel,
        quantity: Int,
    ) {
        adapter.updateItem(WholesaleDishItem::class.java, index, WholesaleDishItem(dishModel, quantity, this))
    }

    /**
     * Visibility, background and enabled state change together. Shown means red and clickable;
     * hidden means gray and disabled.
     */
    fun updateBottomBar(show: Boolean) {
        viewBinding.rllBottomBar.setVisible(show)
        if (show) {
            viewBinding.placeOrderButton.setBackgroundResource(R.drawable.sl_red_radius)
        } else {
            viewBinding.placeOrderButton.setBackgroundResource(R.drawable.bg_gray_eb_radius)
        }
        viewBinding.placeOrderButton.isEnabled = show
    }

    companion object {
        fun newInstance(
            eateryId: Int,
            selectMore: Boolean,
            query: String,
        ): DishSearchFragment {
            return DishSearchFragment().apply {
                // These keys must match the ones read in onCreate, or the defaults there are used
                // instead.
                arguments = Bundle().apply {
                    putInt("EATERY_ID", eateryId)
                    putBoolean("SELECT_MORE", selectMore)
                    putString("QUERY", query)
                }
            }
        }
    }
}
