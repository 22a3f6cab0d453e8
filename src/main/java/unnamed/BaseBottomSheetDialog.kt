/*
 * Provides a base for bottom-sheet dialog fragments in which each subclass supplies a function
 * that inflates its binding. The base inflates that binding in onCreateView, then calls initViews,
 * initListeners, initData and initObservers in that order once the view exists. onCreateDialog
 * applies isDialogCancelable to both back-press and outside-touch cancelling, removes the title,
 * clears the window background and expands the sheet when it is shown. The binding lives only from
 * onCreateView to onDestroyView.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lozi.loship_merchant.R

abstract class BaseBottomSheetDialog<T : RootProvider> : BottomSheetDialogFragment() {

    /**
     * It receives the inflater, the container and false for attaching, and its result must really
     * be a T because onCreateView casts it without a check.
     */
    abstract val bindingInflater: TriFunction<LayoutInflater, ViewGroup?, Boolean, RootProvider>

    var binding: T? = null
    /**
     * Throws when binding is null, which is the case before onCreateView and after onDestroyView.
     */
    val safeBinding: T
        get() = binding!!

    open fun isDialogCancelable(): Boolean = true

    open fun initData() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun initObservers() {}

    fun dismissDialog() = dismissAllowingStateLoss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("unchecked_cast")
        binding = (bindingInflater.apply(inflater, container, false) as T)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isDialogCancelable())
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The sheet is expanded on show so that it opens at full height rather than at its
        // collapsed peek height.
        dialog.setOnShowListener { di ->
            expandBottomSheet(dialog, di)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initData()
        initObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Nothing is shown while the sheet is already added.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Finds the sheet container by the design_bottom_sheet id, and does nothing if that view
         * is missing or is not a FrameLayout.
         */
        fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
            (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { view ->
                BottomSheetBehavior.from(view).apply {
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                // A transparent container, together with the transparent window, lets the content
                // layout's own background show.
                view.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

}
