package unnamed

import android.graphics.Bitmap
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.quote.QuoteItem
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

/**
 * What PostQuoteFragment asks of its presenter, under the names it calls: the quote's photos
 * (kept here), its preview, and creating, updating and deleting the eatery's announcement.
 */
interface PostQuotePresenter : MvpPresenter {
    /** The photos the quote already has, by address. */
    fun showPhotoUrls(photos: List<String>)

    /** A new quote starts at the camera. */
    fun showCameraPicker()

    /** The gallery, for the photos still allowed. */
    fun showPhotoPicker()

    /** The photo source dialog's gallery choice: the gallery for [maxPhotos]. */
    fun selectPhotoPosition(maxPhotos: Int)

    fun showPhotoBitmaps(bitmaps: List<Bitmap>)

    fun showSelectedPhotos(paths: List<String>)

    /** Removes a photo. */
    fun showPhotoInfo(photo: PhotoInfoModel)

    /** True when [content] can't be previewed (blank). */
    fun isValidPhotoUrl(content: String): Boolean

    /** Previews [content] with the photos, or says why it can't be. */
    fun showMessage(content: String)

    /** Submit: uploads the new photos, then the view picks create or update. */
    fun hideProgress()

    /** Updates announcement [id] with [content] and the photos. */
    fun showErrorMessage(id: Int, content: String)

    /** Creates an announcement with [content] and the photos. */
    fun showPhotoUrl(content: String)

    /** Deletes announcement [id]. */
    fun setMaxPhotoCount(id: Int)

    /** The quote written for an ads package goes on it, back on the purchase screen. */
    fun showAdvertisement(quote: QuoteItem, ads: AdvertisementModel)
}
