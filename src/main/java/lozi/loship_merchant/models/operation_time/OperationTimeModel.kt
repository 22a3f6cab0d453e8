/*
 * Ties one start and finish string pair to its WeekDay.
 */
package lozi.loship_merchant.models.operation_time

import lozi.loship_merchant.models.BaseModel

data class OperationTimeModel(
    var start: String,
    var finish: String,
    var weekday: WeekDay
) : BaseModel()
