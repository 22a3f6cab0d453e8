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
}
