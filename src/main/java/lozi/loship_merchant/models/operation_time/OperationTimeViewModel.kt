/*
 * Groups a weekday's closed flag with its time pairs and turns them into OperationTimeModel
 * entries.
 */
package lozi.loship_merchant.models.operation_time

import java.text.ParseException
import lozi.loship_merchant.models.BaseModel
import unnamed.OperationTimeUtils

data class OperationTimeViewModel(
    var weekDay: WeekDay,
    var isClosed: Boolean,
    var details: List<OperationTimeDetailViewModel>
) : BaseModel(){

    // Closed days have no operation times
    @Throws(ParseException::class)
    fun toModel(): List<OperationTimeModel>?{
        // A closed day yields null rather than an empty list, and any details it holds are
        // ignored.
        return if(isClosed){
            null
        }else{
            // Each detail becomes one model sharing weekDay, with both times passed through
            // toDisplayTime; any ParseException from it reaches the caller.
            details.map {
                OperationTimeModel(OperationTimeUtils.INSTANCE.toDisplayTime(it.start),
                    OperationTimeUtils.INSTANCE.toDisplayTime(it.finish),weekDay)
            }
        }
    }
}
