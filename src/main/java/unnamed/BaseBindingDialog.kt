/*
 * Base dialog that inflates its content through an optional binding inflater and falls back to
 * createFallbackView. It opens full screen with a transparent, untitled window. After the view is
 * created, subclasses get hooks called in a fixed order. The binding lives from onCreateView until
 * onDestroyView, and showing is skipped once state is saved.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function3

/**
 * A dialog that can inflate its content through a binding.
 */
abstract class BaseBindingDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only available while the view
     * exists.
     */
    private var binding: RootProvider? = null

    private var bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, RootProvider>? = null

    /**
     * The cast is unchecked, so requesting the wrong type fails where the result is used, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <BINDING : RootProvider> getBinding(): BINDING = binding as BINDING

    open fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, RootProvider>? {
        return bindingInflater
    }

    fun setBinding(binding: RootProvider?) {
        this.binding = binding
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Window features are requested before any content is returned, because requestFeature
        // must precede adding content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (shouldAdjustSoftInput()) {
            dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        val view = getBindingInflater()?.let {
            setBinding(it.invoke(inflater, container, false))
            binding?.root
        }
        // With no inflater or no root, the fallback is used, and it returns null unless
        // overridden.
        return view ?: createFallbackView(inflater, container, savedInstanceState)
    }

    open fun createFallbackView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onDetach() {
        super.onDetach()
        // Hiding the keyboard is skipped when no activity is attached.
        KeyboardUtils.hideKeyboard(activity ?: return)
    }

    open fun shouldAdjustSoftInput() = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this dialog.
    }

    override fun onStart() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are set up before views, then observers and listeners, so subclass hooks can
        // rely on that order.
        initAdapters()
        initViews()
        initObservers()
        initListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipping show after state is saved avoids the IllegalStateException from committing a
        // fragment transaction too late.
        if (!this.isStateSaved) {
            super.show(manager, tag)
        }
    }

    open fun initAdapters() {}
    open fun initObservers() {}
    open fun initViews() {}
    open fun initListeners() {}

    /** The dialog's content view, null before it is created. */
    fun getContentView(): View? = view

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    open fun initData() {}
}
