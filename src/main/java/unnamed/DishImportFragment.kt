/*
 * Shows an imported dish, a zoomable grid of cells to choose from and an import button. The model
 * comes in through the fragment arguments set by newInstance and is handed to the presenter once
 * the activity is created. Cell taps, the import button and the back bar all go to the presenter.
 * Its answers come back through the DishImportView methods, which replace the dish row or the
 * button in the adapter, or close the activity once the import is saved.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import com.otaliastudios.zoom.ZoomLayout
import io.reactivex.subjects.BehaviorSubject
import lozi.loship_merchant.R
import lozi.loship_merchant.models.DishImportModel
import lozi.loship_merchant.models.warehouse.CellModel
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.warehouse.CellView

class DishImportFragment : BaseCollectionFragment<WarehouseImportView>(), DishImportView {


    companion object {
        private const val ARG_DISH_IMPORT = "DISH_IMPORT"
        /**
         * The model is stored as a Serializable under ARG_DISH_IMPORT, and onActivityCreated reads
         * it back under the same key.
         */
        fun newInstance(mDish: DishImportModel): DishImportFragment {
            val x = DishImportFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_DISH_IMPORT, mDish)
            x.arguments = bundle
            return x
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the button row is already set up when the presenter is
        // asked for the dish; without arguments from newInstance, the cast to the non-null type
        // throws.
        val model = arguments?.getSerializable(ARG_DISH_IMPORT) as DishImportModel
        presenter.showImportedDish(model)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<ActionBarMerchant>(R.id.action_bar)?.backListener =
            {
                activity?.onBackPressed()
            }
        // The button calls presenter.showImportDone; onDishImportEmpty puts back this same button
        // if the save fails.
        adapter.setItem(ImportButtonAdapter::class, ImportButtonAdapter {
                presenter.showImportDone()
            })
    }


    /**
     * This layout must contain action_bar and zoom_layout, because both are looked up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_map_warehouse_select_cell
    }

    override fun createPresenter() = WarehouseCellPresenter(this)


    override fun showWarehouseCells(mData: MutableList<MutableList<CellModel>>) {
        // Clears any grid from an earlier call, so repeated calls do not stack tables inside the
        // zoom layout.
        requireView().findViewById<ZoomLayout>(R.id.zoom_layout).removeAllViewsInLayout()
        val layout = TableLayout(requireContext())
        // Each rebuild makes a new subject shared by every cell in the grid, so a selection from a
        // previous grid is never replayed to the new cells.
        val selectionSubject = BehaviorSubject.create<CellModel>()
        for (row in mData) {
            val rowLayout = TableRow(context)
            for (cell in row) {
                val c = CellView(requireContext())
                c.bindCell(cell, true)
                c.setupSelection(
                    cell,
                    CellView.SelectMode.SINGLE,
                    {
                        // The presenter hears of the selection before the subject sends the cell
                        // out to the other cells; a deselection only reaches the presenter.
                        if (it) {
                            presenter.showCellSelected(cell)
                            selectionSubject.onNext(cell)
                        } else presenter.showCellRemoved(cell)
                    },
                    selectionSubject
                )
                rowLayout.addView(c)
            }
            layout.addView(rowLayout)
        }
        requireView().findViewById<ZoomLayout>(R.id.zoom_layout).addView(layout)
        // Zooms out to 0.7 with animation so more of the grid fits on screen.
        requireView().findViewById<ZoomLayout>(R.id.zoom_layout).zoomTo(0.7f, true)
    }

    override fun onDishImportSuccess(dish: DishImportModel) {
        // The dish row is shown first; a change of its cell replaces it in place.
        adapter.setItem(DishImportItemDelegate::class,DishImportItemDelegate(dish))
    }

    /**
     * Registers the dish row and then the import button, the two item types the setItem calls
     * replace.
     */
    override fun initAdapter() {
        addItem(DishImportItemDelegate::class)
        addItem(ImportButtonAdapter::class)
    }

    override fun onDishImportFailed(dish: DishImportModel) {
        // The failed dish is placed by passing position 0 explicitly, unlike the success path.
        adapter.setItem(DishImportItemDelegate::class,0,DishImportItemDelegate(dish))
    }

    /**
     * The import is saved: shows the success message and closes the whole activity.
     */
    override fun onDishImportDone() {
        showToast(getString(R.string.import_dish_success))
        activity?.finish()
    }

    /** The save failed: the import button comes back in place of its spinner. */
    override fun onDishImportEmpty() {
        adapter.setItem(ImportButtonAdapter::class, ImportButtonAdapter {
            presenter.showImportDone()
        })
    }
}
