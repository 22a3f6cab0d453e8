/*
 * Shows one warehouse line: it reads the LineModel and view-only flag packed by newInstance and
 * passes them to the presenter, which calls back showLine and showCells. showLine sets a dish item
 * whose click opens the order photo screen with a slide animation. showCells rebuilds a zoomable
 * table of cells, one TableRow per inner list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import com.otaliastudios.zoom.ZoomLayout
import lozi.loship_merchant.R
import lozi.loship_merchant.models.LineModel
import lozi.loship_merchant.models.warehouse.CellModel
import lozi.loship_merchant.screens.orderphoto.activity.OrderPhotoActivity
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.warehouse.CellView

class LineExportFragment : BaseCollectionFragment<LineExportPresenter>(), LineExportView {

    override fun createPresenter(): LineExportPresenter {
        return WarehouseLayoutPresenter(this)
    }

    override fun showLine(dish: LineModel) {
        adapter.replaceItem(DishItemDelegate::class, DishItemDelegate(dish) {
            activity?.let {
                // activity!! is non-null here, as it runs inside activity?.let.
                startActivity(OrderPhotoActivity.factory.createIntent(activity!!, dish.image, dish.name))
                activity!!.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing line argument makes this cast throw; viewOnly is null when arguments are
        // absent.
        val line = arguments?.getSerializable(ARG_LINE) as LineModel
        val viewOnly = arguments?.getBoolean(ARG_VIEW_ONLY)
        presenter.loadLine(line, viewOnly)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_map_warehouse_export
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<ActionBarMerchant>(R.id.action_bar)?.setBackListener {
            activity?.onBackPressed()
        }
    }

    override fun showCells(mData: List<List<CellModel>>) {
        // Clears the previous grid first, so repeated calls replace the table rather than stacking
        // new ones.
        view?.findViewById<ZoomLayout>(R.id.zoom_layout)!!.removeAllViewsInLayout()
        val tableLayout = TableLayout(context)
        mData.forEach {
            val tableRow = TableRow(context)
            it.forEach {
                val cellView = context?.let { CellView(it) }
                // Cells are bound read-only, with SelectMode.NONE and a no-op selection callback.
                cellView?.bindCell(it, true)
                cellView?.setupSelection(it, CellView.SelectMode.NONE, { }, null)
                tableRow.addView(cellView)
            }
            tableLayout.addView(tableRow)
        }
        view?.findViewById<ZoomLayout>(R.id.zoom_layout)!!.addView(tableLayout)
        // Starts zoomed out to 0.7, animated, so more of the grid fits on screen.
        view?.findViewById<ZoomLayout>(R.id.zoom_layout)!!.zoomTo(0.7f, true)
    }

    override fun initAdapter() {
        addItem(DishItemDelegate::class)
    }

    companion object {
        private val ARG_LINE = "LINE_EXPORT"
        private val ARG_VIEW_ONLY = "VIEW_ONLY"

        /**
         * The argument keys here must match those read in onActivityCreated.
         */
        fun newInstance(line: LineModel, viewOnly: Boolean): LineExportFragment {
            val lineFragment = LineExportFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_LINE, line)
            bundle.putBoolean(ARG_VIEW_ONLY, viewOnly)
            lineFragment.arguments = bundle
            return lineFragment
        }
    }
}
