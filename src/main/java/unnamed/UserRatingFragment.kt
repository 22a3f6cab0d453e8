/*
 * Shows one order's rating, for posting or for viewing, as adapter rows that the presenter fills
 * through the view methods. onCreate reads the order and rating type from the arguments and passes
 * the order to the presenter. onViewCreated then wires the back arrow, relabels submit if a rating
 * exists, and picks the mode. Adding photos opens camera or gallery fragments on the back stack.
 * Their results come back as labelled items in onItemClick2, go to the presenter, and then the
 * extra screens are backed out of. Deleting a rating goes through a confirm dialog that gets this
 * fragment as its positive listener, and refresh asks the presenter to delete.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import lozi.loship_merchant.R
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingType
import lozi.loship_merchant.screens.user_rating.UserRatingActivity
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.TextViewEx
import kotlin.math.max

class UserRatingFragment : BaseCollectionFragment<MerchantRatingContract>(), MerchantRatingView, ItemClickListener, OrderActionListener, Refreshable3 {
    /**
     * Nullable: it stays null when the arguments hold no order.
     */
    var order              : OrderModel? = null
    /**
     * Set in onCreate; the row builders and onViewCreated read it.
     */
    lateinit var           ratingType     : RatingType

    companion object {
        fun newInstance(
            order       : OrderModel?,
            ratingType  : RatingType
        ): UserRatingFragment {
            val fragment = UserRatingFragment()
            val args = Bundle()
            args.putSerializable("ORDER_MODEL", order)
            args.putSerializable("USER_RATING_TYPE", ratingType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun showOrderInfo(order: OrderModel) {
        // The description row passes edited text back through presenter.setContent.
        adapter.setItem(RatingDescriptionAdapter::class, RatingDescriptionAdapter(order, ratingType) { presenter.setContent(it) })
    }

    override fun showRatingInfo(order: OrderModel) {
        // The first lambda forwards a status to presenter.setStatus. The trailing one opens
        // RatingDialogFragment in the child fragment manager, with this fragment as its callback.
        adapter.setItem(RatingAdapter::class, RatingAdapter(ratingType, order, { presenter.setStatus(it) }) {
            val ratingDialogFragment = RatingDialogFragment.Companion.newInstance(order)
            ratingDialogFragment.setCallback(this@UserRatingFragment)
            ratingDialogFragment.show(childFragmentManager, RatingDialogFragment::class.java.simpleName)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the DialogManager registration made in setupPostRating.
        DialogManager.getInstance().unregister(this)
    }

    override fun createPresenter(): MerchantRatingContract {
        return MerchantRatingPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_rating
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.actionBar) as ActionBarMerchant?)?.setBackListener { activity?.onBackPressed() }
        // An order that already has a merchant rating gets the update wording on its submit
        // button.
        if (order?.merchantRating != null) {
            (this.view?.findViewById<View>(R.id.submitButton) as TextViewEx).text = getString(R.string.content_item_update_app)
        }
        // POST_RATING makes submit active, VIEW_RATING hides it, and any other type leaves the
        // layout as inflated.
        when (ratingType) {
            RatingType.POST_RATING -> setupPostRating()
            RatingType.VIEW_RATING -> hideUpdateHint()
            else -> {
            }
        }
    }

    fun setupPostRating() {
        (view?.findViewById<View>(R.id.submitButton) as TextViewEx?)?.let {
            ViewUtils.setOnClickAction(it) { presenter.submit() }
        }
        DialogManager.getInstance().register(this, this)
    }

    fun hideUpdateHint() {
        val view: TextView? = view?.findViewById<View>(R.id.submitButton) as TextViewEx?
        if (view != null) view.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null instead of throwing, and that null is what the presenter
        // receives.
        order = arguments?.getSerializable("ORDER_MODEL") as? OrderModel
        // The cast is non-null, so a missing rating type throws here.
        ratingType = arguments?.getSerializable("USER_RATING_TYPE") as RatingType
        presenter.setOrderModel(order)
    }

    override fun initAdapter() {
        // One row type each for setOrderCode, showRatingInfo, showOrderInfo, setErrorMessage and
        // showPhotos.
        addItem(OrderCodeItem::class)
        addItem(RatingAdapter::class)
        addItem(RatingDescriptionAdapter::class)
        addItem(MessageItem::class)
        addItem(PhotoPreviewItem::class)
    }

    override fun setErrorMessage(message: String?) {
        adapter?.setItem(MessageItem::class, MessageItem(message))
    }

    override fun showPhotos(listPhotos: List<PhotoInfoModel>, maxPhotos: Int) {
        adapter.setItem(
            PhotoPreviewItem::class, PhotoPreviewItem(ratingType, listPhotos, maxPhotos,
                { DialogManager.sendGalleryEvent(max(0, maxPhotos - listPhotos.size)) },
                { photoInfoModel: PhotoInfoModel -> confirmPhotoRemoval(photoInfoModel) }
            )
        )
    }

    fun confirmPhotoRemoval(photo: PhotoInfoModel) {
        // 110 dp in pixels, used for both width and height of the preview icon.
        val imageSize = DisplayUtils.dpToPx(110)
        val confirmImageDialog = ConfirmImageDialog.newInstance()
        confirmImageDialog.setShowBorder(true)
        confirmImageDialog.setIconSize(imageSize, imageSize)
        confirmImageDialog.setDescription(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description))
        confirmImageDialog.setAcceptText(ResourceUtils2.getString(R.string.general_action_ok))
        confirmImageDialog.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel))
        // The photo is removed only on accept; decline adds no action here.
        confirmImageDialog.setAcceptListener { presenter.removePhoto(photo) }
        when {
            // An in-memory bitmap wins over a file path; with neither, no icon is set.
            photo.originalBitmap != null -> {
                confirmImageDialog.setIconBitmap(photo.originalBitmap)
            }
            !photo.localPath.isNullOrEmpty() -> {
                confirmImageDialog.setIconPath(photo.localPath)
            }
        }
        DialogManager.sendMessage(confirmImageDialog)
    }


    fun showDialog(dialogFragment: DialogFragment?) {
        dialogFragment?.let {
            // Shown with the parent fragmentManager and tagged with the dialog's toString. A null
            // dialog or manager shows nothing.
            fragmentManager?.run {
                it.show(this, it.toString())
            }
        }
    }

    /**
     * Both loading methods do nothing once the view is gone.
     */
    override fun showLoading() {
        (view?.findViewById<View>(R.id.loadingLayout) as RelativeLayout?)?.visibility = RelativeLayout.VISIBLE
    }

    override fun hideLoading() {
        (view?.findViewById<View>(R.id.loadingLayout) as RelativeLayout?)?.visibility = RelativeLayout.GONE
    }

    override fun setOrderCode(orderCode: String) {
        adapter.setItem(OrderCodeItem::class, OrderCodeItem(orderCode))
    }

    override fun showSubmitSuccess() {
        // Success closes the hosting activity.
        activity?.finish()
    }

    override fun showSubmitError() {
        showToast(ResourceUtils2.getString(R.string.unknown_error_message))
    }

    override fun showPhotoCount(maxImages: Int, totalImages: Int) {
        val activity = this.activity ?: return
        // Without storage permission this only asks for it and returns. The gallery opens on a
        // later call.
        if (!PermissionUtil.hasStoragePermission(activity)) {
            PermissionUtil.requestStoragePermission(this.activity ?: return)
            return
        }
        val galleryFragment: Fragment = UploadGalleryFragment.newInstance(maxImages, totalImages)
        val args = Bundle()
        args.putInt("MAX_IMAGE", maxImages)
        galleryFragment.arguments = args
        // Added on top of this screen, so a back press removes it.
        addFragment(galleryFragment)
    }

    override fun onOrderConfirm(order: OrderModel) {
        // Opens a fresh rating screen in post mode for the confirmed order.
        val intent = activity?.let { UserRatingActivity.createIntent(it.applicationContext, order, RatingType.POST_RATING) }
        startActivity(intent)
    }

    override fun onOrderCancel(order: OrderModel) {
        // Only the positive button has a listener, and that listener is this fragment.
        val deleteRatingDialog = DeleteInvoiceDialog.Companion.create()
        deleteRatingDialog.setTitle(ResourceUtils2.getString(R.string.title_dialog_delete_rating))
        deleteRatingDialog.setDescription(ResourceUtils2.getString(R.string.description_dialog_delete_rating))
        deleteRatingDialog.setNegativeButton(ResourceUtils2.getString(R.string.actionbar_back), null)
        deleteRatingDialog.setPositiveButton(ResourceUtils2.getString(R.string.action_confirm), this)
        deleteRatingDialog.show(childFragmentManager, DeleteInvoiceDialog::class.java.simpleName)
    }

    override fun refresh() {
        // Nothing happens when there is no order.
        order?.let { presenter.deleteRating(it) }
    }

    override fun onItemClick2(action: Item?) {
        // The action must be non-null. Each label assumes its payload type, and the casts throw if
        // it differs. Unknown labels are ignored.
        when (action!!.label) {
            "POPUP" -> showDialog((action as PopupItem).data2)
            "BACK" -> goBack()
            "UPLOAD_TAKE_PHOTO" -> takePhoto((action as ValueWrapper2<Int>).value)
            "UPLOAD_GALLERY" -> presenter.onPhotoCountChanged((action as ValueWrapper2<Int>).value)
            "UPLOAD_ADD_INFO_FROM_GALLERY" -> onGalleryPicked((action as ValueWrapper2<List<String>>).value)
            "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO" -> onPhotosTaken((action as ValueWrapper2<List<Bitmap>>).value)
            else -> { }
        }
    }

    fun onPhotosTaken(bitmaps: List<Bitmap>?) {
        // A null list returns early, with no presenter call and no back press.
        presenter.addBitmaps(bitmaps ?: return)
        goBack()
    }

    fun onGalleryPicked(photoPaths: List<String>?) {
        presenter.addPhotoPaths(photoPaths ?: return)
        // Two back presses are sent to the activity, one per call.
        goBack()
        goBack()
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun onBackClicked() {
        goBack()
    }

    fun takePhoto(maxPhotos: Int) {
        val activity = this.activity ?: return
        // Same pattern as showPhotoCount: ask for camera permission and return without opening
        // anything.
        if (!PermissionUtil.hasCameraPermission(activity)) {
            PermissionUtil.requestCameraPermission(this.activity ?: return)
            return
        }
        val fragment: Fragment = TakePhotoFragment()
        val args = Bundle()
        // The camera screen reads its limit from "upload_max_photo".
        args.putInt("upload_max_photo", maxPhotos)
        fragment.arguments = args
        addFragment(fragment)
    }

    fun addFragment(fragment: Fragment) {
        val fragmentManager = fragmentManager ?: return
        fragmentManager.run {
            beginTransaction().run {
                // add keeps this fragment beneath, and addToBackStack lets goBack remove the new
                // one. commit applies later, not right away.
                add(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        }
    }
}
