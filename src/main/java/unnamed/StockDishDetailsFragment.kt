/*
 * Shows one stock dish's details in a sectioned recycler list, driven by a DishDetailPresenter
 * that the fragment creates and passes itself to. On view creation it reads the arguments bundle
 * and hands the presenter either a serialized dish or a dish id with a same-eatery flag; with
 * neither, it shows a not-found dialog. The presenter then calls back through the StockDishView
 * methods, which fill the adapter's sections (images, info, details, rating thumbnails) by class
 * key, or open ConfirmDialogs and other screens. Thumbnail index selections go back to the
 * presenter as rating-image clicks. Every dialog here is shown only while a fragment manager is
 * attached.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.SimpleItemAnimator
import lozi.loship_merchant.R
import lozi.loship_merchant.models.LineModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel
import lozi.loship_merchant.screens.gallery.GalleryViewerActivity
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity
import lozi.loship_merchant.widget.ActionbarUser

/**
 * Serves as the presenter's view, as dish-selection and index listener and as click handler;
 * several listener callbacks are left empty.
 */
class StockDishDetailsFragment : BaseCollectionFragment<StockDishPresenter?>(),
    StockDishView,
    DishSelectionListener,
    IndexListener,
    OnClickHandler {

    companion object {
        /**
         * Keeps the caller's bundle as is; onViewCreated reads LOSUPPY_ITEM, LOSUPPY_ITEM_ID,
         * open_same_eatery_supply_item and IS_SWITCH_MERCHANT from it.
         */
        fun newInstance(arguments: Bundle?): StockDishDetailsFragment {
            val fragment = StockDishDetailsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    @Override
    override fun createPresenter(): StockDishPresenter? {
        // The presenter gets this fragment as its view, so its results arrive through the show and
        // on methods below.
        return DishDetailPresenter(this)
    }

    @Override
    override fun showLoading() {
        // Builds a not-found dialog whose only button dismisses it and finishes the host activity;
        // onViewCreated calls this when the bundle has neither a dish nor a dish id.
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage(ResourceUtils2.getString(R.string.item_losuppy_not_found_desc))
        val string = ResourceUtils2.getString(R.string.item_losuppy_not_found_title)
        dialog.setTitle(string)
        dialog.setNegativeButton(
            ResourceUtils2.getString(R.string.actionbar_back_close),
            CloseAndFinishAction(dialog)
        )
        // Without an attached fragment manager the dialog is built but never shown.
        val fm: FragmentManager = fragmentManager ?: return
        dialog.show(fm, tag)
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_dish_details
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A full dish takes priority over an id. If the item key exists but its value is not a
        // DishModel, the safe cast yields null, no dish is set and the id branch is not tried.
        val hasItemInPreviousScreen = arguments?.containsKey("LOSUPPY_ITEM")==true
        if (hasItemInPreviousScreen) {
            val supplyItem: DishModel? = arguments?.getSerializable("LOSUPPY_ITEM") as? DishModel
            if (supplyItem != null) {
                presenter?.setDish(supplyItem)
            }
        } else if (arguments?.containsKey("LOSUPPY_ITEM_ID")==true) {
            // This branch runs only when the id key exists; 0 comes back only if the stored value
            // is not an Int, as Bundle.getInt returns the default then.
            val supplyItemId: Int = arguments?.getInt("LOSUPPY_ITEM_ID", 0) ?: 0
            val isFromSameEateryList =
                arguments?.getBoolean("open_same_eatery_supply_item")?:false
            presenter?.setDishId(supplyItemId, isFromSameEateryList)
        } else {
            //show error
            showLoading()
        }
        // Checked whichever branch ran above; a missing flag counts as false.
        val isSwitchMerchant: Boolean = arguments?.getBoolean("IS_SWITCH_MERCHANT", false)?:false
        if (isSwitchMerchant) {
            presenter?.loadEateryName()
        }
        (this.view?.findViewById<View>(R.id.actionbar) as ActionbarUser).setBackListener { finishActivityFromBack() }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Runs last, after the dish or id is set, the back button is wired to finish the activity
        // and change animations are turned off.
        presenter?.subscribeEvents()
    }

    @Override
    override fun onViewReady(view: View?, parent: ViewGroup?, savedInstanceState: Bundle?) {
        // Only defers to the base class; setup happens in onViewCreated.
        super.onViewReady(view, parent, savedInstanceState)

    }

    /**
     * Public entry that delegates to resetStockCountToZero, which sends index 0 to the presenter's
     * rating-image handler.
     */
    fun onResetStockCount() {
        resetStockCountToZero()
    }

    /**
     * Back button in the action bar finishes the host activity; nothing happens when detached.
     */
    private fun finishActivityFromBack() {
        activity?.finish()
    }

    /**
     * Header action of the rating-thumbnail section; the clicked view is ignored and the call ends
     * in presenter.onRatingImageClick(0).
     */
    private fun onRecommendThumbnailClicked(view: View) {
        onResetStockCount()
    }

    @Override
    override fun showDishDetail(model: DishModel, position: Int) {
        (view?.findViewById<View>(R.id.actionbar) as ActionbarUser)
            .setTitle(model.name)
        // Sets the title, then the image section, then the info section, each under its own
        // item-class key; position is not used.
        showDishImages(model)

        // The info item's callback copies the dish into a LineModel and opens the export screen
        // with it; a dish without a wallet exports quantity 0, while stockCount 12 gives quantity
        // 12.
        adapter.setItem(DishInfoItem::class, DishInfoItem(model) {
            val currentModel = LineModel()
            currentModel.quantity = model.wallet?.stockCount ?: 0
            currentModel.name = model.name
            currentModel.dishId = model.id
            currentModel.image = model.image
            val currentIntent = activity?.let { MapExportActivity.newIntent(it, currentModel, true) }
            startActivity(currentIntent)
        })
    }

    /**
     * Sets the image section from the dish's main image plus its image list; showDishDetail calls
     * this too.
     */
    fun showDishImages(dishModel: DishModel) {
        adapter.setItem(
            DishImageItem::class,
            DishImageItem(dishModel.image, dishModel.images)
        )
    }

    @Override
    override fun hideLoading() {
        // Inserts a SpacingAdapter built with 0 and 0 under the thumbnail section key.
        adapter.insertItem(ThumbnailAdapter2::class, SpacingAdapter(0, 0))
    }

    @Override
    override fun showRatingImages(list: List<MerchantSupplyRatingImageModel>) {
        // Replaces the thumbnail section with a header, whose action goes to
        // onRecommendThumbnailClicked, followed by the thumbnail list with this fragment passed as
        // its listener.
        adapter.setItems(
            ThumbnailAdapter2::class,
            listOf(
                HeaderSingleActionItem(
                    getString(R.string.title_recommend_review_dish_thumbnail),
                    View.OnClickListener
                    { v -> onRecommendThumbnailClicked(v) },
                    false
                ),
                ThumbnailAdapter2(list, this)
            )
        )
    }

    @Override
    override fun showRatingImageAt(imageModels: List<MerchantSupplyRatingImageModel>, position: Int) {
        // Swaps a rating gallery opened at the tapped position into fragment_container; without a
        // fragment manager nothing happens.
        val fragment = DishRatingGalleryFragment.Companion.newInstance(imageModels, position)
        fragmentManager?.let { FragmentNavigator3.replaceFragment(it, fragment, R.id.fragment_container) }
    }


    @Override
    override fun showDialogConfirmChangeCart(model: DishModel) {
        // Asks whether to switch to a different supplier's dish: confirming notifies the presenter
        // with the model before dismissing, and the negative button only dismisses.
        val dialog = ConfirmDialog.newInstance()
        val message = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des)
        dialog.setMessage(message)
        val title = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title)
        dialog.setTitle(title)
        val createIfNotExistResourceName =
            ResourceUtils2.getString(R.string.search_dialog_btn_positive)
        dialog.setPositiveButton(
            createIfNotExistResourceName,
            {
                presenter?.notifyDishChanged(model)
                dialog.dismiss()
            })
        val ok = ResourceUtils2.getString(R.string.search_dialog_btn_negative)
        dialog.setNegativeButton(
            ok,
            DismissDialogAction(dialog)
        )
        val fm: FragmentManager = fragmentManager ?: return
        dialog.show(fm, tag)
    }

    @Override
    override fun showOutOfStockDialog(dish: DishModel) {
        // The message is just the dish name, empty when the name is null; the button's action is
        // NoOpAction.
        val dishName = dish.name
        val fm: FragmentManager = fragmentManager ?: return
        ConfirmDialog.newInstance().apply {
            setMessage(dishName ?: "")
            setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1), NoOpAction)
        }.show(fm, tag)
    }

    /**
     * The dish argument is ignored: both max-stock entry points show the same quantity message.
     */
    @Override
    override fun showMaxStockDialog(dish: DishModel) = showMaxStockWithQuantityDialog()

    @Override
    override fun showMaxStockWithQuantityDialog() {
        // Tagged with ConfirmDialog's simple name rather than this fragment's tag; shown only when
        // a fragment manager exists.
        fragmentManager?.let {
            ConfirmDialog.newInstance().apply {
                setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity))
                setPositiveButton(
                    ResourceUtils2.getString(R.string.general_action_understand_1),
                    MaxStockNoOpAction
                )
            }.show(it, ConfirmDialog::class.simpleName)
        }
    }

    @Override
    override fun showComingSoonDialog() {
        // Same pattern as the max-stock dialog, with the coming-soon message and
        // OnComingNoOpAction.
        fragmentManager?.let {
            ConfirmDialog.newInstance().apply {
                setMessage(ResourceUtils2.getString(R.string.dialog_on_coming))
                setPositiveButton(
                    ResourceUtils2.getString(R.string.general_action_understand_1),
                    OnComingNoOpAction
                )
            }.show(it, ConfirmDialog::class.simpleName)
        }
    }

    @Override
    override fun openGallery(images: MutableList<String>) {
        // Requires an attached activity: the non-null assertion throws if the fragment is
        // detached.
        startActivity(GalleryViewerActivity.createIntent(activity!!, images))
    }

    /**
     * Item range changes cause no action here.
     */
    @Override
    fun onItemRangeChanged(positionStart: Int, itemCount: Int) { //ignore
    }

    @Override
    fun onDishModelUpdated(dishModel: DishModel) { //ignore
    }

    @Override
    override fun showEmpty() {
        // Puts a LoadingAdapter into the info section.
        adapter.setItem(DishInfoItem::class, LoadingAdapter())
    }


    /**
     * Cart callbacks for adding, removing and adding again have empty bodies on this screen.
     */
    @Override
    override fun addDishToCart(dishModel: DishModel) {}

    @Override
    override fun onDishRemoved(dishModel: DishModel) {}

    @Override
    override fun onDishAdded(dishModel: DishModel) {}

    /** The stock screen is a signed-in merchant's: no visitor reaches a buy button here. */
    @Override
    override fun onLoginRequired(dishId: Int, quantity: Int) {}

    @Override
    override fun onIndexSelected(index: Int) {
        // Forwards the selected index to the presenter, the same call resetStockCountToZero makes
        // with 0.
        presenter?.onRatingImageClick(index)
    }

    @Override
    override fun openLoSupplyRecommend(model: DishModel) {
        // Does not navigate itself; hands the dish to presenter.onDishSelected.
        presenter?.onDishSelected(model)
    }

    @Override
    override fun showError9(eateryName: String) {
        // String.format puts the eatery name into the current-merchant text; the single button
        // only dismisses.
        val dialog = ConfirmDialog.newInstance()
        val message = ResourceUtils2.getString(R.string.activity_settings_currentMerchant)
        dialog.setMessage(String.format(message, eateryName))
        val back = ResourceUtils2.getString(R.string.actionbar_back_close)
        dialog.setPositiveButton(back, CloseDialogAction(dialog))
        val fm: FragmentManager = fragmentManager ?: return
        dialog.show(fm, tag)
    }

    @Override
    override fun onDishDelete(model: DishModel) {
        // Replaces the details section with a titled header followed by a DishDetailsItem for the
        // model.
        val items = mutableListOf(
            HeaderSingleActionItem(
                getString(R.string.title_losupply_item_details)
            ),
            DishDetailsItem(model)
        )
        adapter.setItems(DishDetailsItem::class, items)
    }

    @Override
    override fun onDishEdit(model: DishModel) {
        // Reads activity once so that the null check and startActivity use the same reference.
        val activity = this.activity
        if (activity != null) {
            val currentIntent = LoSupplyRecommendActivity.createItemDetailsIntent(activity, model)
            activity.startActivity(currentIntent)
        }
    }

    @Override
    override fun initAdapter() {
        // Registers, in this order, the four section keys that the set and insert calls above
        // address.
        addItem(DishImageItem::class)
        addItem(DishInfoItem::class)
        addItem(DishDetailsItem::class)
        addItem(ThumbnailAdapter2::class)
    }

    fun resetStockCountToZero() {
        // Sends index 0 to the presenter's rating-image handler; this fragment changes no stock
        // value itself.
        presenter?.onRatingImageClick(0)
    }
}
