/*
 * Runs a camera QR scanning screen that checks scanned codes against an order and lets the user
 * export a line once the typed quantity matches. The ZBar view hands each decoded result to
 * handleResult, which forwards its text to the presenter. The presenter answers through the view
 * callbacks (showLineFound, showWrongDish, showDishNotFound, showStockInfo, onExportSuccess),
 * which reset the labels and resume the preview at once or after a countdown. The quantity field,
 * its plus and minus buttons and a debounced watcher share one rule: changing the quantity clears
 * the shown result. The camera runs only between onResume and onPause.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_scan_qr_code.*
import lozi.loship_merchant.R
import lozi.loship_merchant.models.LineModel
import lozi.loship_merchant.models.OrderModel
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

open class ScanQrFragment<T : OrderView> :
    BaseMvpFragment<T>(),
    ScanView,
    ZBarScannerView.ResultHandler {

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): T {
        // The cast is unchecked, so it only holds when T is a type that QrScanPresenter actually
        // implements.
        return QrScanPresenter(this) as T
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scan_qr_code, container, false)
    }

    open fun initPresenter() {
        // The non-null cast throws if the arguments or the order are missing, so the fragment must
        // be built through newInstance. Bundle.getInt returns 0 when newInstance was given a null
        // line id and skipped that key.
        presenter.onOrderSelected(
            getArguments()?.getSerializable(BUNDLE_KEY_ORDER) as OrderModel,
            getArguments()?.getInt(BUNDLE_KEY_ID_ORDER_LINE_CHANGE)
        )
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered before the camera starts, so the first decoded frame already
        // has somewhere to go.
        zbScanner.setResultHandler(this)
        // The camera started here is stopped in onPause.
        zbScanner.startCamera()
    }

    override fun handleResult(result: Result?) {
        // A null result or null contents is passed on as an empty string.
        presenter.showError(result?.contents ?: "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPresenter()
        // Scanning only starts once permission is granted; see onRequestPermissionsResult.
        PermissionUtil.requestCameraPermission(getActivity())
        tvStartScan.setOnClick {
            // After a result the scanner pauses its preview, so each retry must re-arm it with
            // this fragment as the handler.
            zbScanner.resumeCameraPreview(this)
            viewAction.gone()
            tvWarning.gone()
            tvInstruction.text = getString(R.string.qr_hint)
            tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.text_default))
            tvInstruction.typeface = Typeface.DEFAULT
            viewWrongQuantity.gone()
            tvStockCount.gone()
        }

        ibPlus.setOnClick {
            stepQuantity(true)
        }
        ibMinus.setOnClick {
            stepQuantity(false)
        }
        // Edits settle for 100 ms before the subscriber runs, so fast typing triggers one reset
        // rather than one per key.
        val watcher = DebouncedTextWatcher(100L)
        edtQuantity.addTextChangedListener(watcher)
        addDisposable(
            watcher.debouncedChanges().compose(SchedulerProvider.applySchedulers())
                .subscribe({ _ ->
                    if (ViewUtils.getIntValue(edtQuantity) > 0) {
                        // The scanner is only re-armed for a positive quantity; for an empty or
                        // zero field the labels are still reset but scanning stays paused.
                        zbScanner.resumeCameraPreview(this)
                    }
                    viewAction.gone()
                    viewWrongQuantity.gone()
                    tvStockCount.gone()
                    tvInstruction.text = getString(R.string.qr_hint)
                    tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.text_default))
                    tvInstruction.typeface = Typeface.DEFAULT
                    tvWarning.gone()
                    updateMinusButton()
                }, Throwable::printStackTrace)
        )
        tvStockCount.gone()
    }

    /**
     * Counts down four seconds and then resumes the camera preview.
     */
    fun scheduleCameraResume() {
        // interval emits 0, 1, 2, 3 one second apart, and map turns them into 4, 3, 2, 1. The
        // value 1 comes on the fourth tick, about four seconds after the call. Each call adds its
        // own subscription, so overlapping calls each resume the preview.
        addDisposable(
            Observable.interval(1, TimeUnit.SECONDS)
                .take(4)
                .map { t -> 4 - t }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe { t ->
                    if (t != null && t.toLong() == 1L) {
                        zbScanner.resumeCameraPreview(this)
                    }
                }
        )
    }

    private fun stepQuantity(plus: Boolean) {
        val quantity = ViewUtils.getIntValue(edtQuantity)
        if (plus) {
            edtQuantity.setText((quantity + 1).toString())
        } else {
            // The minus step never goes below 1, and a value already at or under 1 is kept. For
            // example, 3 becomes 2, 1 stays 1 and 0 stays 0. The plus step takes 0 to 1.
            edtQuantity.setText((if (quantity > 1) quantity - 1 else quantity).toString())
        }
        // setText also fires the debounced watcher, so a step clears the shown result too.
        updateMinusButton()
    }

    fun updateMinusButton() {
        val quantity = ViewUtils.getIntValue(edtQuantity)
        // Only the icon changes here; the button stays clickable, and stepQuantity enforces the
        // floor.
        if (quantity <= 1) {
            ibMinus.setImageResource(R.drawable.ic_minus_dis)
        } else {
            ibMinus.setImageResource(R.drawable.ic_minus)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The requestCode is ignored. The app asks again until camera permission is granted, then
        // re-arms the scanner.
        if (!PermissionUtil.hasCameraPermission(getActivity())) {
            PermissionUtil.requestCameraPermission(getActivity())
        } else {
            zbScanner.resumeCameraPreview(this)
        }
    }

    override fun hideExportLoading() {
        viewLoadingExport.gone()
    }

    override fun onExportSuccess(line: LineModel, finishOnSuccess: Boolean) {
        viewAction.gone()
        tvInstruction.text = getString(R.string.qr_hint)
        tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        tvInstruction.typeface = Typeface.DEFAULT

        zbScanner.resumeCameraPreview(this)
        tvStockCount.gone()
        tvWarning.visible()
        tvWarning.text = getString(R.string.export_success_messsage)
        showToast(getString(R.string.export_success_messsage))
        // When the presenter asks for it, a successful export closes the host activity.
        if (finishOnSuccess) {
            getActivity()?.finish()
        }
    }

    override fun onLineExportFailed(line: LineModel) {
        showToast(getString(R.string.error_export))
        zbScanner.resumeCameraPreview(this)
    }

    override fun onPause() {
        super.onPause()
        zbScanner.stopCamera()
    }

    override fun showLoading() {
        viewLoading.visible()
    }

    override fun hideLoading() {
        viewLoading.gone()
    }

    override fun showExportLoading() {
        viewLoadingExport.visible()
    }

    override fun showDishNotFound() {
        tvStockCount.gone()
        tvWarning.gone()
        viewAction.gone()
        tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.red_eo))
        tvInstruction.typeface = Typeface.DEFAULT
        tvInstruction.text = getString(R.string.qr_not_found_dish)
        scheduleCameraResume()
    }

    override fun showWrongDish() {
        tvStockCount.gone()
        tvWarning.gone()
        viewAction.gone()
        tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.red_eo))
        tvInstruction.typeface = Typeface.DEFAULT
        tvInstruction.text = getString(R.string.qr_dish_wrong)
        scheduleCameraResume()
    }

    override fun showLineFound(line: LineModel, export: Boolean) {
        tvStockCount.gone()
        tvWarning.gone()
        // This is overridden just below according to whether the quantities match.
        viewAction.visible()

        tvInstruction.text = line.name
        tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.text_default))
        tvInstruction.typeface = Typeface.DEFAULT_BOLD
        btnExport.text = getString(R.string.export_dish_quantity, line.quantity)
        // Export is allowed only when the order line quantity equals the typed quantity. For
        // example, a line of 3 against a typed "2" disables the button and shows viewWrongQuantity
        // instead of viewAction.
        btnExport.isEnabled = line.quantity == edtQuantity.text.toString().toNumber()
        if (line.quantity != edtQuantity.text.toString().toNumber()) {
            viewAction.gone()
            viewWrongQuantity.visible()
        } else {
            viewAction.visible()
            viewWrongQuantity.gone()
        }
        // The listener is replaced on every call, so the export button always acts on the most
        // recently found line.
        btnExport.setOnClick { presenter.onLineChanged(line, export) }
    }

    override fun showStockInfo(line: LineModel, stockCount: Int, resumeCameraAfterTime: Boolean) {

        tvStockCount.visible()
        viewAction.gone()

        tvInstruction.text = line.name
        tvInstruction.setTextColor(ResourceUtils2.getColor(R.color.text_default))

        tvInstruction.typeface = Typeface.DEFAULT_BOLD

        tvStockCount.text = getString(R.string.current_stock_count, stockCount.toString())

        // The wrong-quantity view is reused here to carry the stock error text.
        viewWrongQuantity.visible()

        viewWrongQuantity.text = getString(R.string.error_stock_count)

        // Without this flag the preview stays paused until the user taps start scan or edits the
        // quantity.
        if (resumeCameraAfterTime) {
            scheduleCameraResume()
        }
    }

    companion object {

        private const val BUNDLE_KEY_ORDER = "BUNDLE_KEY_ORDER"
        private const val BUNDLE_KEY_ID_ORDER_LINE_CHANGE = "BUNDLE_KEY_ID_ORDER_LINE_CHANGE"

        fun newInstance(orderModel: OrderModel, idOrderLine: Int?): Fragment {
            val fragment = ScanQrFragment<OrderView>()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_ORDER, orderModel)
            // A null line id leaves the key out, so initPresenter reads 0 for it.
            idOrderLine?.let { bundle.putInt(BUNDLE_KEY_ID_ORDER_LINE_CHANGE, it) }
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
