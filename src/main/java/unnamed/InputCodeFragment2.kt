/*
 * Screen where a merchant types a code and a quantity for one line of an order, then exports that
 * line. The order comes in through the bundle from newInstance and goes to the presenter before
 * any watcher is attached. Once the code field stops changing, its text is read as an int and
 * passed to the presenter's onTabSelected. The presenter answers through the ScanView callbacks,
 * which swap the result text, warning, stock count, wrong-quantity notice and action area. Export
 * is enabled only while the typed quantity equals the found line's quantity.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_input_code.*
import lozi.loship_merchant.R
import lozi.loship_merchant.models.LineModel
import lozi.loship_merchant.models.OrderModel

open class InputCodeFragment2<T : OrderView> : BaseMvpFragment<T>(), ScanView {
    companion object {
        const val BUNDLE_KEY_ORDER = "BUNDLE_KEY_ORDER"
        const val BUNDLE_KEY_ID_ORDER_LINE_CHANGE = "BUNDLE_KEY_ID_ORDER_LINE_CHANGE"
        /**
         * Wait passed to the code field's DebouncedTextWatcher, far longer than the 100 used for
         * the quantity field.
         */
        const val TIMEOUT_SCAN_DEBOUNCE_MILLI_SECONDS = 1500L
        fun newInstance(orderModel: OrderModel, orderLineId: Int?): Fragment {
            val fragment = InputCodeFragment2<OrderView>()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_ORDER, orderModel)
            // With a null id the key is left out, and loadOrderFromArguments then reads
            // Bundle.getInt's default of 0.
            orderLineId?.let {
                bundle.putInt(BUNDLE_KEY_ID_ORDER_LINE_CHANGE, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_input_code, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs first so the presenter holds the order before any settled code can reach
        // onTabSelected.
        loadOrderFromArguments()
        // The layout is the import tool's too: its import button is no part of the export.
        requireView().findViewById<View>(R.id.btnImport).hide()
        val codeWatcher = DebouncedTextWatcher(TIMEOUT_SCAN_DEBOUNCE_MILLI_SECONDS)
        edtInputCode.addTextChangedListener(codeWatcher)
        addDisposable(
            codeWatcher.debouncedChanges()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    // Every settled change resets the result area to the hint; only non-empty text
                    // starts a lookup, so clearing the field just resets.
                    viewAction.hide()
                    tvWarning.hide()
                    viewWrongQuantity.hide()
                    tvResult.text = getString(R.string.qr_hint)
                    tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
                    tvResult.typeface = Typeface.DEFAULT
                    if (it.isNotEmpty()) {
                        presenter.onTabSelected(ViewUtils.getIntValue(edtInputCode))
                    }
                })

        // Same reset as the code watcher, but the code and quantity fields keep their text.
        btnClose.setOnClick {
            viewAction.hide()
            tvWarning.hide()
            tvResult.text = getString(R.string.qr_hint)
            tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
            tvResult.typeface = Typeface.DEFAULT
            viewWrongQuantity.hide()
        }
        this.btnMinus.setOnClick {
            changeQuantity(false)
        }
        this.btnPlus.setOnClick {
            changeQuantity(true)
        }

        val quantityWatcher = DebouncedTextWatcher(100)
        edtQuantity.addTextChangedListener(quantityWatcher)
        addDisposable(quantityWatcher.debouncedChanges()
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                // A typed quantity clears the entered code
                if (ViewUtils.getIntValue(edtQuantity) > 0) {
                    edtInputCode.setText("")
                }
                viewAction.hide()
                tvStockCount.hide()
                tvResult.text = getString(R.string.qr_hint)
                tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
                tvResult.typeface = Typeface.DEFAULT
                tvWarning.hide()
                updateMinusButton()
            }, {
                it.printStackTrace()
            }))

        tvStockCount.hide()
    }

    open fun loadOrderFromArguments() {
        // The cast to non-null OrderModel throws if the fragment was not built through
        // newInstance.
        val orderModel = arguments?.getSerializable(BUNDLE_KEY_ORDER) as OrderModel
        presenter.onOrderSelected(orderModel, arguments?.getInt(BUNDLE_KEY_ID_ORDER_LINE_CHANGE))
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): T {
        // The unchecked cast holds only when T is a type QrScanPresenter satisfies, as with
        // OrderView in newInstance.
        return QrScanPresenter(this) as T
    }

    /**
     * Decrease stops at 1: 3 becomes 2, 1 stays 1. The setText calls also fire the quantity
     * watcher, which clears the code when the value is above 0.
     */
    fun changeQuantity(isIncrease: Boolean) {
        viewWrongQuantity.hide()
        var quantity = ViewUtils.getIntValue(edtQuantity)
        if (isIncrease) {
            quantity++
            edtQuantity.setText(quantity.toString())
        } else {
            if (quantity > 1) {
                quantity--
            }
            edtQuantity.setText(quantity.toString())
        }
        updateMinusButton()
    }

    fun updateMinusButton() {
        // The disabled icon at 1 or less mirrors the floor in changeQuantity; only the image
        // changes, and clicks still run.
        if (ViewUtils.getIntValue(edtQuantity) <= 1) {
            btnMinus.setImageResource(R.drawable.ic_minus_dis)
        } else {
            btnMinus.setImageResource(R.drawable.ic_minus)
        }
    }

    override fun showLoading() {
        viewLoading.show()
    }

    override fun hideLoading() {
        viewLoading.hide()
    }

    /**
     * Not-found result shown in red; the action area and stock count are hidden so no export can
     * start.
     */
    override fun showDishNotFound() {
        tvWarning.hide()
        viewAction.hide()
        tvResult.text = getString(R.string.qr_not_found_dish)
        tvResult.setTextColor(ResourceUtils2.getColor(R.color.red_eo))
        tvResult.typeface = Typeface.DEFAULT
        tvStockCount.hide()
    }

    override fun showWrongDish() {
        tvWarning.hide()
        viewAction.hide()
        tvResult.text = getString(R.string.qr_dish_wrong)
        tvResult.setTextColor(ResourceUtils2.getColor(R.color.red_eo))
        tvResult.typeface = Typeface.DEFAULT
        tvStockCount.hide()
    }

    /**
     * For a line of quantity 3 with 2 typed, export is disabled, the action area is hidden again
     * and the wrong-quantity notice shows. The click listener is replaced on each call, so export
     * always acts on the latest line.
     */
    override fun showLineFound(line: LineModel, lineExported: Boolean) {
        tvWarning.hide()
        viewAction.show()
        tvResult.text = line.name
        tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        tvResult.typeface = Typeface.DEFAULT_BOLD

        this.btnExport.text =
            getString(R.string.export_dish_quantity, line.quantity)
        this.btnExport.isEnabled =
            line.quantity == edtQuantity.text.toString().toNumber()
        if (line.quantity != edtQuantity.text.toString().toNumber()) {
            viewAction.hide()
            viewWrongQuantity.show()
        } else {
            viewAction.show()
            viewWrongQuantity.hide()
        }
        btnExport.setOnClick {
            presenter.onLineChanged(line, lineExported)
        }
        tvStockCount.hide()
    }

    override fun showExportLoading() {
        viewLoadingExport.show()
    }

    override fun hideExportLoading() {
        viewLoadingExport.hide()
    }

    /**
     * The message goes both to the warning text and a toast. The activity closes only when
     * lineExported is true; otherwise the screen stays ready for another code.
     */
    override fun onExportSuccess(line: LineModel, lineExported: Boolean) {
        viewAction.hide()
        tvResult.text = getString(R.string.qr_hint)
        tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        tvResult.typeface = Typeface.DEFAULT
        tvWarning.show()
        tvWarning.text = getString(R.string.export_success_messsage)
        getString(R.string.export_success_messsage).apply {
            showToast(this)
        }
        tvStockCount.hide()
        if (lineExported) {
            activity?.finish()
        }

    }

    override fun showStockInfo(line: LineModel, quantityStock: Int, showError: Boolean) {
        tvStockCount.show()
        viewAction.hide()
        tvResult.text = line.name
        tvResult.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        tvResult.typeface = Typeface.DEFAULT_BOLD
        tvStockCount.text = getString(R.string.current_stock_count, quantityStock.toString())
        // The error text is set after choosing visibility, so it is the same whether or not the
        // notice shows.
        if (showError) viewWrongQuantity.show() else viewWrongQuantity.hide()
        viewWrongQuantity.text = getString(R.string.error_stock_count)
    }

    override fun onLineExportFailed(line: LineModel) {
        // Only a toast is shown; the view is left as it was, so the same export button can be
        // pressed again.
        getString(R.string.error_export).apply {
            showToast(this)
        }
    }

}
