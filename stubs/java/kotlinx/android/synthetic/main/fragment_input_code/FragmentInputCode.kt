// Stands in for the kotlin-android-extensions plugin's generated accessors of layout fragment_input_code (gone from Kotlin 2): one property a view id InputCodeFragment2 uses.
package kotlinx.android.synthetic.main.fragment_input_code

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import lozi.loship_merchant.R
import lozi.loship_merchant.widget.TextViewEx

/**
 * Each property looks its view up on every read and throws before the fragment's view exists,
 * unlike the plugin's cached accessors, which returned null.
 */
val Fragment.edtInputCode: EditText get() = requireView().findViewById(R.id.edtInputCode)
val Fragment.btnClose: Button get() = requireView().findViewById(R.id.btnClose)
val Fragment.tvResult: TextViewEx get() = requireView().findViewById(R.id.tvResult)
val Fragment.tvStockCount: TextView get() = requireView().findViewById(R.id.tvStockCount)
val Fragment.tvWarning: TextView get() = requireView().findViewById(R.id.tvWarning)
val Fragment.viewWrongQuantity: TextView get() = requireView().findViewById(R.id.viewWrongQuantity)
val Fragment.btnMinus: ImageButton get() = requireView().findViewById(R.id.btnMinus)
val Fragment.edtQuantity: EditText get() = requireView().findViewById(R.id.edtQuantity)
val Fragment.btnPlus: ImageButton get() = requireView().findViewById(R.id.btnPlus)
val Fragment.viewAction: View get() = requireView().findViewById(R.id.viewAction)
val Fragment.btnExport: Button get() = requireView().findViewById(R.id.btnExport)
val Fragment.viewLoading: ProgressBar get() = requireView().findViewById(R.id.viewLoading)
val Fragment.viewLoadingExport: ProgressBar get() = requireView().findViewById(R.id.viewLoadingExport)
