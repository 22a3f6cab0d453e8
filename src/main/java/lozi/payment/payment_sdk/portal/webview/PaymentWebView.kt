/*
 * Shows a payment gateway page in a WebView and turns its redirects into success or failure
 * callbacks. loadPayment stores the host, token and transaction id in fields, then picks a gateway
 * loader that sends the token as a header. setupWebClient must run first, because only its client
 * checks navigations on the stored host and calls the listener.
 */
package lozi.payment.payment_sdk.portal.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName

import unnamed.PaymentResultListener

class PaymentWebView : WebView {


    private var host:String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }


    fun setupWebClient(listener: PaymentResultListener){
        webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient(){
            // Every path returns true, so the WebView never loads on its own. A null URL loads
            // nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null){
                    // links containing the host are checked for the payment result before loading
                    if (isHostUrl(url)) {
                        try {
                            // Substring checks are case-insensitive over the whole URL, and
                            // errorCode is tested first. So
                            // "?errorCode=1&appTransId=2&partnerCode=p" counts as a failure.
                            if (url.lowercase().contains("errorCode".lowercase())){
                                // The error page is still shown before onFailure is called.
                                view?.loadUrl(url)
                                listener.onFailure()
                                return true
                            }
                            else if (url.lowercase().contains("appTransId".lowercase()) && url.lowercase().contains("partnerCode".lowercase())){
                                // On success the page is not loaded.
                                listener.onSuccess()
                                return true
                            }
                        } catch (e: Exception) {
                            // After reporting the failure, control falls through to load the URL.
                            e.printStackTrace()
                            listener.onFailure()
                        }
                    }
                    // URLs on other hosts, and host URLs with neither marker, load here without
                    // the token header.
                    view?.loadUrl(url)

                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            }
        }
    }

    fun loadPayment(host: String, paymentMethodName: PaymentMethodName, appTransId: String, token:String){
        this.host = host
        this.token = token
        this.appTransId = appTransId
        // Any other method name uses the ZaloPay gateway.
        when (paymentMethodName) {
            PaymentMethodName.CC,
            PaymentMethodName.FULLPAYMENT -> loadZaloPayGateway()
            PaymentMethodName.EPAYCC,
            PaymentMethodName.EPAYFULLPAYMENT -> loadEpayGateway()
            else -> loadZaloPayGateway()
        }
    }

    /**
     * These fields stay empty until loadPayment sets them.
     */
    private var token: String = ""
    private var appTransId: String = ""

    private fun isHostUrl(url: String): Boolean {
        val baseHost = Uri.parse(host).host
        val urlHost = Uri.parse(url).host
        // Only hosts are compared. With an empty or unparsable stored host, no URL matches.
        return !baseHost.isNullOrEmpty() && baseHost.equals(urlHost, ignoreCase = true)
    }

    fun loadZaloPayGateway(){
        val headers = HashMap<String, String>()
        headers["X-Access-Token"] = token
        loadUrl("${host}payment/zp-gateway?apptransid=$appTransId",headers)
    }

    fun loadEpayGateway(){
        val headers = HashMap<String, String>()
        headers["X-Access-Token"] = token
        loadUrl("${host}payment/gateway?partnerCode=epay&appTransId=$appTransId",headers)
    }
}
