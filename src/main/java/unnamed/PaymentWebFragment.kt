/*
 * Runs one payment transaction in a web view. newInstance stores the transaction id and payment
 * method as arguments. onActivityCreated reads them back, attaches a PaymentCallback to the web
 * view and then loads the payment with the saved access token. On success the callback passes the
 * id back through setResultAndFinish; on failure it shows a toast. The back key and the action
 * bar's back button both open a confirm dialog, and declining it pops this fragment and reports
 * RESULT_CANCELED to the target fragment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import lozi.loship_merchant.R
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.portal.webview.PaymentWebView

class PaymentWebFragment : BindingFragment() {
    /**
     * Holds the fragment so that web results can reach it, and holds the id to put in the success
     * result.
     */
    class PaymentCallback(private val appTransId: String, private val fragment: PaymentWebFragment) :
        PaymentResultListener {
        override fun onSuccess() {
            // The intent is built around the callback's own class and only carries the
            // RESULT_TRANSACTION extra.
            Intent(ResourceUtils2.getAppContext(), this.javaClass).apply {
                putExtra("RESULT_TRANSACTION", appTransId)
            }.also { intent ->
                fragment.setResultAndFinish(intent)
            }
        }

        override fun onFailure() {
            fragment.showPlaceOrderError()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            appTransId: String,
            paymentFeeMethod: PaymentMethodName
        ): PaymentWebFragment {
            return PaymentWebFragment().apply {
                arguments = Bundle().apply {
                    putString("APP_TRANS_ID", appTransId)
                    putSerializable("METHOD_NAME", paymentFeeMethod)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<ActionBarMerchant>(R.id.actionBar)!!
            .setBackListener { showDestroyDialog() }
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // If the id argument is missing, an empty string is passed to both the callback and
        // loadPayment.
        val appTransId = arguments?.getString("APP_TRANS_ID") ?: ""
        view?.findViewById<PaymentWebView>(R.id.paymentWebView)!!.apply {
            // The client is attached before loadPayment below, so the callback is in place when
            // the payment page starts.
            setupWebClient(PaymentCallback(appTransId, this@PaymentWebFragment))
        }
        val token = LoshipPreferences.requireInstance().getAccessToken()
        // Requires the METHOD_NAME argument set by newInstance, because a null value fails this
        // non-null cast.
        val name = arguments?.getSerializable("METHOD_NAME") as PaymentMethodName
        view?.findViewById<PaymentWebView>(R.id.paymentWebView)!!
            .loadPayment("https://merchant.example/", name, appTransId, token)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_webview_payment, null)
    }

    override fun onBackPressed(): Boolean {
        showDestroyDialog()
        return true
    }

    fun showPlaceOrderError() {
        Toast.makeText(
            requireContext(),
            getString(R.string.fragment_reviewOrder_epay_placeOrderError),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showDestroyDialog() {
        activity?.supportFragmentManager?.let {
            // The texts are this screen's: inside apply a bare getString is the dialog's, not yet attached.
            val confirmDestroyDialog = ConfirmImageDialog.newInstance().apply {
                setDescription(this@PaymentWebFragment.getString(R.string.description_destroy_payment_by_epay))
                setDeclineText(this@PaymentWebFragment.getString(R.string.general_action_destroy))
                // The decline button carries the destroy label, so declining ends the payment,
                // while the accept button, labelled with the cancel text, gets no listener here.
                setDeclineListener {
                    finishWithResult()
                }
                setAcceptText(this@PaymentWebFragment.getString(R.string.action_cancel))
            }
            confirmDestroyDialog.show(it, "TAG")
        }
    }

    // Leaves the payment screen and reports a canceled result to the target fragment.
    fun finishWithResult() {
        Intent(ResourceUtils2.getAppContext(), this.javaClass).also { intent ->
            activity?.supportFragmentManager?.popBackStackImmediate()
            // The back stack is popped first, and a target fragment must have been set, because it
            // is asserted non-null; the intent carries no extras.
            targetFragment!!.onActivityResult(this.targetRequestCode, Activity.RESULT_CANCELED, intent)
        }
    }
}
