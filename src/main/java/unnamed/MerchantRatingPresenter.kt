/*
 * Drives a screen for writing, editing or deleting a recommend or not-recommend rating on an
 * order, with up to four attached photos. Calls to setOrderModel, setContent, setStatus and the
 * photo methods change presenter state. refreshErrorMessage checks that state against word
 * minimums of 3 and 15 and pushes error text to the view. submit either sends the rating at once
 * or first moves each pending photo through load, optional crop, save to file and upload, and the
 * last upload to finish calls submit again. Results go out over EventBus, and a successful edit
 * posts an event that this presenter also handles by reloading the order detail. setOrderModel
 * must receive a non-null order before bindView or submit run, because orderModel is lateinit.
 */
package unnamed

import android.graphics.Bitmap
import android.text.TextUtils
import lozi.loship_merchant.R
import lozi.loship_merchant.models.EateryModel
import lozi.loship_merchant.models.OrderDetailModel
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingRequestModel
import lozi.loship_merchant.models.RecommendStatus
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel
import io.reactivex.android.schedulers.AndroidSchedulers

class MerchantRatingPresenter(view: MerchantRatingView) :
    BasePresenter3<MerchantRatingView>(view),
    MerchantRatingContract {

    /**
     * Set only by setOrderModel with a non-null order and by editRating; reading it before either
     * has run throws.
     */
    private lateinit var orderModel: OrderModel
    private val ratingApi: DataRepository by lazy { DataRepository.instance }

    //region: Setter params
    private var status: RecommendStatus = RecommendStatus.RECOMMEND
    /**
     * Holds the status seen by the last showStatusError call, so a mismatch with status means the
     * user switched status since the last message.
     */
    private var lastStatus: RecommendStatus = RecommendStatus.RECOMMEND
    /**
     * Pre-filled from an existing rating when editing, and sent trimmed on submit.
     */
    private var content = ""
    /**
     * Holds both newly picked photos and photos already on the server; toPhotoInfos replaces the
     * whole list.
     */
    var photos: MutableList<PhotoInfoModel> = arrayListOf()
    /**
     * Server URLs that submitRating sends; checkAllUploaded compares its size with photos to
     * decide when uploading is done.
     */
    var uploadedUrls: MutableList<String> = mutableListOf()

    /**
     * Read lazily from preferences, first when the edit-success event arrives.
     */
    private val eatery: EateryModel by lazy { LoshipPreferences.requireInstance().eatery }
    //endregion

    //region: Getters
    val maxPhotos = 4
    /**
     * True once the order arrives with an existing merchant rating; it chooses which event
     * submitRating posts.
     */
    var isEditing: Boolean = false
    //endregion

    //region: Variables
    private var lastRecommendLength = 0
    /**
     * These two counts cache the last word count shown per status, so a message is only re-sent
     * when the count changes; both start at 0, so an empty text shows nothing until a status
     * switch.
     */
    private var lastNotRecommendLength = 0
    /**
     * Set by every add or remove; while false, submit skips uploading and submitRating reuses the
     * rating's existing photo URLs.
     */
    var photosChanged: Boolean = false
    //endregion

    override fun subscribeEvents() {
        super.subscribeEvents()

        // submitRating posts this key after an edit, so a successful edit leads this presenter to
        // fetch the order detail again and refresh the view.
        addDisposable(
            EventBus.getInstance().subscribe { event ->
                when (event.key) {
                    "EDITED_RATING_MERCHANT_SUCCESS" -> {
                        if (!ContextUtils.isNull(orderModel) && !ContextUtils.isNull(eatery.id)) {
                            editRating(eatery.id, orderModel.code)
                        }
                    }
                }
            }
        )
    }

    /**
     * A null order is ignored and leaves orderModel unset.
     */
    override fun setOrderModel(orderModel: OrderModel?) {
        if (orderModel == null) {
            return
        }
        this.orderModel = orderModel
        // Only the text is copied from the existing rating; status keeps its RECOMMEND default.
        if (!ContextUtils.isNull(orderModel.merchantRating)) {
            isEditing = true
            content = orderModel.merchantRating!!.content
        }
    }

    override fun onPhotoCountChanged(count: Int) {
        // Forwards the count together with the current number of photos.
        view?.showPhotoCount(count, photos.size)
    }

    /**
     * Each path becomes a photo with no bitmap, file or caption yet, so uploadPendingPhotos starts
     * it at the load step; maxPhotos is only handed to the view here.
     */
    override fun addPhotoPaths(listPaths: List<String>) {
        for (path in listPaths) {
            val photoInfo = PhotoInfoModel(path)
            photos.add(photoInfo)
        }
        photosChanged = true
        view?.showPhotos(photos, maxPhotos)
    }

    /**
     * Photos built from bitmaps start at the save-to-file step in uploadPendingPhotos.
     */
    override fun addBitmaps(listBitmaps: List<Bitmap>) {
        for (bitmap in listBitmaps) {
            val photoInfo = PhotoInfoModel(bitmap)
            photos.add(photoInfo)
        }
        photosChanged = true
        view?.showPhotos(photos, maxPhotos)
    }

    /**
     * The caption holds the photo's uploaded URL, so removing it from uploadedUrls too keeps both
     * sizes aligned; for example, 3 photos with 3 URLs minus one uploaded photo leaves 2 and 2.
     */
    override fun removePhoto(photo: PhotoInfoModel) {
        photos.remove(photo)
        photo.caption?.let { uploadedUrls.remove(it) }
        photosChanged = true
        view?.showPhotos(photos, maxPhotos)
    }

    override fun setContent(des: String) {
        content = des
        refreshErrorMessage()
    }

    /**
     * A status switch always re-sends the message for the new status; otherwise the per-status
     * method sends one only if the word count changed.
     */
    fun refreshErrorMessage() {
        val wordsCount = content.countWords()
        val recommendErrorFormat = ResourceUtils2.getString(R.string.rating_losupply_rule_description)

        if (lastStatus != status) {
            showStatusError(wordsCount, recommendErrorFormat)
        } else if (status == RecommendStatus.RECOMMEND) {
            showRecommendError(wordsCount, recommendErrorFormat)
        } else if (status == RecommendStatus.NOT_RECOMMEND) {
            showNotRecommendError(wordsCount, recommendErrorFormat)
        }
    }

    override fun setStatus(status: RecommendStatus) {
        this.status = status
        refreshErrorMessage()
    }

    //region: Rating process
    override fun deleteRating(order: OrderModel) {
        view?.showLoading()

        val deleteRatingSubscription = ratingApi.deleteRating(order.id)
        addDisposable(
            deleteRatingSubscription.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.let {
                            it.hideLoading()
                            EventBus.getInstance()
                                .post(ValueEvent("DELETE_RATING_MERCHANT_SUCCESS", orderModel))
                            it.finishScreen()
                        }
                    }
                ) { throwable ->
                    view?.hideLoading()
                    throwable.printStackTrace()
                }
        )

    }

    /**
     * RECOMMEND allows empty text but rejects 1 or 2 words, so "good food" fails while "" passes;
     * NOT_RECOMMEND needs at least 15 words, so 14 fails.
     */
    fun canSubmit(): Boolean {
        val wordsCount = content.countWords()
        if (status == RecommendStatus.RECOMMEND) {
            // Recommend with some text but fewer than 3 words
            val haveNoContent = content.isNotEmpty() && wordsCount < RECOMMEND_MIN_LENGTH
            if (haveNoContent) {
                return false
            }
        } else if (status == RecommendStatus.NOT_RECOMMEND) {
            // Not recommend and fewer than 15 words
            val haveNoContent = wordsCount < NOT_RECOMMEND_MIN_LENGTH
            if (haveNoContent) {
                return false
            }
        }
        return true
    }

    /**
     * This is the status text sent in RatingRequestModel; the when covers both enum values.
     */
    fun getStatusValue(): String {
        return when (status) {
            RecommendStatus.RECOMMEND -> "recommended"
            RecommendStatus.NOT_RECOMMEND -> "not_recommended"
        }
    }

    /**
     * Also re-entered from uploadPhoto once every photo has a URL, which repeats the canSubmit
     * check and showLoading before sending.
     */
    override fun submit() {
        if (!canSubmit()) {
            refreshErrorMessage()
            return
        }
        view?.showLoading()

        // With nothing changed, or every photo already holding a URL, the rating goes out
        // directly; otherwise sending waits for the upload chain.
        if (!photosChanged || checkAllUploaded()) {
            submitRating()
        } else {
            // Upload photos
            uploadPendingPhotos()
        }
    }

    /**
     * edit rating để lấy ratings để hiển thị lên view
     */
    private fun editRating(merchantId: Int, orderCode: String) {
        // Loads the order detail and, if present, replaces orderModel with it and redraws order,
        // rating and photos.
        val subscribe = ratingApi.getLoSupplyOrderDetail(merchantId, orderCode)
        addDisposable(
            subscribe.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val orderDetail = it.data as OrderDetailModel?
                        if (orderDetail != null) {
                            orderModel = orderDetail
                            view?.let { v ->
                                v.showOrderInfo(orderModel)
                                v.showRatingInfo(orderModel)
                                val merchantRating = orderModel.merchantRating
                                // toPhotoInfos also resets photos and uploadedUrls to the server
                                // list, so any local additions are dropped.
                                v.showPhotos((merchantRating?.photos).toPhotoInfos(), maxPhotos)
                            }
                        }
                    }
                ) { throwable ->
                    throwable.printStackTrace()
                }
        )
    }

    /**
     * Get photo info to show on View
     */
    private fun List<String>?.toPhotoInfos(): List<PhotoInfoModel> {
        // Each server URL becomes a photo whose caption-free model carries the URL; since
        // uploadedUrls is set to the same list, checkAllUploaded is true right after.
        val photoInfoModels: MutableList<PhotoInfoModel> = arrayListOf()

        this?.forEach {
            photoInfoModels.add(
                PhotoInfoModel(
                    "",
                    it
                )
            )
        }
        // Side effect: this replaces the presenter's photos list and uploaded URLs with the server
        // photos, so every bindView or editRating refresh discards locally added photos.
        photos = photoInfoModels
        uploadedUrls = this?.toMutableList() ?: mutableListOf()
        return photoInfoModels
    }

    private fun submitRating() {
        val rating = orderModel.merchantRating
        // Keeps the rating's current photos when the user touched none, instead of sending
        // whatever uploadedUrls holds.
        if (rating != null && rating.photos.isNotEmpty() && !photosChanged) {
            val currentUrls = rating.photos
            uploadedUrls = currentUrls.toMutableList()
        }

        val submitSubscription = ratingApi.submitRating(
            orderModel.code,
            RatingRequestModel(content.trim(), getStatusValue(), uploadedUrls, orderModel.id)
        )
        addDisposable(
            submitSubscription.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.let {
                            it.hideLoading()
                            it.showSubmitSuccess()
                            // Edits post the key this presenter itself listens for; new ratings
                            // post a separate key.
                            if (isEditing) {
                                EventBus.getInstance()
                                    .post(Event("EDITED_RATING_MERCHANT_SUCCESS"))
                            } else {
                                EventBus.getInstance()
                                    .post(Event("ORDER_RATING_SUBMITTED"))
                            }
                        }
                    }
                ) { throwable ->
                    view?.let {
                        it.hideLoading()
                        it.showSubmitError()
                    }
                    throwable.printStackTrace()
                }
        )
    }
    //endregion

    //region: Utils
    private fun showStatusError(wordsCount: Int, recommendErrorFormat: String) {
        // Both statuses either show the formatted message or clear it; for example, 1 word under
        // RECOMMEND formats with 3 and "2".
        when (status) {
            RecommendStatus.RECOMMEND -> {
                // Recommend with some words but fewer than 3
                val haveNoContent = wordsCount > 0 && wordsCount < RECOMMEND_MIN_LENGTH
                if (haveNoContent) {
                    view?.setErrorMessage(String.format(recommendErrorFormat, RECOMMEND_MIN_LENGTH, (RECOMMEND_MIN_LENGTH - wordsCount).toString()))
                } else {
                    view?.setErrorMessage("")
                }
            }
            RecommendStatus.NOT_RECOMMEND -> {
                // Not recommend and fewer than 15 words
                val haveNoContent = wordsCount < NOT_RECOMMEND_MIN_LENGTH
                if (haveNoContent) {
                    view?.setErrorMessage(String.format(recommendErrorFormat, NOT_RECOMMEND_MIN_LENGTH, (NOT_RECOMMEND_MIN_LENGTH - wordsCount).toString()))
                } else {
                    view?.setErrorMessage("")
                }
            }
        }
        // Records the status so the next refresh takes the cached per-status path until status
        // changes again.
        lastStatus = status
    }

    private fun showNotRecommendError(wordsCount: Int, recommendErrorFormat: String) {
        // Example: 10 words under NOT_RECOMMEND gives the format arguments 15 and "5"; typing the
        // same count again sends nothing.
        if (lastNotRecommendLength != wordsCount) {
            val haveNoContent = wordsCount < NOT_RECOMMEND_MIN_LENGTH
            if (haveNoContent) {
                view?.setErrorMessage(String.format(recommendErrorFormat, NOT_RECOMMEND_MIN_LENGTH, (NOT_RECOMMEND_MIN_LENGTH - wordsCount).toString()))
            } else {
                view?.setErrorMessage("")
            }
            lastNotRecommendLength = wordsCount
        }
    }

    private fun showRecommendError(wordsCount: Int, recommendErrorFormat: String) {
        if (lastRecommendLength != wordsCount) {
            // Zero words is not an error here, matching canSubmit's acceptance of empty text.
            val haveNoContent = wordsCount > 0 && wordsCount < RECOMMEND_MIN_LENGTH
            if (haveNoContent) {
                view?.setErrorMessage(String.format(recommendErrorFormat, RECOMMEND_MIN_LENGTH, (RECOMMEND_MIN_LENGTH - wordsCount).toString()))
            } else {
                view?.setErrorMessage("")
            }
            lastRecommendLength = wordsCount
        }
    }

    /**
     * Counts pieces between single spaces after trimMultiLine, so "a b c" is 3 and an empty result
     * is 0.
     */
    private fun String.countWords(): Int {
        val input = StringHelper.trimMultiLine(this)
        if (input.isEmpty()) {
            return 0
        }
        // Words are separated by single spaces.
        return input.split(Regex(" ")).toTypedArray().size
    }

    /**
     * Compares sizes only, not which photo owns which URL.
     */
    private fun checkAllUploaded(): Boolean = uploadedUrls.size == photos.size

    private fun showUploadError() {
        view?.let {
            it.hideLoading()
            it.showSubmitError()
        }
    }

    /**
     * Save the edited (or original) bitmap to a file, then upload that file
     */
    private fun saveBitmapToFile(photo: PhotoInfoModel) {
        // An edited (cropped) bitmap wins over the original.
        val original = photo.originalBitmap
        val edited = photo.editedBitmap
        val bitmap = edited ?: original
        val diskMaybe = ImageUtils.saveBitmapToGallery(bitmap).toObservable()
        addDisposable(
            diskMaybe.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->
                        photo.file = file
                        // A null file ends this photo's chain without uploading or showing an
                        // error.
                        if (file != null) {
                            // Start upload this file
                            uploadPhoto(photo)
                        }
                    }
                ) { throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * upload file của từng photo
     */
    private fun uploadPhoto(photoInfoModel: PhotoInfoModel) {
        // The saved file goes up through the app's image upload (PhotoUploader2, as the eatery
        // editor's photos do).
        addDisposable(
            PhotoUploader2.INSTANCE.upload(photoInfoModel.file!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val s = response.data?.firstOrNull()?.url
                        // The caption doubles as the uploaded URL, which makes uploadPendingPhotos
                        // skip this photo later.
                        photoInfoModel.caption = s
                        if (s != null) {
                            uploadedUrls.add(s)
                        } else {
                            showUploadError()
                        }
                        // Each finished upload checks the totals, and only the one that brings URL
                        // count up to photo count resubmits.
                        if (checkAllUploaded()) {
                            submit()
                        }
                    }
                ) { throwable ->
                    throwable.printStackTrace()
                    showUploadError()
                }
        )
    }

    /**
     * Decodes the local file with PromotionErrorMapper.widthThreshold for both size limits, then
     * either crops or saves straight away.
     */
    private fun loadBitmap(photoInfoModel: PhotoInfoModel) {
        val photoPath = photoInfoModel.getLocalPath()
        val maybe =
            ImageUtils.createBitmapFromPath(photoPath, PromotionErrorMapper.widthThreshold, PromotionErrorMapper.widthThreshold).toObservable()
        addDisposable(
            maybe.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { originalBitmap ->
                        photoInfoModel.originalBitmap = originalBitmap
                        if (originalBitmap != null) {
                            // Photos with edit info go through cropping first; others are saved as
                            // decoded.
                            if (photoInfoModel.editedInfo == null) {
                                // Can't detect crop info. Continue upload it
                                saveBitmapToFile(photoInfoModel)
                            } else {
                                // Need to crop
                                cropPhoto(photoInfoModel)
                            }
                        }
                    }
                ) { throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * Applies the stored preview rect, crop rect and scale; a failed or null crop still goes on to
     * saving, using the original bitmap.
     */
    private fun cropPhoto(photo: PhotoInfoModel) {
        val editedInfo = photo.editedInfo
        val bitmap = photo.originalBitmap
        val previewRect = editedInfo!!.previewRect
        val secondRect = editedInfo.cropRect
        val rotatePoint = editedInfo.scale
        val cropMaybe = ImageUtils.cropRotateAsync(bitmap, previewRect, secondRect, rotatePoint).toObservable()
        addDisposable(
            cropMaybe.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cropBitmap ->
                        if (cropBitmap != null) {
                            // The cropped bitmap is the pair's second element.
                            photo.editedBitmap = cropBitmap.second
                        }
                        // Start upload this photo
                        saveBitmapToFile(photo)
                    }
                ) { throwable ->
                    throwable.printStackTrace()
                    saveBitmapToFile(photo)
                }
        )
    }

    /**
     * Each photo without a URL resumes from its first missing stage: bitmap, then file, then
     * upload. Photos run concurrently, so URLs are added in completion order, not list order.
     */
    private fun uploadPendingPhotos() {
        // Upload một request mới chỉ khi người dùng thêm ảnh hoặc cập nhật ảnh trong màn rating khi sửa rating
        for (photoInfoModel in photos) {
            if (!TextUtils.isEmpty(photoInfoModel.caption)) continue
            // Nếu photo ko có bitmap
            if (photoInfoModel.originalBitmap == null) {
                // Bắt đầu load bitmap
                loadBitmap(photoInfoModel)
            } else if (photoInfoModel.file == null) {
                // File của ảnh vẫn còn null

                // Save bitmap vào file
                saveBitmapToFile(photoInfoModel)
            } else if (TextUtils.isEmpty(photoInfoModel.caption)) {
                // Nếu caption(địa chỉ load ảnh từ serve) vẫn null nghĩa là ảnh chưa đc upload lên sever
                // Start upload này
                uploadPhoto(photoInfoModel)
            }
        }
    }
    //endregion

    companion object {
        /**
         * Minimum word counts for each status, used by canSubmit and by the error messages.
         */
        private const val RECOMMEND_MIN_LENGTH = 3
        private const val NOT_RECOMMEND_MIN_LENGTH = 15
    }

    /**
     * Needs orderModel set; it fills the view from the order and resets photos and uploadedUrls to
     * the rating's server photos.
     */
    override fun bindView() {
        super.bindView()
        view?.let {
            it.setOrderCode(orderModel.code)
            it.showOrderInfo(orderModel)
            it.showRatingInfo(orderModel)
            it.showPhotos((orderModel.merchantRating?.photos).toPhotoInfos(), maxPhotos)
        }
    }
}
