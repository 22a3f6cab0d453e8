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

        @JvmStatic
        fun getInstance(): LoPaySdk = instance
    }

    /**
     * Stand-in for the payment app this SDK hands a payment to (a billing service, not rebuilt):
     * there is no such app here, so nothing opens and the payment stays unpaid.
     */
    fun startPayment(activity: android.app.Activity, amount: Double, fee: Double) {
    }

    /**
     * Results of the payment app's own screens; the stand-in starts none, so every result belongs
     * to its caller and the listener hears nothing.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?, listener: PaymentResultListener) {
    }

    /** The same for the callers that hear the result as an [AnalyticsListener]: the stand-in starts nothing, so it hears nothing. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?, listener: AnalyticsListener) {
    }
}
