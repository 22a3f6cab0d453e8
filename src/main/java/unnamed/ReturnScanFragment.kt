/*
 * Runs a dish-return scanner screen. newInstance puts a RequestReturnModel in the fragment's
 * arguments, and initPresenter hands it to the presenter. The presenter's callbacks then switch
 * the views around the ZBar scanner. removeItem shows the scanned line in bold and enables export
 * only when the typed quantity matches the line's quantity. setItemChecked restores the scan hint,
 * resumes the camera and reports success. Every callback looks its views up through requireView,
 * so the fragment's view must exist when they run.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import lozi.loship_merchant.R
import lozi.loship_merchant.models.LineModel
import lozi.loship_merchant.models.returns.RequestReturnModel
import lozi.loship_merchant.models.returns.ReturnLineModel
import lozi.loship_merchant.widget.TextViewEx
import me.dm7.barcodescanner.zbar.ZBarScannerView

class ReturnScanFragment : ScanQrFragment<BankListView>(), ReturnLineView {

    companion object {
        const val RETURN_MODEL_KEY = "BUNDLE_KEY_RETURN_MODEL"

        /**
         * Saves the model under returnModelKey, which initPresenter reads back under the same
         * constant; the model must be Serializable for putSerializable.
         */
        fun newInstance(requestReturnModel: RequestReturnModel): ReturnScanFragment {
            val fragment = ReturnScanFragment()
            val bundle = Bundle()
            bundle.putSerializable(returnModelKey, requestReturnModel)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns RETURN_MODEL_KEY, so the key written here always matches the one read in
         * initPresenter.
         */
        val returnModelKey: String
            get() = RETURN_MODEL_KEY
    }

    override fun setItemChecked(line: ReturnLineModel, isReturnSuccessful: Boolean) {
        requireView().findViewById<View>(R.id.viewAction).hide()
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).text = getString(R.string.qr_hint)
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).setTextColor(
            ResourceUtils2.getColor(
                R.color.text_default
            )
        )
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).typeface = Typeface.DEFAULT
        // Passes this fragment as the result handler, so the next scanned code comes back to it.
        requireView().findViewById<ZBarScannerView>(R.id.zbScanner).resumeCameraPreview(this)

        // The warning text and toast show the success message whatever isReturnSuccessful is; only
        // closing the activity depends on that flag.
        requireView().findViewById<View>(R.id.tvWarning).show()
        requireView().findViewById<TextViewEx>(R.id.tvWarning).text = getString(R.string.return_success_messsage)
        showToast(getString(R.string.return_success_messsage))
        if (isReturnSuccessful) {
            activity?.finish()
        }
    }

    override fun removeItem(line: ReturnLineModel) {
        requireView().findViewById<View>(R.id.tvWarning).hide()
        requireView().findViewById<View>(R.id.viewAction).show()
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).text = line.name
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).setTextColor(
            ResourceUtils2.getColor(
                R.color.text_default
            )
        )
        requireView().findViewById<TextViewEx>(R.id.tvInstruction).typeface = Typeface.DEFAULT_BOLD
        // The typed text goes through toNumber before the comparison: with line.quantity 3, an
        // entry of "3" enables export and "2" disables it.
        requireView().findViewById<Button>(R.id.btnExport).isEnabled =
            line.quantity == requireView().findViewById<EditText>(R.id.edtQuantity).text.toString().toNumber()
        // The same comparison decides whether viewAction or viewWrongQuantity is shown.
        if (line.quantity == requireView().findViewById<EditText>(R.id.edtQuantity).text.toString().toNumber()
        ) {
            requireView().findViewById<View>(R.id.viewAction).show()
            requireView().findViewById<View>(R.id.viewWrongQuantity).hide()

        } else {
            requireView().findViewById<View>(R.id.viewAction).hide()
            requireView().findViewById<View>(R.id.viewWrongQuantity).show()
        }
        // The button label puts line.quantity into the return_dish_quantity string.
        requireView().findViewById<Button>(R.id.btnExport)
            .setText(getString(R.string.return_dish_quantity, line.quantity))

        requireView().findViewById<Button>(R.id.btnExport).setOnDelayClick {
            presenter.onLoadError()
        }
    }

    override fun showLine(line: ReturnLineModel) {
        // Any showLine call only shows the generic unknown-error toast; the line itself is not
        // displayed.
        showToast(getString(R.string.unknown_error_message))
    }

    override fun showStockInfo(line: LineModel, availableQuantity: Int, canStockNegative: Boolean) {

    }

    override fun createPresenter(): BankListView {
        return ReturnDishPresenter(this)
    }

    override fun initPresenter() {
        arguments?.let {
            // Reads the model back under the same key and gives it to the presenter before the
            // title is set.
            presenter.onResult(it.getSerializable(RETURN_MODEL_KEY) as RequestReturnModel)
        }
        requireView().findViewById<TextViewEx>(R.id.tvTitle).text = getString(R.string.returning_dish)
    }
}
