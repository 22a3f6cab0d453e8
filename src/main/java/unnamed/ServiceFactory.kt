package unnamed

/**
 * Makes the Retrofit services the payment use case calls (through ApiClient2, with the session's
 * headers) and checks the arguments it takes but does not send.
 */
object ServiceFactory {
    @JvmStatic
    fun <S> createService(service: Class<S>): S = ApiClient2.createService(service)

    @JvmStatic
    fun checkArgs(vararg args: Any?) {
        for (arg in args) requireNotNull(arg)
    }
}
