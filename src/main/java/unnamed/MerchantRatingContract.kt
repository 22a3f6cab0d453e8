package unnamed

import android.graphics.Bitmap
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RecommendStatus
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

/**
 * What the merchant-rating screen (UserRatingFragment) asks of its presenter.
 */
interface MerchantRatingContract : BaseView2 {
    fun setOrderModel(orderModel: OrderModel?)

    fun setContent(des: String)

    fun setStatus(status: RecommendStatus)

    fun onPhotoCountChanged(count: Int)

    fun addPhotoPaths(listPaths: List<String>)

    fun addBitmaps(listBitmaps: List<Bitmap>)

    fun removePhoto(photo: PhotoInfoModel)

    fun deleteRating(order: OrderModel)

    fun submit()

    fun subscribeEvents()

    /** Shows the order and its rating once the view stands. */
    fun bindView() {
    }

    override fun onViewReady() {
        subscribeEvents()
        bindView()
    }
}
