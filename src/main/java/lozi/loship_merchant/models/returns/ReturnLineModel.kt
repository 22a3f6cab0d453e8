/*
 * Describes one returned item with its quantity, QR-code dish id and status.
 */
package lozi.loship_merchant.models.returns

import lozi.loship_merchant.models.BaseModel

data class ReturnLineModel(
    var id: Int = 0,
    var name: String? = null,
    var image: String? = null,
    var quantity: Int = 0,
    var qrCodeDishId: Int,
    var status: ReturnStatus,
    var hashQrCode: String? = null
):BaseModel() {
    /**
     * RequestReturnModel.isReturnDone calls this for every line.
     */
    fun isReturnDone():Boolean {
        // Compares by identity (===), so status must be the ReturnStatus.DONE instance itself.
        return status === ReturnStatus.DONE
    }
}
