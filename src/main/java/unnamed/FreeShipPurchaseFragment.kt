/*
 * Drives a screen for buying a free-ship package. It shows a list with an eatery section, the
 * package and a payment method, plus a total and a payment button, and offers several dialogs. A
 * presenter built in createPresenter calls back into the view methods here to fill the list,
 * toggle the loading layout and the payment button, and open dialogs or payment flows. Most
 * dialogs appear only while the fragment is between onResume and onPause. Payment results come
 * back through onActivityResult, which passes them both to the presenter and to the payment SDK
 * singleton.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import lozi.loship_merchant.R
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.free_ship.FreeShipModel
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam
import lozi.loship_merchant.screens.contacts.ContactLoshipActivity
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity
import lozi.loship_merchant.widget.ActionbarUser
import lozi.loship_merchant.widget.TextViewEx
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee

/**
 * The fragment is its own PaymentView, Callback2 and ValueSelectedListener, so it passes itself as
 * the listener to the list items and dialogs it creates.
 */
class FreeShipPurchaseFragment : BaseCollectionFragment<FreeShipView>(), PaymentView,
        Callback2, ValueSelectedListener {

    /**
     * Each class passed to addItem is the same key that showEateryInfo, showFreeShip and
     * showCardFee later pass to adapter.setItem to fill that section.
     */
    override fun initAdapter() {
        addItem(EaterySectionAdapter::class)
        addItem(FreeShipSingleItem::class)
        addItem(PaymentMethodAdapter2::class)
    }

    override fun createPresenter(): FreeShipView {
        return FreeShipPaymentPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_merchant_free_ship_purchase_layout
    }

    override fun showFreeShip(model: FreeShipModel?) {
        // A null model leaves the free-ship section unchanged rather than clearing it.
        model?.let { adapter.setItem(FreeShipSingleItem::class, FreeShipSingleItem(it)) }
    }

    override fun showTotal(total: Double) {
        // view!! makes this throw if it is called when the fragment has no view. Every other view
        // lookup here uses a null-safe call instead.
        view!!.findViewById<TextViewEx>(R.id.tvTotalPrice).text = TextFormatUtils.formatCurrencyVndGerman(total)
    }

    override fun showEateryInfo(model: EaterySojuModel?, sectionName: String) {
        // Unlike showFreeShip, a null model is still passed on to AdsPreviewItem.
        adapter.setItem(EaterySectionAdapter::class, AdsPreviewItem(model, sectionName, this))
    }

    override fun showPaymentMethods(paymentMethodDialog: ConfirmImageDialog) {
        // With no fragmentManager (fragment detached) the dialog is skipped. Unlike the other
        // dialogs, this one is not gated on isActive.
        fragmentManager?.let {
            paymentMethodDialog.show(it, "ZALOAPP")
        }
    }

    override fun selectPaymentMethod(url: String?, methodName: PaymentMethodName?) {
        // Both arguments are force-unwrapped, so a null url or method name throws here.
        // REQUEST_CODE is the code onActivityResult checks to pick up the web payment result.
        addFragmentForResult(PaymentWebFragment.newInstance(url!!, methodName!!), REQUEST_CODE, "WEB_PAY")
    }

    override fun showCardFee(paymentFeeMethod: PaymentFeeMethod?, paymentFee: PaymentCardFee?, pos: Boolean) {
        // The pos argument is not used. Both boolean flags passed to the adapter are always false.
        val mshowDismiss = false
        adapter.setItem(PaymentMethodAdapter2::class,
                PaymentMethodAdapter2(paymentFeeMethod, paymentFee, false, mshowDismiss, this))
    }

    override fun hideContent() {
        // Re-enables the payment button that showRetry disables. It does nothing when the view is
        // gone.
        view?.findViewById<TextViewEx>(R.id.btnPayment)?.isEnabled = true
    }

    override fun hideLoading() {
        // The dialog is shown only when attached and active. Both its accept and cancel buttons
        // lead to FreeShipNavigator.goBack.
        val mmanager = fragmentManager
        if (mmanager != null && isActive()) {
            val dialog = ConfirmImageDialog.newInstance()
            dialog.setDescription(ResourceUtils2.getString(R.string.dialog_not_exist_free_ship_package_content))
            dialog.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close))
            dialog.setAcceptListener { onNoPackageConfirm() }
            dialog.setCancelListener { onNoPackageCancel() }
            dialog.show(mmanager, "showDialogNotExistAnyAdsPackage")
        }
    }

    override fun showContent() {
        // Same dialog shape as hideLoading, but both buttons finish the host activity instead of
        // navigating back.
        val mmanager = fragmentManager
        if (mmanager != null && isActive()) {
            val dialog = ConfirmImageDialog.newInstance()
            dialog.setDescription(ResourceUtils2.getString(R.string.dialog_not_exist_free_ship_package_want_content))
            dialog.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close))
            dialog.setAcceptListener { finishOnAdsDialogPrimary() }
            dialog.setCancelListener { finishOnAdsDialogSecondary() }
            dialog.show(mmanager, "showDialogNotExistYourNeedAdsPackage")
        }
    }


    override fun showDialog(errorCode: Int, message: String?, title: String?) {
        // The lookup runs first so its result can pick the branch. Codes 400432 and 400600 are
        // matched before the empty check, so the mapped text for 400600 is not used here. For
        // example, 400200 maps to "" and gets a toast with the code, and so does any unlisted code
        // such as 500.
        val messageDescription = getErrorMessage(errorCode)
        when {
            errorCode == 400432 -> showEmpty()
            errorCode == 400600 -> showMoneyLaterWarning()
            messageDescription.isEmpty() -> showErrorWithCode(errorCode)
            else -> {
                // The popup's listener opens the contact screen. It is shown through the
                // activity's supportFragmentManager, and only while active.
                val popup = PopupErrorDialog.newInstance(messageDescription, errorCode, title, message)
                popup.setListener { openContactScreen() }
                val supportFragmentManager = this.activity?.supportFragmentManager
                if (supportFragmentManager != null && isActive()) {
                    popup.show(supportFragmentManager, popup.tag)
                }
            }
        }
    }

    override fun showRetry() {
        // Disables the payment button. hideContent, onWithdrawErrorBack and the confirm handlers
        // enable it again.
        this.view?.findViewById<TextViewEx>(R.id.btnPayment)?.isEnabled = false
    }

    private fun closeOnBack() {
        finishActivity()
    }

    override fun hideProgress() {
        view?.findViewById<RelativeLayout>(R.id.loadingLayout)?.visibility = View.GONE

    }

    override fun showProgress() {
        view?.findViewById<RelativeLayout>(R.id.loadingLayout)?.visibility = View.VISIBLE

    }

    /**
     * The activity is finished first. The return value still comes from the base implementation.
     */
    override fun onBackPressed(): Boolean {
        finishActivity()
        return super.onBackPressed()
    }

    /**
     * True only between onResume and onPause. isActive also requires the base class's own check,
     * so both must hold for the gated dialogs to show.
     */
    private var active = false

    private fun setActive(active: Boolean) {
        this.active = active
    }

    override fun isActive(): Boolean = active && super.isActive()

    override fun onResume() {
        super.onResume()
        setActive(true)
        // This runs on every resume, including each return from another screen, not only on first
        // display.
        presenter.showContent()
    }

    override fun onPause() {
        super.onPause()
        setActive(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The progress layout is hidden for every result, whatever its request code.
        hideProgress()

        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                // A cancel calls presenter.hideLoading. Any other result code forwards the
                // "RESULT_TRANSACTION" string when one is present; without that extra, nothing
                // happens.
                Activity.RESULT_CANCELED -> presenter.hideLoading()
                else -> {
                    val transaction = data?.getStringExtra("RESULT_TRANSACTION")
                    if (transaction != null) {
                        presenter.onTransactionReceived(transaction)
                    }
                }
            }
        }

        // The SDK handler runs for every result, including REQUEST_CODE results already handled
        // above. One result can therefore reach the presenter through both paths, for example
        // hideLoading twice on success.
        LoPaySdk.getInstance().handleActivityResult(requestCode, resultCode, data, object : PaymentResultListener {
            override fun onSuccess() {
                presenter.hideLoading()
                hideProgress()
            }

            override fun onError(title: String?, error: String?) {
                presenter.showConfirmDialog(title, error)
            }
        })
    }

    override fun showPaymentError(orderCode: String?, listener: PaymentListener?) {
        // Without an activity or a listener, no payment starts and the listener is never called.
        if (activity != null && listener != null) {
            PaymentSdk.startPayment(activity!!, orderCode, "exampleapp://freeship", listener)
        }
    }

    private fun openContactScreen() {
        activity?.let { it.startActivity(ContactLoshipActivity.getInstance(it)) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireView().findViewById<ActionbarUser>(R.id.actionUser)
        title.setTitle(getString(R.string.action_register_free_ship_now))

        requireView().findViewById<ActionbarUser>(R.id.actionUser).setBackListener { closeOnBack() }
        // When the "FREE_SHIP_ID" key exists, its value must be a serialized FreeShipModel,
        // because the non-null cast throws otherwise. A missing key or null arguments give a null
        // model, which showFreeShip ignores.
        val freeShipId: FreeShipModel? = if (arguments != null && arguments?.containsKey("FREE_SHIP_ID") == true) {
            arguments?.getSerializable("FREE_SHIP_ID") as FreeShipModel
        } else {
            null
        }
        presenter.showFreeShip(freeShipId)

        // A tap does not start payment directly: it calls presenter.showEmpty.
        view.findViewById<View>(R.id.btnPayment).setOnClickListener {
            presenter.showEmpty()
        }
    }

    override fun showFreeShipOrder(oldPrice: Double, price: Double, body: FreeShipOrderParam?) {
        if (activity != null) {
            // Only the two prices reach the SDK, and the flow starts only while an activity is
            // attached.
            val loPaySdk = LoPaySdk.getInstance()
            activity?.let { loPaySdk.startPayment(it, oldPrice, price) }
        }
    }

    fun finishActivity() {
        if (activity != null) {
            activity?.finish()
        }
    }

    override fun showEmpty() {
        // The dialog's right button calls presenter.showLoading. Its left button calls
        // presenter.hideLoading and re-enables the payment button.
        if (isActive()) {
            val dialog = MessageDialogFragment.newInstance()
            dialog.setTitle(getString(R.string.content_dialog_warning_requesting_withdraw))
            dialog.setTextStyle(Typeface.BOLD)
            dialog.setRightButton(getString(R.string.action_confirm_cancel_request_withdraw)) { onCancelWithdrawConfirm() }
            dialog.setTextSize(ResourceUtils2.getResources().getDimension(R.dimen.text_size_nano))
            dialog.setLeftButton(getString(R.string.actionbar_back)) { onWithdrawErrorBack() }
            val supportFragmentManager = activity?.supportFragmentManager
            supportFragmentManager?.let {
                dialog.show(it, "dialog_warning_requesting_withdraw")
            }
        }
    }


    override fun showLoading() {
        val mmanager = fragmentManager
        if (mmanager != null && isActive()) {
            // This dialog uses the same tag as the one in showEmpty. Confirming it hides the
            // progress layout and re-enables the payment button.
            val dialog = MessageDialogFragment.newInstance()
            dialog.setTitle(getString(R.string.fragment_orders_readyToPickUpError))
            dialog.setRightButton(getString(R.string.general_action_understand_1)) { onReadyToPickUpConfirm() }
            dialog.show(mmanager, "dialog_warning_requesting_withdraw")
        }
    }

    private fun onReadyToPickUpConfirm() {
        hideProgress()
        hideContent()
    }


    override fun showOrderSuccess(eateryId: Int) {
        val mmanager = fragmentManager
        if (mmanager != null && isActive()) {
            val dialog = ConfirmImageDialog.newInstance()
            dialog.setDescription(ResourceUtils2.getString(R.string.dialog_buy_free_ship_success))
            dialog.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close))
            // The eatery id goes on to openFreeShipWithId, which packs it as an Int under
            // "FREE_SHIP_ID".
            dialog.setAcceptListener { onBuySuccessAction(eateryId) }
            dialog.show(mmanager, "showDialogBuySuccessAdsPackage")
        }
    }

    override fun showMessage(message: String) {
        // The message follows a localized prefix and the literal " error: ".
        showToast(getString(R.string.message_error_place_order) + " error: " + message)
    }

    override fun onConfirm() {
        // The launcher's free-ship intent: the payment screen lists the free-ship packages' fees.
        activity?.let { startActivity(PaymentActivity.launcher.newFreeshipIntent(it)) }
    }

    override fun onDismiss() {
        TODO("Not yet implemented")
    }

    override fun onCancel() {
        TODO("Not yet implemented")
    }

    private fun onWithdrawErrorBack() {
        presenter.hideLoading()
        hideContent()
    }

    private fun onCancelWithdrawConfirm() {
        presenter.showLoading()
    }

    private fun onPaymentWarningConfirm() {
        hideProgress()
        hideContent()
    }

    /**
     * Unlisted codes, and the two cases 400200 and 400127 that have empty branches, return "".
     * showDialog turns that into a toast showing the number.
     */
    fun getErrorMessage(code: Int): String {
        var errorMessage = ""
        when (code) {
            400001 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400001)
            400135 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400135)
            400200 -> {
            }
            400409 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400409)
            400425 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400425)
            400600 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400600)
            400100 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400100)
            400101 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400101)
            400102 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400102)
            400103 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400103)
            400104 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400104)
            400105 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400105)
            400106 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400106)
            400107 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400107)
            400108 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400108)
            400109 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400109)
            400110 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400110)
            400111 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400111)
            400112 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400112)
            400113 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400113)
            400114 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400114)
            400115 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400115)
            400116 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400116)
            400117 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400117)
            400118 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400118)
            400119 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400119)
            400120 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400120)
            400121 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400121)
            400122 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400122)
            400123 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400123)
            400124 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400124)
            400125 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400125)
            400126 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400126)
            400127 -> {
            }
            400430 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400430)
            400431 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400431)
            400901 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400901)
            400902 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400902)
            400903 -> errorMessage = ResourceUtils2.getString(R.string.err_code_400903)
        }
        return errorMessage
    }

    fun showMoneyLaterWarning() {
        // The dialog is gated on isActive only. A null activity skips it silently.
        if (isActive()) {
            val dialog = MessageDialogFragment.newInstance()
            dialog.setTitle(getString(R.string.err_code_400600))
            dialog.setRightButton(getString(R.string.general_action_understand_1)) { onPaymentWarningConfirm() }
            val supportFragmentManager = activity?.supportFragmentManager
            supportFragmentManager?.let {
                dialog.show(it, "dialog_warning_enable_money_later")
            }
        }
    }

    private fun onNoPackageConfirm() {
        FreeShipNavigator.goBack()
    }

    private fun onNoPackageCancel() {
        FreeShipNavigator.goBack()
    }

    private fun onBuySuccessAction(eateryId: Int) {
        openFreeShipWithId(eateryId)
    }

    private fun finishOnAdsDialogPrimary() {
        activity?.finish()
    }

    private fun finishOnAdsDialogSecondary() {
        activity?.finish()
    }

    override fun onValueSelected(sectionName: String) {
        // Selecting a section needs no handling on this screen
    }

    fun showErrorWithCode(code: Int) {
        // The code is inserted as decimal text, so 400200 appears in the message as "400200".
        val message = getString(R.string.message_error_place_order_code, Integer.toString(code))
        showToast(message)
    }

    fun openFreeShipWithId(eateryId: Int) {
        // Despite its name, the value is a Bundle, handed to FreeShipNavigator rather than used to
        // start an activity.
        val intent = Bundle()
        intent.putInt("FREE_SHIP_ID", eateryId)
        FreeShipNavigator.openFreeShip(intent)
    }

    companion object {

        /**
         * The bundle may be null. onViewCreated then finds no "FREE_SHIP_ID" and passes a null
         * model to the presenter.
         */
        fun newInstance(bundle: Bundle?): FreeShipPurchaseFragment {
            val fragment = FreeShipPurchaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is an instance property, not in the companion. It is both the code passed to
     * addFragmentForResult and the value onActivityResult matches.
     */
    val REQUEST_CODE = 1044754
}
