// Stand-in for the accessors the kotlin-android-extensions plugin generated for dialog_rating_hint.xml (gone from Kotlin 2).
package kotlinx.android.synthetic.main.dialog_rating_hint

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.R

/**
 * Each read finds the view afresh and throws while the fragment has no view; the plugin's
 * accessors cached views and gave null then.
 */
val Fragment.fl_parent: FrameLayout get() = requireView().findViewById(R.id.fl_parent)
val Fragment.fl_full_content: FrameLayout get() = requireView().findViewById(R.id.fl_full_content)
val Fragment.iv_image: ImageView get() = requireView().findViewById(R.id.iv_image)
val Fragment.iv_cancel: ImageView get() = requireView().findViewById(R.id.iv_cancel)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.ed_hint: EditText get() = requireView().findViewById(R.id.ed_hint)
val Fragment.rv_photo: RecyclerView get() = requireView().findViewById(R.id.rv_photo)
val Fragment.tv_message_error: TextView get() = requireView().findViewById(R.id.tv_message_error)
val Fragment.tv_action: TextView get() = requireView().findViewById(R.id.tv_action)
val Fragment.loading: View get() = requireView().findViewById(R.id.loading)
