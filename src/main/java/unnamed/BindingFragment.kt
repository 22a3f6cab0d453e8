/*
 * Base fragment that builds its view from a ViewBinding factory chosen by subclasses, clears that
 * binding in onDestroyView, and runs four init hooks in a fixed order once the view exists. On
 * resume it hides the keyboard, can take focus, and sends hardware back-key releases to
 * onBackPressed, while resumed follows the resume and pause calls. Screens pushed with
 * addFragmentForResult get this fragment as their target, so setResultAndFinish can hand RESULT_OK
 * straight back to it and pop the back stack. Entering animations report their end through
 * onAnimationFinished.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lozi.loship_merchant.R

open class BindingFragment : Fragment() {

    private val sparseArray = SparseArray<Any>()

    /**
     * Called from onBackKey on a back-key release; the return value is not used there, because
     * onBackKey always reports the key as unconsumed.
     */
    open fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Subclasses supply the generated binding's inflate function here; if it stays null,
     * onCreateView returns a null view.
     */
    open val bindingInflater: ((inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding)? = null

    open fun showError(message: String?) {
        if (message != null) {
            showToast(getString(R.string.message_error_message, message))
        } else {
            showToast(getString(R.string.message_error))
        }
    }

    /**
     * Adds frm to R.id.fragment_container with slide animations and puts it on the back stack
     * under tag, which defaults to the fragment's simple class name; the target and requestCode
     * are set even when there is no activity and the transaction is null.
     */
    open fun addFragmentForResult(frm: Fragment, requestCode: Int, tag: String = frm.javaClass.simpleName) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()

        transaction?.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right)
        frm.setTargetFragment(this, requestCode)
        transaction?.add(R.id.fragment_container, frm, tag)?.addToBackStack(tag)
        transaction?.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rootView = view
        rootView?.let { ViewUtils.setOnClick(it) {
            // No action on click
        } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingInflater?.invoke(inflater, container, false)
        return binding?.root
    }

    var binding: ViewBinding? = null

    var resumed: Boolean = false

    open fun initArgs() {}

    open fun initViewModel() {}

    open fun initObservers() {}

    open fun initData() {}

    open fun onAnimationFinished() {}

    /**
     * Loads the transition's animation only to learn when it ends, and calls onAnimationFinished
     * just for entering animations; if loading throws, as it does when nextAnim is 0, the hook
     * runs at once whether entering or not, and the default from super is returned.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        kotlin.runCatching {
            val anim = AnimationUtils.loadAnimation(activity, nextAnim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (enter) {
                        onAnimationFinished()
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            // runCatching is inline, so this returns from onCreateAnimation itself, and super is
            // not reached on success.
            return anim
        }.onFailure {
            // The animation could not be loaded, so report it as finished
            onAnimationFinished()
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * The hooks run after the binding's view exists and in this order, so an override of a later
     * hook can use what an earlier one set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initViewModel()
        initObservers()
        initData()
    }

    open fun shouldRequestFocus(): Boolean = true

    override fun onResume() {
        super.onResume()
        resumed = true
        val activity = this.activity ?: return

        // Always hide keyboard when fragment start.
        KeyboardUtils.hideKeyboard(activity)

        // A view's key listener only fires while it holds focus, so this focus is what lets the
        // back-key listener below see events.
        if (shouldRequestFocus()) {
            view?.requestFocus()
            view?.isFocusableInTouchMode = true
        }

        view?.setOnKeyListener { v, keyCode, event -> onBackKey(v, keyCode, event) }
    }

    /**
     * Acts only on ACTION_UP, so one press calls onBackPressed once; returning false lets the key
     * event carry on to other handlers.
     */
    private fun onBackKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        val consume = false
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> onBackPressed()
            }
        }
        return consume
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The cast is unchecked, so a wrong BINDING type surfaces only where the result is used.
     */
    fun <BINDING : ViewBinding> binding(): BINDING {
        return binding as BINDING
    }

    /**
     * Sends RESULT_OK and intent directly to the target set in addFragmentForResult, then pops the
     * most recent back-stack entry.
     */
    open fun setResultAndFinish(intent: Intent) {
        getTargetFragment()?.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent)
        activity?.supportFragmentManager?.popBackStack()
    }

    fun showToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    override fun onDestroyView() {
        // Cleared before super so the fragment, which may live on in the back stack, holds no
        // reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    fun Fragment.addChildFragment(fragment: Fragment) {
        // The child is tagged with its hash code as a string.
        FragmentTransactions.addFragment(childFragmentManager, fragment, R.id.fragment_container, fragment.hashCode().toString())
    }

}
