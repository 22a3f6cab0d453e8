/*
 * Keeps the quote's photo list and caps additions at MAX_PHOTOS. It also checks the content's
 * length and sends create, update or delete calls for the eatery's announcements. Every change to
 * the list ends in showPhotos, which hands the view the live list. hideProgress uploads the photos
 * that lack a remote url and stores the returned url on each. request sends only photos that have
 * a url, so new photos are included only after that upload.
 */
package unnamed

import android.graphics.Bitmap
import io.reactivex.Observable
import java.io.File
import lozi.loship_merchant.R
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.quote.QuoteItem
import lozi.loship_merchant.models.quote.QuotePreview
import lozi.loship_merchant.models.quote.QuoteRequest
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

/**
 * The quote (announcement) editor: holds the photos, checks the content's length (30 to 160
 * characters, as the screen counts them) and posts the quote to the eatery's announcements.
 */
class PostQuotePresenterImpl(view: QuoteActions) : BasePresenter<QuoteActions>(view), PostQuotePresenter {
    private val photos = ArrayList<PhotoInfoModel>()
    private val eateryUseCase = EateryUseCase.getInstance()

    /**
     * Falls back to -1 when no eatery is stored.
     */
    private val eateryId: Int
        get() = LoshipPreferences.requireInstance().eatery?.id ?: -1

    private fun showPhotos() = view.showPhotos(photos, MAX_PHOTOS)

    override fun showPhotoUrls(photos: List<String>) {
        this.photos.clear()
        // Replaces the whole list; these addresses are not capped at MAX_PHOTOS.
        photos.forEach { this.photos.add(PhotoInfoModel(it, null)) }
        showPhotos()
    }

    override fun showCameraPicker() = view.onRatingChanged(MAX_PHOTOS, photos.size)

    override fun showPhotoPicker() = view.updatePhotoCount(MAX_PHOTOS - photos.size, photos.size)

    override fun selectPhotoPosition(maxPhotos: Int) = view.updatePhotoCount(maxPhotos, photos.size)

    override fun showPhotoBitmaps(bitmaps: List<Bitmap>) {
        // Only the free slots are filled: with 3 photos and 4 bitmaps, 2 are added and the rest
        // are dropped.
        bitmaps.take(MAX_PHOTOS - photos.size).forEach { photos.add(PhotoInfoModel(it)) }
        showPhotos()
    }

    override fun showSelectedPhotos(paths: List<String>) {
        paths.take(MAX_PHOTOS - photos.size).forEach { photos.add(PhotoInfoModel(it)) }
        showPhotos()
    }

    override fun showPhotoInfo(photo: PhotoInfoModel) {
        // Removes the first equal element; if none matches, the list stays the same but is still
        // shown again.
        photos.remove(photo)
        showPhotos()
    }

    /**
     * True for blank content, including content that is only whitespace.
     */
    override fun isValidPhotoUrl(content: String): Boolean = content.isBlank()

    override fun showMessage(content: String) {
        // The preview gets a copy of the list, so later changes here don't reach it.
        if (checkLength(content)) view.showQuotePreview(QuotePreview(content, ArrayList(photos)))
    }

    private fun checkLength(content: String): Boolean {
        // Length is counted after trimming, so 29 characters padded with spaces fail and 30 to 160
        // pass. On failure, the error text names both limits.
        if (content.trim().length in MIN_LENGTH..MAX_LENGTH) return true
        view.showErrorMessage(R.string.quote_error_title, ResourceUtils2.getString(R.string.quote_note, MIN_LENGTH, MAX_LENGTH))
        return false
    }

    override fun hideProgress() {
        // Photos not yet on the server go up one after another; each keeps its address.
        addDisposable(Observable.fromIterable(photos.filter { it.remoteUrl.isNullOrEmpty() })
            .concatMap { photo ->
                val file: Observable<File> = photo.localPath?.let { Observable.just(File(it)) }
                    ?: ImageUtils.saveBitmapToGallery(photo.editedBitmap ?: photo.originalBitmap).toObservable()
                // Files are uploaded one at a time, and the first entry of the response's data
                // gives the url. If no photo lacks a url, the list is empty and the success
                // callback runs at once. After an error, photos already uploaded keep their url,
                // so a retry sends only the rest.
                file.concatMap { PhotoUploader2.INSTANCE.upload(it) }
                    .map { photo.remoteUrl = it.data[0].url }
            }
            .toList()
            .compose { it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(SchedulerProvider.mainThread()) }
            .subscribe({ view.onQuoteDeleted() }, { onError(it) }))
    }

    private fun request(content: String) = QuoteRequest(content.trim(), photos.mapNotNull { it.remoteUrl })

    override fun showErrorMessage(id: Int, content: String) {
        if (!checkLength(content)) return
        post(eateryUseCase.updateAnnouncement(eateryId, id, request(content)))
    }

    override fun showPhotoUrl(content: String) {
        if (!checkLength(content)) return
        post(eateryUseCase.createAnnouncement(eateryId, request(content)))
    }

    /**
     * Delete success reports null, where create and update report the returned quote.
     */
    override fun setMaxPhotoCount(id: Int) {
        addDisposable(eateryUseCase.deleteAnnouncement(eateryId, id)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ view.onSuccessQuoteAction(null) }, { onError(it) }))
    }

    private fun post(call: Observable<QuoteItem>) {
        addDisposable(call.compose(SchedulerProvider.applySchedulers())
            .subscribe({ view.onSuccessQuoteAction(it) }, { onError(it) }))
    }

    override fun showAdvertisement(quote: QuoteItem, ads: AdvertisementModel) {
        ads.announcement = quote
        view.showProgress()
    }

    private fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        // A missing error message is shown as an empty string.
        view.showErrorMessage(R.string.quote_error_title, throwable.message ?: "")
    }

    companion object {
        const val MIN_LENGTH = 30
        const val MAX_LENGTH = 160
        const val MAX_PHOTOS = 5
    }
}
