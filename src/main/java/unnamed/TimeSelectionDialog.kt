/*
 * Shows a dialog that lists selectable time slots and hands the chosen one back to a
 * caller-supplied listener. newInstance packs the arguments that onCreate reads, and onCreate then
 * builds one TimeSelectionModel per slot from OperationTimeUtils. setTimeSlots wraps each model in
 * a TimeSelectionAdapter bound to this dialog, so a pick comes back through onTimeSelected, which
 * forwards it and closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.R
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel
import lozi.loship_merchant.models.operation_time.TimeSelectionModel

class TimeSelectionDialog : BaseDialogFragment(), TimeSelectionListener {

    private val timeSpaceKey = "TIME_SPACE"
    private val positionKey = "POSITION"
    private var listener: TimeSelectionListener? = null
    private val adapter = ItemAdapter<Any>()

    /**
     * With no listener set, a selection only dismisses the dialog.
     */
    override fun onTimeSelected(timeSelectionModel: TimeSelectionModel) {
        listener?.onTimeSelected(timeSelectionModel)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts to non-null types throw if the dialog was not built with newInstance and these
        // arguments are missing.
        val operationTimeViewModel = arguments?.getSerializable("DAY_SELECTED") as OperationTimeViewModel
        val timeSpace = arguments?.getSerializable(timeSpaceKey) as StepKind
        val position = arguments?.getInt(positionKey)
        val slots = OperationTimeUtils.INSTANCE.getTimeSlots().map {
            return@map TimeSelectionModel(it)
        }
        setTimeSlots(timeSlots = slots)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.closeButton)?.setOnClick {
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.timeList).adapter = adapter.adapter
        val layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        view.findViewById<RecyclerView>(R.id.timeList).layoutManager = layoutManager
        adapter.registerType(TimeSelectionAdapter::class.java)
    }

    override fun createContentView(inflater: LayoutInflater?): View {
        // Falls back to an empty View when no inflater is given.
        return inflater?.inflate(R.layout.dialog_select_time, null) ?: View(requireContext())
    }

    /**
     * Returns this so it can be chained straight after newInstance.
     */
    fun setListener(listen: TimeSelectionListener): TimeSelectionDialog {
        this.listener = listen
        return this
    }

    companion object {
        fun newInstance(operationTimeViewModel: OperationTimeViewModel, timeSpace: StepKind, position: Int): TimeSelectionDialog {
            return TimeSelectionDialog().apply {
                val args = Bundle()
                args.putSerializable("DAY_SELECTED", operationTimeViewModel)
                // These keys must match the ones read back in onCreate.
                args.putSerializable(timeSpaceKey, timeSpace)
                args.putInt(positionKey, position)
                arguments = args
            }
        }
    }

    /**
     * Each item gets this dialog as its listener, which routes a tapped slot to onTimeSelected.
     */
    fun setTimeSlots(timeSlots: List<TimeSelectionModel>) {
        adapter.setItems(TimeSelectionAdapter::class.java, timeSlots.map {
            TimeSelectionAdapter(it, this)
        })
    }

}
