/*
 * A screen for creating or editing a quote. A QuoteItem passed in the arguments switches it to
 * edit mode; without one it runs in create mode. initViewModel sets up the views for the chosen
 * mode, initObservers wires the clicks and the text watcher to the presenter, and the presenter
 * answers through the QuoteActions overrides. Picker and dialog results arrive through
 * onItemClick2 and are dispatched by string label. The input length, checked against the 30..160
 * range, decides whether the warning is shown and whether the preview button is activated.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import kotlin.math.max
import lozi.loship_merchant.R
import lozi.loship_merchant.models.RatingType
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.quote.QuoteItem
import lozi.loship_merchant.models.quote.QuotePreview
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity
import lozi.loship_merchant.screens.merchant_quote.history.QuoteHistoryActivity
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

class PostQuoteFragment : BaseMvpFragment<PostQuotePresenter>(),
    QuoteActions,
    ItemClickListener {

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding)? =
        PostQuoteBinding::inflate

    /**
     * Casts the binding kept by the base class, so it must not be read before that binding has
     * been inflated.
     */
    private val viewBinding by lazy {
        binding as PostQuoteBinding
    }

    /**
     * A null value means create mode; initViewModel, onQuoteDeleted and the PhotoSourceDialog
     * result listener all branch on it.
     */
    private val quoteItem by lazy {
        arguments?.getSerializable("MERCHANT_QUOTE") as? QuoteItem
    }

    /**
     * Read only in onSuccessQuoteAction, where a null value skips showing the advertisement.
     */
    private val adsModel by lazy {
        arguments?.getSerializable("ADS_PACKAGE") as? AdvertisementModel
    }

    private val photoDialog by lazy {
        PhotoSourceDialog()
    }

    private val messageDialog by lazy {
        ErrorDialogFragment(childFragmentManager)
    }

    override fun createPresenter(): PostQuotePresenterImpl = PostQuotePresenterImpl(this)

    /**
     * Also rerun by onRetryClicked, so every step here sets view state outright instead of adding
     * to it.
     */
    override fun initViewModel() {
        viewBinding.run {

            val item = quoteItem
            if (item != null) {
                actionBar.setTitle(getString(R.string.update_quote_title))
                postQuoteView.visible()
                deleteQuoteView.gone()
                updateQuoteView.text = getString(R.string.save_quote_change)
                historyView.gone()
                // Edit mode loads the quote's existing photos; create mode opens the camera picker
                // and starts from an empty photo list.
                presenter.showPhotoUrls(item.photos)
            } else {
                actionBar.setTitle(getString(R.string.create_quote_title))
                postQuoteView.gone()
                deleteQuoteView.visible()
                updateQuoteView.text = getString(R.string.create_quote_title)
                presenter.showCameraPicker()
                presenter.showPhotoUrls(emptyList())
            }
            //input
            val quoteContent = quoteItem?.content.orEmpty()
            // A blank or missing content leaves the input empty and the preview button
            // deactivated; otherwise the text is put into the input, which then sets the counter
            // below.
            if (quoteContent.isBlank()) {
                deleteQuoteView.gone()
                previewButton.isActivated = false
            } else {
                deleteQuoteView.visible()
                previewButton.isActivated = true
                quoteInput.setText(quoteContent)
            }
            //header
            val note = SpannableStringBuilder(getString(R.string.quote_note, 30, 160))
            val minSpan = SpanBuilder.of(note)
            minSpan.setStart(note.indexOf("30"))
            minSpan.setEnd(note.indexOf("30") + 2)
            minSpan.setTextColor(ResourceUtils2.getColor(R.color.black_33))
            minSpan.setTypeface(KeyboardUtils.instance.getFont(context))
            minSpan.build()
            val maxSpan = SpanBuilder.of(note)
            maxSpan.setStart(note.indexOf("160"))
            maxSpan.setEnd(note.indexOf("160") + 3)
            maxSpan.setTextColor(ResourceUtils2.getColor(R.color.black_33))
            maxSpan.setTypeface(KeyboardUtils.instance.getFont(context))
            maxSpan.build()
            headerView.text = note
            // For example, 45 characters gives a counter of 115, and because 45 lies in 30..160
            // the warning is hidden and preview is activated.
            val currentCount = quoteInput.text?.length
            if (currentCount != null) {
                updateCounter(160 - currentCount)
                if (currentCount in 30..160) {
                    showEmptyState()
                } else {
                    showQuoteList()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onStop, so dialog events reach this fragment only while it is
        // between onResume and onStop.
        DialogManager.getInstance().register(this, this)
    }

    override fun initObservers() {
        viewBinding.run {
            actionBar.setBackListener {
                requireActivity().onBackPressed()
            }
            previewButton.setOnClickListener {
                // The keyboard is hidden and the message sent only when the presenter rejects the
                // input text; an accepted input does nothing here.
                if (!presenter.isValidPhotoUrl(quoteInput.text.toString())) {
                    quoteInput.clearFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(quoteInput.windowToken, 0)
                    presenter.showMessage(quoteInput.text.toString())
                }
            }
            // Repeats the initViewModel length check on every edit, so the counter and the 30..160
            // range here must stay in step with that code.
            quoteInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let { text ->
                        updateCounter(160 - text.length)
                        if (text.length in 30..160) {
                            showEmptyState()
                        } else {
                            showQuoteList()
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //do nothing
                }
            })
            updateQuoteView.setOnClickListener {
                presenter.hideProgress()
            }
            deleteQuoteView.setOnClickListener{
                photoDialog.show(
                    childFragmentManager,
                    PhotoSourceDialog::class.java.simpleName
                )
            }
            // Tied to viewLifecycleOwner, so the listener is dropped along with the view; it acts
            // only in edit mode when the quote has an id.
            childFragmentManager.setFragmentResultListener(PhotoSourceDialog.CONFIRMED, viewLifecycleOwner) { _, _ ->
                quoteItem?.id?.let { presenter.setMaxPhotoCount(it) }
            }
            avImage.setOnAddPhotoListener {
                presenter.showPhotoPicker()
            }
            avImage.setOnRemovePhotoListener {
                showRemovePhotoDialog(it)
            }
            postQuoteView.setOnClickListener {
                QuoteRouter.showPostQuoteFragment()
            }
            historyView.setOnClickListener {
                // When the host is already the history activity, the stack is popped back to its
                // fragment instead of starting a second copy of that activity.
                if (activity is QuoteHistoryActivity) {
                    AdsNavigator.popToTag(QuoteHistoryFragment::class.java.simpleName)
                } else {
                    activity?.startActivity(QuoteHistoryActivity.factory.createIntent(requireContext()))
                }
            }
        }
    }

    /**
     * Labels that match none of the branches, and null items, are ignored.
     */
    override fun onItemClick2(item: Item?) {
        when (item?.label) {
            "BACK" -> {
                requireActivity().onBackPressed()
            }
            "POPUP" -> {
                val popupItem = item as? PopupItem
                if (popupItem != null) {
                    popupItem.data2.show(
                        childFragmentManager,
                        popupItem.data2::class.java.simpleName
                    )
                }
            }
            "UPLOAD_GALLERY" -> {
                val valueWrapper = item as? ValueWrapper2<*>
                if (valueWrapper != null) {
                    val position = valueWrapper.value as Int
                    presenter.selectPhotoPosition(position)
                }
            }
            "UPLOAD_ADD_INFO_FROM_GALLERY" -> {
                val valueWrapper = item as? ValueWrapper2<*>
                // Only the outer type is checked here; the elements are taken as file paths
                // without a check.
                if (valueWrapper != null && valueWrapper.value is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val folderPaths = valueWrapper.value as List<String>
                    uploadPaths(folderPaths)
                }
            }
            "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO" -> {
                val valueWrapper = item as? ValueWrapper2<*>
                if (valueWrapper != null && valueWrapper.value is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val bitmaps = valueWrapper.value as List<Bitmap>
                    uploadBitmaps(bitmaps)
                }
            }
        }
    }


    override fun showPhotos(listImage: List<PhotoInfoModel>, currentPosition: Int) {
        viewBinding.avImage.bindPhotos(RatingType.POST_RATING, listImage, currentPosition)
    }

    /**
     * Without storage permission this only requests it and does not navigate, so the user has to
     * trigger the action again. The new Bundle replaces any arguments the fragment already held,
     * so the only value carried in it is MAX_IMAGE.
     */
    override fun updatePhotoCount(total: Int, currentPosition: Int) {
        if (!PermissionUtil.hasStoragePermission(requireContext())) {
            PermissionUtil.requestStoragePermission(requireActivity())
        } else {
            val fragment = UploadGalleryFragment.newInstance(total, currentPosition)
            fragment.arguments = Bundle().apply {
                putInt("MAX_IMAGE", total)
            }
            QuoteRouter.INSTANCE.showFragment(
                fragment,
                UploadGalleryFragment::class.java.simpleName
            )
        }
    }

    override fun showProgress() {
        AdsNavigator.popToTag(AdsBuyFragment::class.java.simpleName)
    }

    /**
     * A null quote finishes the activity. Inside MerchantAdsActivity the quote is shown with the
     * advertisement only when adsModel exists. Otherwise the navigation stack is cleared before
     * the quote detail opens, so going back does not return to this form.
     */
    override fun onSuccessQuoteAction(quoteItem: QuoteItem?) {
        if (quoteItem != null) {
            if (activity is MerchantAdsActivity) {
                adsModel?.let {
                    presenter.showAdvertisement(quoteItem, it)
                }
            } else {
                QuoteRouter.INSTANCE.clearNavigation()
                QuoteRouter.INSTANCE.showQuoteDetail(quoteItem)
            }
        } else {
            requireActivity().finish()
        }
    }

    override fun onRetryClicked() {
        initViewModel()
    }

    /**
     * Edit mode sends the quote id with the current text, and returns early if that id is null;
     * create mode sends only the text.
     */
    override fun onQuoteDeleted() {
        if (quoteItem != null){
            presenter.showErrorMessage(
                quoteItem?.id?:return,
                viewBinding.quoteInput.text.toString()
            )
        }else{
            presenter.showPhotoUrl(viewBinding.quoteInput.text.toString())
        }
    }

    override fun showQuotePreview(quote: QuotePreview) {
        QuoteRouter.INSTANCE.showQuotePreviewInfo(quote)
    }

    /**
     * Messages that arrive while the fragment is not resumed are dropped, not queued.
     */
    override fun showErrorMessage(title: Int, message: String) {
        if (isResumed) {
            messageDialog.show(
                getString(title),
                message
            )
        }
    }

    /**
     * Opens the camera for the remaining slots: a maximum of 5 with 3 taken gives 2, while 7 taken
     * is clamped to 0 instead of -2.
     */
    override fun onRatingChanged(maximumRating: Int, count: Int) {
        openTakePhoto(max(0, maximumRating - count))
    }

    override fun clearPhotos() {
        viewBinding.historyView.gone()
    }

    override fun onCancelled() {
        QuoteRouter.INSTANCE.navigateBack()
    }

    override fun onSubmitClicked() {
        viewBinding.historyView.visible()
    }

    /**
     * Used when the length is in range: it hides the warning but keeps its layout space, and
     * activates the preview button.
     */
    override fun showEmptyState() {
        viewBinding.warningView.invisible()
        viewBinding.previewButton.isActivated = true
    }

    /**
     * Used when the length is out of range: it shows the warning and deactivates the preview
     * button.
     */
    override fun showQuoteList() {
        viewBinding.warningView.visible()
        viewBinding.previewButton.isActivated = false
    }

    override fun onStop() {
        super.onStop()
        DialogManager.getInstance().unregister(this)
    }

    override fun onBackPressed4() {
        QuoteRouter.INSTANCE.clearNavigation()
    }

    /**
     * The count is the number of characters left before 160, so it goes negative past the limit,
     * for example 170 characters gives -10. The span covers the first match of the whole number,
     * including any minus sign, and the colour turns red only at exactly 0.
     */
    private fun updateCounter(count: Int) {
        val counterText = SpannableStringBuilder(getString(R.string.quote_count_word, count))
        val countSpan = SpanBuilder.of(counterText)
        countSpan.setStart(counterText.indexOf(count.toString()))
        countSpan.setEnd(counterText.indexOf(count.toString()) + count.toString().length)
        countSpan.setTextColor(
            ResourceUtils2.getColor(
                if (count == 0) {
                    R.color.red_f7
                } else {
                    R.color.black_33
                }
            )
        )
        countSpan.setTypeface(KeyboardUtils.instance.getFont(context))
        countSpan.build()
        viewBinding.countView.text = counterText
    }

    private fun openTakePhoto(remainingPhotos: Int) {
        if (!PermissionUtil.hasCameraPermission(
                requireActivity()
            )
        ) {
            PermissionUtil.requestCameraPermission(requireActivity())
        } else {
            // The remaining-photo limit is passed to the camera screen under "upload_max_photo";
            // without camera permission only a request is made.
            val fragment = TakePhotoFragment().apply {
                arguments = Bundle().apply {
                    putInt("upload_max_photo", remainingPhotos)
                }
            }
            val tag = TakePhotoFragment::class.java.simpleName

            QuoteRouter.INSTANCE.showFragmentDirect(fragment, tag)

        }
    }

    /**
     * Hands the captured bitmaps to the presenter, then backs out of the camera screen.
     */
    private fun uploadBitmaps(bitmaps: List<Bitmap>?) {
        if (bitmaps == null) return
        presenter.showPhotoBitmaps(bitmaps)
        requireActivity().onBackPressed()
    }

    /**
     * Hands the chosen gallery paths to the presenter, then routes back to this form.
     */
    private fun uploadPaths(paths: List<String>?) {
        if (paths == null) return
        presenter.showSelectedPhotos(paths)
        QuoteRouter.INSTANCE.returnToPostQuoteFragment()
    }


    /**
     * Accepting passes the photo to the presenter for removal. The preview uses the in-memory
     * bitmap first and falls back to the local path, showing no image if neither exists. The
     * dialog is shown only while the fragment is resumed.
     */
    private fun showRemovePhotoDialog(photoInfo: PhotoInfoModel) {
        val size = DisplayUtils.dpToPx(110)
        val confirmImageDialog = ConfirmImageDialog.newInstance().apply {
            setShowBorder(true)
            setIconSize(size, size)
            setDescription(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description))
            setAcceptText(ResourceUtils2.getString(R.string.general_action_ok))
            setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel))
            setAcceptListener {
                presenter.showPhotoInfo(photoInfo)
            }
        }
        if (photoInfo.originalBitmap != null) {
            confirmImageDialog.setIconBitmap(photoInfo.originalBitmap)
        } else if (!photoInfo.localPath.isNullOrEmpty()) {
            photoInfo.localPath?.let(confirmImageDialog::setIconPath)
        }
        if (isResumed) {
            confirmImageDialog.show(
                childFragmentManager,
                confirmImageDialog::class.java.simpleName
            )
        }
    }

    companion object {
        /**
         * Both arguments default to null, which opens create mode; the keys must match the ones
         * read by the lazy quoteItem and adsModel fields.
         */
        fun newInstance(quoteItem: QuoteItem? = null, adsModel: AdvertisementModel? = null) =
            PostQuoteFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MERCHANT_QUOTE", quoteItem)
                    putSerializable("ADS_PACKAGE", adsModel)
                }
            }
    }
}
