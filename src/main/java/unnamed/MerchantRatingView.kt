package unnamed

import androidx.fragment.app.Fragment
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

/**
 * The merchant-rating screen as MerchantRatingPresenter drives it (UserRatingFragment).
 */
interface MerchantRatingView : BaseView {
    fun setOrderCode(orderCode: String)

    fun showOrderInfo(order: OrderModel)

    fun showRatingInfo(order: OrderModel)

    fun showPhotos(listPhotos: List<PhotoInfoModel>, maxPhotos: Int)

    fun showPhotoCount(maxImages: Int, totalImages: Int)

    fun setErrorMessage(message: String?)

    fun showSubmitSuccess()

    fun showSubmitError()

    /** Closes the rating screen (after its rating was deleted). */
    fun finishScreen() {
        (this as? Fragment)?.activity?.finish()
    }
}
