/*
 * Describes a return request with its status, code, optional shipper, eatery and item lines, and
 * reports whether the whole return is finished.
 */
package lozi.loship_merchant.models.returns

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.ads.ShipperModel
import lozi.loship_merchant.models.eatery.EaterySojuModel

data class RequestReturnModel(
    var id: Int = 0,
    var status: ReturnStatus,
    val code: String,
    val shipper: ShipperModel?,
    val createdAt: String,
    var lines:List<ReturnLineModel>,
    val eatery: EaterySojuModel
):BaseModel() {
    /**
     * Stops at the first unfinished line and returns false; an empty lines list returns true.
     */
    fun isReturnDone():Boolean {
        lines.forEach {
            if (it.isReturnDone().not()) {
                return false
            }
        }
        return true
    }
}
