/*
 * Shows one supply item as a stack of list sections and forwards user actions to a presenter.
 * onViewCreated reads the item from the arguments, either a serialized DishModel or an int id,
 * hands it to the presenter and then calls onRefresh. The presenter answers through the show,
 * clear and refresh callbacks, and each of them publishes or replaces items under one adapter
 * section key registered in initAdapter. Clicks from list items and dialogs go back to the
 * presenter, and share dialog results arrive through fragment result listeners.
 * dishNotFoundPending carries the "no item in arguments" case from onViewCreated to onResume,
 * because the not-found dialog only shows while the fragment is resumed.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import lozi.loship_merchant.R
import unnamed.FragmentDishDetailsBinding
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingLosupplyModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel
import lozi.loship_merchant.models.losupply.PromotionCampaigns
import lozi.loship_merchant.models.redirect.RedirectInfo
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen
import lozi.loship_merchant.screens.gallery.GalleryViewerActivity
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity
import lozi.loship_merchant.screens.login.activity.LoginActivity
import lozi.loship_merchant.screens.rating_losupply.rating_dish.LoSupplyRatingDishActivity
import lozi.loship_merchant.widget.ActionbarUser
import lozi.loship_merchant.widget.ReviewOrderView

/**
 * The fragment implements several listener interfaces so it can pass itself as the listener to
 * list items, dialogs and ReviewOrderView, and all of those callbacks end up on the same
 * presenter.
 */
class DishDetailsFragment : BaseCollectionFragment<DishActionListener3>(), DishView, DishSelectionListener,
    View.OnClickListener, IndexListener, ReviewOrderView.OnViewAllClickListener,
    ReviewOrderView.OnOrderDetailClickListener, OnClickHandler, DishActionListener {

    /**
     * Set in onViewCreated from the arguments and left at 0 when neither argument key is present.
     * openLogin compares a tapped item's id against it to choose which RedirectInfo to build.
     */
    var dishId: Int = 0

    /**
     * Raised when the arguments hold no item. It is consumed in onResume because showDishNotFound
     * returns early unless isResumed, which is still false during onViewCreated.
     */
    private var dishNotFoundPending = false

    /**
     * Casts the base class binding on first access, so it must not be read before the view's
     * binding exists.
     */
    val viewBinding: FragmentDishDetailsBinding by lazy { binding as FragmentDishDetailsBinding }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dish_details
    }

    /**
     * Gives the base class the inflate function of the generated binding for
     * fragment_dish_details.
     */
    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = FragmentDishDetailsBinding::inflate

    override fun createPresenter(): DishActionListener3 {
        return DishPresenter(this)
    }

    /**
     * The order matters: the item or its id reaches the presenter first, then the optional
     * onRetry, then onRefresh last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            // A full DishModel under LOSUPPY_ITEM wins over the id key. The cast throws if that
            // key holds some other type.
            arguments?.containsKey("LOSUPPY_ITEM") == true -> {
                var supplyItem =
                    arguments?.getSerializable("LOSUPPY_ITEM") as DishModel
                dishId = supplyItem.id
                presenter?.onDishFavorited(supplyItem)
            }
            arguments?.containsKey("LOSUPPY_ITEM_ID") == true -> {
                // The safe call makes this an Int?, so NumberUtils.toInt turns it into the Int
                // kept in dishId.
                var eateryId = arguments?.getInt("LOSUPPY_ITEM_ID", 0)
                dishId = NumberUtils.toInt(eateryId)
                presenter?.onDishRemovedAt(dishId)
            }
            else -> {
                // Nothing identifies an item, so no presenter call is made here. The dialog waits
                // until the fragment is resumed.
                dishNotFoundPending = true
            }
        }
        // A missing key or null arguments yields false or null, so onRetry runs only when
        // IS_SWITCH_MERCHANT is explicitly true.
        var crossMerchant = arguments?.getBoolean("IS_SWITCH_MERCHANT", false)
        if (crossMerchant == true) {
            presenter?.onRetry()
        }
        // The !! throws if the layout has no actionbar. Back closes the whole host activity, not
        // just this fragment.
        this.view?.findViewById<ActionbarUser>(R.id.actionbar)!!.setBackListener { activity?.finish() }
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        presenter?.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the dialog is shown, so one missing item produces one dialog
        // even across later resumes.
        if (dishNotFoundPending) {
            dishNotFoundPending = false
            showDishNotFound()
        }
    }

    override fun initObservers() {
        // This does the same as the tv_place_order branch of onClick: it opens the order process
        // with no group dish.
        viewBinding.tvPlaceOrder.setOnClickListener {
            startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(activity))
        }
        // The share dialog's copy and share, also from one rebuilt after a rotation or a restore.
        parentFragmentManager.setFragmentResultListener(ShareLinkDialog.COPY, viewLifecycleOwner) { _, result ->
            copyLink(result.getString(ShareLinkDialog.TEXT)!!)
        }
        // The !! throws if a result bundle lacks the TEXT entry. Both listeners stop at the end of
        // the view lifecycle.
        parentFragmentManager.setFragmentResultListener(ShareLinkDialog.SHARE, viewLifecycleOwner) { _, result ->
            shareText(result.getString(ShareLinkDialog.TEXT)!!)
        }
    }

    /**
     * Replaces the whole DishInfoItem section with two rows, a title header and the item's info.
     */
    override fun showDishDetailsSection(dish: DishModel) {
        val title = getString(R.string.title_losupply_item_details)
        val items = mutableListOf<AdapterItem<*>>(
            HeaderSingleActionItem(title),
            DishInfoItem(dish)
        )
        adapter.setItems(DishInfoItem::class, items)
    }

    /**
     * The quantity goes in as openLogin's second argument, which is named eateryId there and ends
     * up in RedirectInfo.
     */
    override fun onLoginRequired(dishId: Int, quantity: Int) {
        openLogin(dishId, quantity)
    }

    /**
     * The red background marks the place-order button as active. hideBottomBar swaps in the gray
     * background.
     */
    fun showBottomBar() {
        viewBinding.rllBottomBar.show()
        viewBinding.tvPlaceOrder.setBackgroundResource(R.drawable.sl_red_radius)
    }

    fun hideBottomBar() {
        viewBinding.rllBottomBar.hide()
        viewBinding.tvPlaceOrder.setBackgroundResource(R.drawable.bg_gray_eb_radius)
    }

    /**
     * Sets the toolbar title, then publishes images, the item row and, for a non-empty campaign
     * list, the promotion row. Each one goes under its own section key.
     */
    override fun showDishDetails(supplyItem: DishModel, position: Int) {
        view?.findViewById<ActionbarUser>(R.id.actionbar)!!.setTitle(supplyItem.name)
        showDishImages(supplyItem)
        adapter.publish(DishSupplyItem::class, DishSupplyItem(supplyItem, position, this))
        // When the campaigns are null or empty, nothing is published to DishPromotionItem here.
        supplyItem.promotionCampaigns?.let {
            if (it.isNotEmpty())
                adapter.publish(DishPromotionItem::class, DishPromotionItem(supplyItem, it, this, position))
        }
    }

    fun showDishImages(model: DishModel) {
        adapter.publish(
            DishImageItem::class,
            DishImageItem(model.image, model.images)
        )
    }

    /**
     * The item section shows a loading row until showDishDetails publishes the real row.
     */
    override fun clearDishSection() {
        adapter.publish(DishSupplyItem::class, LoadingAdapter())
    }

    /**
     * A zero-size spacer takes the place of the thumbnail section, collapsing it.
     */
    override fun clearRatingSection() {
        adapter.replaceItem(ThumbnailAdapter2::class, SpacingAdapter(0, 0))
    }

    /**
     * clearRelatedSection shows a loading row in the related section, while clearLoadingSection
     * below collapses it to a zero spacer.
     */
    override fun clearRelatedSection() {
        adapter.replaceItem(RecommendSupplyAdapter::class, LoadingAdapter())
    }

    override fun clearLoadingSection() {
        adapter.replaceItem(RecommendSupplyAdapter::class, SpacingAdapter(0, 0))
    }

    /**
     * This only works after showRelatedDishes has laid out [header, adapter] under this key. Index
     * 1 is the list adapter, which is swapped for one with the new quantities while the header
     * stays.
     */
    override fun refreshRecommendSection(lstRecommendSupplyItem: List<DishModel>, mapQty: MutableMap<Int, Int>) {
        if (adapter.hasItemAt(RecommendSupplyAdapter::class, 1)) {
            val recommendAdapter = RecommendSupplyAdapter(lstRecommendSupplyItem, this, mapQty)
            adapter.replaceAt(RecommendSupplyAdapter::class, 1, recommendAdapter)
        }
    }

    override fun showRelatedDishes(
        groupDish: GroupDishModel,
        lstRelativeSupplyItem: List<DishModel>,
        mapQty: MutableMap<Int, Int>
    ) {
        // Fills the group name into the format string. The header's action opens the order process
        // filtered to that group.
        val title = String.format(getString(R.string.title_recommend_list_relate_losupply_item), groupDish.name)
        val listener = View.OnClickListener {
            activity?.startActivity(LoSupplyOrderProcessActivity.createGroupDishIntent(activity, groupDish))
        }

        val items = mutableListOf<AdapterItem<*>>(
            HeaderSingleActionItem(title, listener, false),
            RecommendSupplyAdapter(lstRelativeSupplyItem, this, mapQty)
        )
        adapter.setItems(RecommendSupplyAdapter::class, items)

    }

    /**
     * Builds a 5 dp gray spacer, a header whose action calls onLoadMore, and the rating row. The
     * !! on activity and ratingItem throws if either is null.
     */
    override fun showRatingSection(eateryId: Int, ratingItem: RatingLosupplyModel?) {
        val items = mutableListOf<AdapterItem<*>>()
        items.add(SpacingAdapter(CurrencyFormatter.dpToPx(5), ResourceUtils2.getColor(R.color.gray_f6)))
        ResourceUtils2.getString(R.string.fragment_rating_dish_title).let {
            items.add(RatingLosupplyHeaderItem(it, { presenter?.onLoadMore() }, eateryId))
        }
        items.add(MerchantRatingItem(activity!!, ratingItem!!, false, this))
        adapter.setItems(MerchantRatingItem::class, items)
    }

    /**
     * The header action runs retryLoad, which moves the presenter to position 0.
     */
    override fun showRatingImages(ratingImages: List<MerchantSupplyRatingImageModel>) {
        val title = getString(R.string.title_recommend_review_dish_thumbnail)
        val items = listOf(
            HeaderSingleActionItem(title, View.OnClickListener { this.retryLoad() }, false),
            ThumbnailAdapter2(ratingImages, this)
        )
        adapter.setItems(ThumbnailAdapter2::class, items)
    }

    fun retryLoad() {
        selectFirstPosition()
    }

    /**
     * Reports position 0 to the presenter through the same path as onIndexSelected.
     */
    fun selectFirstPosition() {
        presenter?.onPositionChanged(0)
    }

    /**
     * This guard, like those in the other dialog methods, skips the dialog when the fragment is
     * not resumed, so no dialog is shown after state may have been saved.
     */
    override fun showMaxStockWithQuantityDialog() {
        if (!isResumed) return

        fragmentManager?.let { fragmentManager ->
            val dialog = ConfirmDialog.newInstance()
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity))

            val buttonStr = ResourceUtils2.getString(R.string.general_action_understand_1)
            dialog.setPositiveButton(buttonStr) {}
            dialog.show(fragmentManager, ConfirmDialog::class.simpleName)
        }
    }


    /**
     * The only button closes the dialog and then finishes the host activity, so the user leaves
     * the screen.
     */
    override fun showDishNotFound() {
        if (!isResumed) return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.item_losuppy_not_found_desc))
        dialog.setTitle(ResourceUtils2.getString(R.string.item_losuppy_not_found_title))
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.actionbar_back_close)) {
            dialog.dismiss()
            dialog.activity?.finish()
        }
        fragmentManager?.let { dialog.show(it, tag) }
    }

    override fun showErrorMessage() {
        // The format string is given an empty argument.
        Toast.makeText(context, getString(R.string.message_error_message, ""), Toast.LENGTH_SHORT).show()
    }

    /**
     * eateryName is formatted into the current-merchant message. The one button only dismisses the
     * dialog.
     */
    override fun showCurrentMerchantDialog(eateryName: String) {
        if (!isResumed) return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(
            String.format(
                ResourceUtils2.getString(R.string.activity_settings_currentMerchant),
                eateryName
            )
        )
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.actionbar_back_close)) {
            dialog.dismiss()
        }
        fragmentManager?.let { dialog.show(it, tag) }
    }

    /**
     * This replaces the ShareLinkDelegate section with a row whose callback runs reloadContent,
     * which calls presenter.onAddDish. No dialog is shown.
     */
    override fun showRetryDialog() {
        adapter.replaceItem(ShareLinkDelegate::class, ShareLinkDelegate({
            reloadContent()
        }))
    }

    private fun reloadContent() {
        presenter?.onAddDish()
    }

    /**
     * Removes FLAG_NOT_TOUCHABLE so the window takes touches again if the flag was set while
     * loading.
     */
    override fun hideProgress() {
        viewBinding.vpbLoading.hide()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Registers the section keys that the show, clear and replace methods later fill.
     */
    override fun initAdapter() {
        addItem(DishImageItem::class)
        addItem(DishSupplyItem::class)
        addItem(DishPromotionItem::class)
        addItem(DishInfoItem::class)
        addItem(ShareLinkDelegate::class)
        addItem(ThumbnailAdapter2::class)
        addItem(RecommendSupplyAdapter::class)
        addItem(MerchantRatingItem::class)
    }

    /**
     * The price text is updated whenever dishes is non-null, even for an empty cart. A null list
     * hides the bar and leaves the old price text.
     */
    override fun showCart(cart: CartModel) {
        if (cart.dishes != null) {
            val builder = SpannableStringBuilder()
            // For example, a dishesTotal of 150000 gives the formatted number, a space and the
            // currency string.
            builder.append(CurrencyFormatter.formatNumber(cart.dishesTotal))
            builder.append(" ")
            builder.append(ResourceUtils2.getString(R.string.general_currency))
            viewBinding.tvCartPrice.text = builder
            // The bar shows only when the cart holds at least one dish.
            if (cart.dishes.size > 0) {
                showBottomBar()
            } else {
                hideBottomBar()
            }
        } else {
            hideBottomBar()
        }
    }

    /**
     * Forwards to presenter.onDishDeleted. The other one-line callbacks below also forward
     * unchanged to their named presenter methods.
     */
    override fun onDishAdded(dishModel: DishModel) {
        presenter?.onDishDeleted(dishModel)
    }

    /**
     * A null dish gives an empty message, and on confirm the null dish is still passed to
     * onDishSelected.
     */
    override fun confirmDishRemoval(_dishModel: DishModel?) {
        val message = _dishModel?.name.orEmpty()
        showConfirmDialog(
            this, message, null,
            { presenter?.onDishSelected(_dishModel) }
        )
    }

    /**
     * This callback is left empty, so a selection does nothing here.
     */
    override fun onDishSelected(dishModel: DishModel) {
    }

    override fun confirmRemoveDish(dish: DishModel) {
        showConfirmDialog(this, dish.name.orEmpty(), null,
            { presenter?.onDishUpdated(dish) })
    }

    /**
     * The message is the description string as stored, and dish is not used in it. The tag
     * TAG_MAX_STOCK_COUNT names this dialog.
     */
    override fun showMaxStockDialog(dish: DishModel) {
        if (isResumed && fragmentManager != null) {
            val title = ResourceUtils2.getString(R.string.dialog_max_stock_title)
            val strMsgFormat = ResourceUtils2.getString(R.string.dialog_max_stock_description)
            val someActionLabel = ResourceUtils2.getString(R.string.general_action_understand_1)
            val message =
                SpannableStringBuilder(strMsgFormat)
            val dialog = ConfirmDialog.newInstance()
            dialog.setTitle(title)
            dialog.setSpannableMessage(message)
            dialog.setPositiveButton(someActionLabel) {}
            dialog.show(fragmentManager!!, "TAG_MAX_STOCK_COUNT")
        }
    }

    /**
     * Out of stock uses the same dialog as max stock.
     */
    override fun showOutOfStockDialog(dish: DishModel) = showMaxStockDialog(dish)

    override fun showComingSoonDialog() {
        if (!isResumed) return

        fragmentManager?.let { fragmentManager ->
            val dialog = ConfirmDialog.newInstance()
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_on_coming))

            val buttonStr = ResourceUtils2.getString(R.string.general_action_understand_1)
            dialog.setPositiveButton(buttonStr) {}
            dialog.show(fragmentManager, ConfirmDialog::class.simpleName)
        }
    }

    /**
     * On confirm, presenter.onDishShared gets the dish before the dialog closes. The negative
     * button only dismisses it.
     */
    override fun showDialogConfirmChangeCart(dish: DishModel) {
        if (!isResumed) return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
        dialog.setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
            presenter?.onDishShared(dish)
            dialog.dismiss()

        }
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) { dialog.dismiss() }
        fragmentManager?.let { dialog.show(it, tag) }
    }

    /**
     * The same different-supplier dialog, except that confirm calls onDishShared first and then
     * onPromotionApplied with the promotion.
     */
    override fun showDifferentSupplierPromotionDialog(dish: DishModel, promotion: PromotionCampaigns) {
        if (!isResumed) return
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des))
        dialog.setTitle(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title))
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.search_dialog_btn_positive)) {
            presenter?.onDishShared(dish)
            presenter?.onPromotionApplied(dish, promotion)
            dialog.dismiss()
        }
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) { dialog.dismiss() }
        fragmentManager?.let { dialog.show(it, tag) }
    }

    override fun onPromotionApplied(dish: DishModel, promotion: PromotionCampaigns) {
        presenter?.onPromotionApplied(dish, promotion)
    }

    override fun addDishToCart(supplyItem: DishModel) {
        presenter?.onDishHidden(supplyItem)
    }

    override fun onDishRemoved(mDishModel: DishModel) {
        presenter?.onDishPromoted(mDishModel)
    }

    override fun onDishCleared(dish: DishModel) {

    }

    override fun onPromotionCleared(dish: DishModel) {

    }

    /**
     * Finishes the host activity rather than popping this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun onDishChanged(it: DishModel) {

    }

    override fun updateSupplyItem(supplyItem: DishModel) {
        presenter?.onDishPromoted(supplyItem)
    }

    /**
     * The name and link are formatted into one text. The dialog's copy and share choices come back
     * through the listeners set in initObservers.
     */
    override fun showShareDialog(name: String, link: String) {
        if (!isResumed) return
        val linkShare = ResourceUtils2.getFormattedString(R.string.dialog_share_link_desc, name, link)
        fragmentManager?.let {
            val shareLinkDialog = ShareLinkDialog.newInstance(linkShare)
            shareLinkDialog.show(it, "SHOW_DIALOG_SHARE_LINK_LOSUPPLY")
        }
    }

    override fun onDishReviewed(supplyItem: DishModel) {
        presenter?.onDishDeleted(supplyItem)
    }

    /**
     * activity is used only to build the intent.
     */
    override fun openRatingDishScreen(dish: DishModel) {
        startActivity(activity?.let { activity -> LoSupplyRatingDishActivity.companion.createIntent(activity, dish) })
    }

    /**
     * Swaps the content of fragment_container for the gallery, opened at the given image position.
     */
    override fun openRatingImageGallery(ratingImages: List<MerchantSupplyRatingImageModel>, position: Int) {
        fragmentManager?.let { fragmentManager ->
            FragmentNavigator3.replaceFragment(
                fragmentManager,
                DishRatingGalleryFragment.Companion.newInstance(ratingImages, position),
                R.id.fragment_container
            )
        }
    }

    override fun openLoSupplyRecommend(supplyItem: DishModel) {
        activity?.let { activity ->
            activity.startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(activity, supplyItem))
        }
    }

    override fun onIndexSelected(index: Int) {
        presenter?.onPositionChanged(index)
    }

    /**
     * When the tapped id equals this screen's dishId, the redirect carries just that id. For
     * example, a tap on item 42 while dishId is 7 also carries 7, so the redirect knows both
     * items.
     */
    fun openLogin(dishId: Int, eateryId: Int) {
        activity?.let {
            if (dishId == this.dishId) {
                it.startActivity(
                    LoginActivity.createIntent(
                        it, RedirectInfo(
                            dishId, eateryId,
                            RedirectLosupplyScreen.DISH_DETAIL
                        )
                    )
                )
            } else {
                it.startActivity(
                    LoginActivity.createIntent(
                        it, RedirectInfo(
                            dishId, eateryId, this.dishId,
                            RedirectLosupplyScreen.DISH_DETAIL
                        )
                    )
                )
            }
            // Applies the slide-in transition to the login activity just started.
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Handles tv_place_order when this fragment is set as a view's click listener, the same way as
     * the listener set in initObservers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_place_order -> {
                startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(activity))
            }
        }
    }

    override fun onViewAllClick() {
        activity?.let {
            it.startActivity(Intent(it, LoSupplyOrderHistoryActivity::class.java))
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * The order id, which may be null, goes straight to presenter.onMessage.
     */
    override fun onOrderDetailClick(orderId: String?) {
        presenter?.onMessage(orderId)
    }

    /**
     * Opens the order history list. The intent carries no extras.
     */
    override fun openOrderHistoryFromMessage(message: String?, type: Int) {
        activity?.let {
            val intent = Intent(it, LoSupplyOrderHistoryActivity::class.java)
            it.startActivity(intent)
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * invisible keeps the view's layout space, unlike removing it from the layout.
     */
    override fun hideReviewOrderView() {
        view?.findViewById<ReviewOrderView>(R.id.vvReviewOrder)?.invisible()
    }

    /**
     * The !! throws if vvReviewOrder is missing. The fragment registers itself for both the
     * view-all and order-detail taps.
     */
    override fun showReviewOrders(orders: List<OrderModel>?) {
        view?.findViewById<ReviewOrderView>(R.id.vvReviewOrder)!!.apply {
            visibility = View.VISIBLE
            setOrders(orders)
            setNavigationAllOrdersListener(this@DishDetailsFragment)
            setNavigationOrderDetailListener(this@DishDetailsFragment)
        }
    }

    override fun openGallery(listPhotos: List<String>) {
        activity?.let { activity ->
            startActivity(GalleryViewerActivity.createIntent(activity, listPhotos))
        }
    }

    /**
     * The link serves as both the clip label and its text. The toast confirms the copy.
     */
    private fun copyLink(link: String) {
        activity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(link, link)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(it, ResourceUtils2.getString(R.string.dialog_share_link_toast_copy), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The chooser title is the literal share tag string.
     */
    private fun shareText(content: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }
        startActivity(Intent.createChooser(sendIntent, "SHOW_DIALOG_SHARE_LINK_LOSUPPLY"))
    }

    companion object {
        /**
         * The Bundle should hold LOSUPPY_ITEM or LOSUPPY_ITEM_ID, and may hold IS_SWITCH_MERCHANT.
         * Without either item key, the not-found dialog appears on resume.
         */
        fun newInstance(argument: Bundle?) =
            DishDetailsFragment().also {
                it.arguments = argument
            }
    }
}
