package unnamed

/**
 * The app's own payment SDK: set up once at start with a [PaymentConfig], then told the signed-in
 * user's token, which its payment calls carry.
 */
class LoPaySdk {
    private var config: PaymentConfig? = null
    private var userToken: String? = null

    fun init(config: PaymentConfig) {
        this.config = config
    }

    fun setTokenUser(token: String?) {
        userToken = token
    }

    companion object {
        private val instance = LoPaySdk()

        /** The request code the payment app's answer comes back under. */
        const val REQUEST_PAYMENT = 4711

        @JvmStatic
        fun getInstance(): LoPaySdk = instance
    }

    /**
     * Stand-in for the payment app (MoMo) this SDK hands a payment to (a billing service, not
     * rebuilt): it answers at once, unpaid (cancelled), to the screens of the activity that paid,
     * as the app's result would reach them (their onActivityResult hands it back to
     * handleActivityResult).
     */
    fun startPayment(activity: android.app.Activity, amount: Double, fee: Double) {
        val host = activity as? androidx.fragment.app.FragmentActivity ?: return
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            host.supportFragmentManager.fragments.forEach { it.onActivityResult(REQUEST_PAYMENT, android.app.Activity.RESULT_CANCELED, null) }
        }
    }

    /**
     * The payment app's answer (REQUEST_PAYMENT): cancelled, the listener hears its call without
     * payment data (onSuccess; onError carries a paid payment's data). Other results are the caller's.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?, listener: PaymentResultListener) {
        if (requestCode == REQUEST_PAYMENT && resultCode == android.app.Activity.RESULT_CANCELED) listener.onSuccess()
    }

    /** The same for the callers that hear the result as an [AnalyticsListener]: cancelled is onStart (onEvent carries a paid payment's data). */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?, listener: AnalyticsListener) {
        if (requestCode == REQUEST_PAYMENT && resultCode == android.app.Activity.RESULT_CANCELED) listener.onStart()
    }
}
