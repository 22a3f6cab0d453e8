/*
 * Holds a working copy of one day's operating slots while the user edits them and re-renders the
 * view after each change. showOperationTime must run first, because it initializes the lateinit
 * daySelected. It copies the day and each detail, so later start and finish edits do not change
 * the detail objects the caller passed in. showError reports whether the edited day passes
 * isValidSchedule.
 */
package unnamed

import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel
import lozi.loship_merchant.models.operation_time.TimeSelectionModel

class TimeSlotPresenter(view: OperationTimeView) :
    BasePresenter<OperationTimeView>(view), OperationTimePresenterContract {

    lateinit var daySelected: OperationTimeViewModel

    override fun showOperationTime(daySelected: OperationTimeViewModel) {
        this.daySelected =
            daySelected.copy(
                details =
                daySelected
                    .details
                    .map { it.copy() }
                    .toMutableList()
            )
        view.renderOperationTime(this.daySelected)
    }

    override fun onTimeRangeChanged(timeSelectionModel: TimeSelectionModel, hour1: Int, hour2: Int) {
        // hour1 indexes the details list, so it must be within its bounds.
        daySelected.details[hour1].finish = timeSelectionModel.time
        view.renderOperationTime(daySelected)
    }

    override fun onTimeSelected(timeSelectionModel: TimeSelectionModel, hour1: Int, hour2: Int) {
        daySelected.details[hour1].start = timeSelectionModel.time
        view.renderOperationTime(daySelected)
    }

    override fun onDismiss() {
        // Appends a default 10:00–22:00 slot without re-rendering.
        daySelected.details.add(OperationTimeDetailViewModel("10:00", "22:00"))
    }

    override fun showError() {
        view.onScheduleValidated(isValidSchedule(daySelected), daySelected)
    }

    /**
     * Slots are sorted by start and compared by their positions in getTimeSlots. For example,
     * 10:00–14:00 followed by 13:00–22:00 fails because the first finish is not before the next
     * start. An empty list skips the loop and returns true.
     */
    fun isValidSchedule(model: OperationTimeViewModel): Boolean {
        val timeRange = OperationTimeUtils.getTimeSlots()

        val timeDetails = OperationTimeUtils.sortByStartTime(model.details)

        // Each slot must end after it starts and before the next slot starts.
        timeDetails.forEachIndexed { index, it ->
            if (timeRange.indexOf(it.start) >= timeRange.indexOf(it.finish)) {
                return false
            }

            // The last slot has passed its own start/finish check, and no following slot remains
            // to compare.
            if (timeDetails.lastIndex == index) return true

            if (timeRange.indexOf(it.finish) < timeRange.indexOf(timeDetails[index + 1].start)) {

            } else {
                return false
            }
        }

        return true
    }
}
