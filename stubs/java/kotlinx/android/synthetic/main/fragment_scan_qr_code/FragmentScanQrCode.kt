// Stands in for the kotlin-android-extensions plugin's generated accessors of layout fragment_scan_qr_code (gone from Kotlin 2): one property a view id ScanQrFragment uses.
package kotlinx.android.synthetic.main.fragment_scan_qr_code

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import lozi.loship_merchant.R
import lozi.loship_merchant.widget.TextViewEx
import me.dm7.barcodescanner.zbar.ZBarScannerView

/**
 * Every read repeats the lookup and throws while the fragment has no view; the plugin's generated
 * accessors cached views and returned null instead.
 */
val Fragment.zbScanner: ZBarScannerView get() = requireView().findViewById(R.id.zbScanner)
val Fragment.tvStartScan: TextView get() = requireView().findViewById(R.id.tvStartScan)
val Fragment.tvInstruction: TextViewEx get() = requireView().findViewById(R.id.tvInstruction)
val Fragment.tvStockCount: TextView get() = requireView().findViewById(R.id.tvStockCount)
val Fragment.tvWarning: TextView get() = requireView().findViewById(R.id.tvWarning)
val Fragment.viewWrongQuantity: TextView get() = requireView().findViewById(R.id.viewWrongQuantity)
val Fragment.ibMinus: ImageButton get() = requireView().findViewById(R.id.ibMinus)
val Fragment.edtQuantity: EditText get() = requireView().findViewById(R.id.edtQuantity)
val Fragment.ibPlus: ImageButton get() = requireView().findViewById(R.id.ibPlus)
val Fragment.viewAction: View get() = requireView().findViewById(R.id.viewAction)
val Fragment.btnExport: Button get() = requireView().findViewById(R.id.btnExport)
val Fragment.viewLoading: ProgressBar get() = requireView().findViewById(R.id.viewLoading)
val Fragment.viewLoadingExport: ProgressBar get() = requireView().findViewById(R.id.viewLoadingExport)
