/*
 * Shows one supply industry's dish groups as a list, with a header row and a dish row for each
 * group, plus a bottom bar with the cart total and a place-order button. The industry arrives in
 * the arguments bundle and is read in onCreate. In onViewCreated its groups and the fragment's
 * view lifecycle owner go to a CartDishListPresenter. The DishListView3 overrides render groups,
 * the cart, dialogs and screen changes. Dish add/remove callbacks and clicks go back to the
 * presenter. An inherited resumed flag, true from onCreate until a pause, keeps dialogs from
 * opening while the fragment is not in the foreground.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lozi.loship_merchant.R
import lozi.loship_merchant.fcm.tracking.event.screen.Screen
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.IndustryModel
import lozi.loship_merchant.models.redirect.RedirectInfo
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity
import lozi.loship_merchant.screens.login.activity.LoginActivity
import lozi.loship_merchant.widget.ReviewOrderView

/**
 * One instance serves as the presenter's view, the dish rows' DishSelectionListener, the
 * place-order click listener and the ReviewOrderView listener, so each of those callbacks lands on
 * this object.
 */
class LoSupplyGroupDishFragment : BaseCollectionFragment<GroupDishView2>(), DishListView3, DishSelectionListener, View.OnClickListener,
    ReviewOrderView.OnViewAllClickListener, ReviewOrderView.OnOrderDetailClickListener {

    /**
     * Set only in onCreate from the arguments bundle, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var industry: IndustryModel
    /**
     * These three views stay null until onViewReady looks them up, which is why every use goes
     * through a safe call.
     */
    private var tvCartPrice: TextView? = null
    private var placeOrderView: View? = null
    private var bottomBarView: View? = null

    companion object {
        /**
         * The "INDUSTRY" key must match the key onCreate reads, and IndustryModel has to be
         * Serializable for putSerializable to accept it.
         */
        fun newInstance(industry: IndustryModel) = LoSupplyGroupDishFragment().apply {
            arguments = Bundle().apply {
                putSerializable("INDUSTRY", industry)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lo_supply_group_dish
    }

    override fun createPresenter(): GroupDishView2 {
        return CartDishListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting resumed here lets the dialog methods show dialogs as soon as the fragment is
        // created, before its first onResume.
        resumed = true
        // If the fragment is built without newInstance, the arguments are null, and casting null
        // to the non-null IndustryModel throws.
        industry = arguments?.getSerializable("INDUSTRY") as IndustryModel
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Groups go to the presenter only when groupDishes is non-null, but showEmpty is called in
        // either case afterwards.
        industry.let { it ->
            it.groupDishes?.let {
                presenter.apply {
                    showGroups(it, viewLifecycleOwner)
                }
            }
        }
        presenter.showEmpty()
    }

    override fun initAdapter() {
        addItem(SpacingAdapter::class)
        addItem(HeaderSingleActionItem::class)
        addItem(DishGroupAdapter::class)
    }

    override fun onViewReady(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        tvCartPrice = view?.findViewById(R.id.tvCartPrice)
        placeOrderView = view?.findViewById(R.id.tv_place_order)
        bottomBarView = view?.findViewById(R.id.rll_bottom_bar)
        placeOrderView?.setOnClickListener(this)
    }

    override fun showGroupDishes(
        index: Int,
        menu: HashMap<Int, Pair<GroupDishModel, List<DishModel>>>,
        lifecycleOwner: LifecycleOwner,
        _liveDishProductItemObsever: LiveData<DishModel>,
        liveDishProductItemEmitter: MutableLiveData<DishModel>
    ) {
        val items = arrayListOf<AdapterItem<*>>()
        for (dishes in menu) {
            // The header click first calls the tracking screen's onSelectGroupDish with the group
            // id, then opens the order-process screen for that one group with a slide-in
            // transition; isHaveNewProduct is passed to the header as its last argument.
            items.add(HeaderSingleActionItem(dishes.value.first.name, View.OnClickListener {
                Screen.LoSupplyScreen.GroupDishScreen().onSelectGroupDish(dishes.value.first.id)
                this@LoSupplyGroupDishFragment.activity?.let {
                    it.startActivity(
                        LoSupplyOrderProcessActivity.createGroupDishIntent(
                            it,
                            dishes.value.first
                        )
                    )
                    it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }, dishes.value.first.isHaveNewProduct))
            // Every group's adapter gets the same lifecycle owner and the same pair of LiveData
            // objects, so dish updates flow through one shared observer and emitter.
            items.add(
                DishGroupAdapter(
                    dishes.value.second,
                    this,
                    lifecycleOwner,
                    _liveDishProductItemObsever,
                    liveDishProductItemEmitter
                )
            )
        }
        // The whole list of headers and dish rows is handed in at once under the DishGroupAdapter
        // type. The rows follow the HashMap's iteration order, which is unspecified, not the order
        // of its Int keys.
        adapter.setItems(
            DishGroupAdapter::class,
            items
        )
    }

    override fun showOutOfStockDialog(dishModel: DishModel) {
        // No dialog is shown while paused or detached, because the fragment manager is needed to
        // show it.
        if (!resumed || fragmentManager == null) {
            return
        }

        val dishName = dishModel.name
        // The template's "%s" is replaced by the dish name. For example, "%s is sold out" with the
        // name "Rice" gives "Rice is sold out", and the span below covers 0..4.
        val desc = ResourceUtils2.getString(R.string.dialog_out_stock_description).replace("%s", dishName)
        val title = ResourceUtils2.getString(R.string.dialog_out_stock_title)
        val positiveText = ResourceUtils2.getString(R.string.general_action_understand_1)
        val spannablePositive = SpannableStringBuilder(desc)
        // Highlight the dish name inside the message
        val spanBuilder = SpanBuilder.create(spannablePositive)
        // indexOf finds the first occurrence only, so if the same text also appears earlier in the
        // template, that earlier text is coloured instead.
        spanBuilder.setStart(desc.indexOf(dishName))
        spanBuilder.setEnd(desc.indexOf(dishName) + dishName.length)
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33))
        spanBuilder.build()

        val dialog = ConfirmDialog.newInstance()
        dialog.setTitle(title)
        // The dialog gets the same builder the span was set up over.
        dialog.setSpannableMessage(spannablePositive)
        dialog.setPositiveButton(positiveText) {
        }
        // The !! relies on the null check at the top of the method, since fragmentManager is read
        // again here.
        dialog.show(fragmentManager!!, "TAG")
    }

    override fun showMaxStockDialog(dishModel: DishModel) {
        if (!resumed || fragmentManager == null) {
            return
        }

        val title = ResourceUtils2.getString(R.string.dialog_max_stock_title)
        val desc = ResourceUtils2.getString(R.string.dialog_max_stock_description)
        val positiveText = ResourceUtils2.getString(R.string.general_action_understand_1)
        val spannablePositive = SpannableStringBuilder(desc)
        val dialog = ConfirmDialog.newInstance()
        dialog.setTitle(title)
        dialog.setSpannableMessage(spannablePositive)
        dialog.setPositiveButton(positiveText) {
        }
        dialog.show(fragmentManager!!, "TAG")
    }

    override fun showMaxStockWithQuantityDialog() {
        if (!resumed) {
            return
        }
        // Reading the manager into a local once avoids the second read and the !! used in the two
        // dialogs above.
        val fragmentManager = fragmentManager ?: return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity))
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {
        }
        dialog.show(fragmentManager, ConfirmDialog::class.simpleName)
    }

    override fun showComingSoonDialog() {
        if (!resumed) {
            return
        }

        val fragmentManager = fragmentManager ?: return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.dialog_on_coming))
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1)) {
        }
        dialog.show(fragmentManager, ConfirmDialog::class.simpleName)
    }

    /**
     * Both the fragment manager and the resumed state are checked before this dialog can be built.
     */
    override fun showDialogConfirmChangeCart(supplyItem: DishModel) {
        if (fragmentManager == null || !resumed) {
            return
        }
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
        dialog.setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
        // Only the positive button forwards the dish to presenter.onDishEdited; the negative
        // button just dismisses.
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
            presenter?.onDishEdited(supplyItem)
            dialog.dismiss()
        }
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) {
            dialog.dismiss()
        }
        // Shown under dialogTag(), the ConfirmDialog simple class name.
        dialog.show(fragmentManager!!, dialogTag())
    }

    /**
     * A null model or null dish list hides the bar without touching the price. A non-null but
     * empty list still writes the total to the price text, then hides the bar. For example,
     * dishesTotal 0 with no dishes sets the formatted 0 and the currency label, then hides the
     * bar.
     */
    override fun showCart(model: CartModel?) {
        if (model?.dishes != null) {
            val build = SpannableStringBuilder()
            build.append(CurrencyFormatter.formatNumber(model.dishesTotal)).append(" ")
                .append(ResourceUtils2.getString(R.string.general_currency))
            tvCartPrice?.text = build

            if (model.dishes.size > 0) {
                showBottomBar()
            } else {
                hideBottomBar()
            }
        } else {
            hideBottomBar()
        }
    }

    fun showBottomBar() {
        // A visible bar also gets the red background on the place-order button, marking it as
        // active.
        bottomBarView?.visibility = android.view.View.VISIBLE
        placeOrderView?.setBackgroundResource(R.drawable.sl_red_radius)
    }

    fun hideBottomBar() {
        // Hiding pairs the GONE state with the gray background, so the two states always switch
        // together.
        bottomBarView?.visibility = android.view.View.GONE
        placeOrderView?.setBackgroundResource(R.drawable.bg_gray_eb_radius)
    }


    override fun addDishToCart(dishModel: DishModel) {
        // The selection is logged with the dish id before the dish reaches the presenter.
        AnalyticsTracker2.logEvent(
            Screen.LoSupplyScreen.LoSupplyDishScreen().onSelectingDish(dishModel.id)
        )
        presenter?.onDishAdded(dishModel)
    }

    override fun onDishAdded(dishModel: DishModel) {
        // Adding and removing both go to presenter.onDishClicked with the dish, so these two
        // callbacks behave the same here.
        presenter?.onDishClicked(dishModel)
    }

    override fun onDishRemoved(dishModel: DishModel) {
        presenter?.onDishClicked(dishModel)
    }

    override fun showMissingSupplier() {
        // The error string is formatted with an empty argument.
        val message = getString(R.string.message_error_message, "")
        showToast(message)
    }

    override fun showEmptyDishes() {
        // In the empty case a zero-size SpacingAdapter is posted into the DishGroupAdapter
        // section.
        adapter.post(DishGroupAdapter::class, SpacingAdapter(0, 0))
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun onClick(v: View) {
        // Only the place-order button is registered with this listener, in onViewReady, so other
        // ids fall through the when.
        when (v.id) {
            R.id.tv_place_order -> {
                // This opens the order-process screen without a group, unlike the per-group header
                // click.
                startActivity(
                    LoSupplyOrderProcessActivity.createNoGroupDishIntent(
                        activity
                    )
                )
            }
        }
    }

    override fun openLoSupplyRecommend(dish: DishModel) {
        activity?.let {
            startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(it, dish))
        }
    }

    override fun onLoginRequired(lat: Int, lng: Int) {
        redirectToLogin(lat, lng)
    }

    /**
     * The login screen gets the coordinates and RedirectLosupplyScreen.GROUP_DISH inside a
     * RedirectInfo. Nothing happens if the fragment has no activity.
     */
    fun redirectToLogin(lat: Int, lng: Int) {
        activity?.apply {
            startActivity(
                LoginActivity.createIntent(
                    this, RedirectInfo(
                        lat,
                        lng,
                        RedirectLosupplyScreen.GROUP_DISH
                    )
                )
            )
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onViewAllClick() {
        activity?.let {
            // Opens the order history with the same slide transition used by the other forward
            // navigations.
            val intent = Intent(it, LoSupplyOrderHistoryActivity::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }

    override fun showMessage(orderCode: String?, orderId: Int) {
        activity?.let {
            // Opens the detail screen for the given order id and code; the call is skipped when
            // there is no activity.
            val intent = LoSupplyOrderDetailActivity.createOrderIntent(it, orderId, orderCode)
            startActivity(intent)
        }
    }

    override fun onOrderDetailClick(orderCode: String?) {
        // Only the order code comes from the review view; it is passed on to
        // presenter.showMessage.
        presenter.showMessage(orderCode)
    }

    /** Tag the change-cart dialog is shown under. */
    fun dialogTag(): String = ConfirmDialog::class.java.simpleName
}
