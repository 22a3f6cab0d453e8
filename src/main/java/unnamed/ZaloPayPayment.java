/*
 * Starts a payment from an activity and turns the payment app's return URI into success, pending
 * or failure callbacks, logging analytics events along the way. handleActivity chooses how to open
 * the payment: a deep link to one app, a web link when another app is installed, or a not-found
 * failure. handleUri later parses the result code and query parameters. Both share one tracking
 * builder, so start-time fields such as app id and user agent reach the result event only if
 * handleActivity ran earlier on the same instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZaloPayPayment implements UriHandler {
    /**
     * Shared tracking state filled in by both handlers; each log call reads whatever it holds at
     * that moment through build().
     */
    public final PaymentTrackingData.PaymentTrackingBuilder builder = PaymentTrackingData.newBuilder();
    public final PaymentCallback listener;

    public ZaloPayPayment(PaymentCallback listener) {
        // The SDK version is recorded once here, after the field initializer has created the
        // builder.
        builder.setSdkVersion(WebViewUtils.getLibraryVersion());
        this.listener = listener;
    }

    @Override
    public void handleUri(Uri uri) {
        // Without a listener the result is dropped entirely, including its analytics event.
        if (listener == null) {
            return;
        }

        String rawCode = AppUtils.getQueryParam(uri, "code");

        int code;

        try {
            // parseInt also throws NumberFormatException for a null code, so absent and
            // non-numeric codes both end as a failure with empty tokens.
            code = Integer.parseInt(rawCode);
            builder.setCode(code);
        } catch (NumberFormatException e) {
            // This event has an empty order id, and the code field keeps any value from an earlier
            // URI.
            logResultEvent(builder.build(), "");
            listener.onFailure(PaymentResult.FAIL, "", "");
            Logger.log(e.toString());
            return;
        }

        String zpTransToken = AppUtils.getQueryParam(uri, "zpTransToken");
        String appTransId = AppUtils.getQueryParam(uri, "appTransID");
        String zaloPayId = AppUtils.getQueryParam(uri, "zaloPayId");
        String clickId = AppUtils.getQueryParam(uri, "ZTSClickID");

        // zaloPayId is not stored in the builder; it is passed as the event's order id instead.
        builder.setZpTransToken(zpTransToken);
        builder.setAppTransId(appTransId);
        builder.setClickId(clickId);

        // Code 4 goes to onPending and returns before the transaction id is read, so the pending
        // event carries no fresh transaction id.
        if (code == 4) {
            logResultEvent(builder.build(), zaloPayId);
            listener.onPending(zpTransToken, appTransId);
            return;
        }

        String transactionId = AppUtils.getQueryParam(uri, "transactionId");
        builder.setTransactionId(transactionId);

        // Any code other than 1 or 4, e.g. 2 or -1, is a failure that still passes the tokens;
        // only 1 reaches onSuccess.
        if (code != 1) {
            logResultEvent(builder.build(), zaloPayId);
            listener.onFailure(PaymentResult.FAIL, zpTransToken, appTransId);
            Logger.log("Payment failed with code %s", code);
            return;
        }

        logResultEvent(builder.build(), zaloPayId);
        listener.onSuccess(transactionId, zpTransToken, appTransId);
    }

    @Override
    public void handleActivity(Activity activity, ValueHolder2 input) {
        // Both pre-checks fail with empty tokens before touching the builder.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onFailure(PaymentResult.FAIL, "", "");
            }
            Logger.log("Activity is null or finishing.");
            return;
        }

        // A null input also fails this instanceof test, giving INPUT_IS_INVALID.
        if (!(input instanceof PaymentRequest)) {
            if (listener != null) {
                listener.onFailure(PaymentResult.INPUT_IS_INVALID, "", "");
            }
            Logger.log("Input is invalid.");
            return;
        }

        PaymentRequest request = (PaymentRequest) input;

        builder.setAppId(request.appId);
        builder.setZpTransToken(request.zpTransToken);
        // Set before the UI-thread work so the request event and any later result event include
        // them.
        builder.setUserAgent(WebViewUtils.getUserAgent(activity));

        try {
            // runOnUiThread runs the body at once when already on the UI thread and otherwise
            // posts it. The catch below therefore covers the body only in the first case; from
            // another thread it covers just the posting.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The checks run in order, so the deep-link path wins when both apps are
                    // present.
                    if (AppUtils.isCurrentAppInstalled(activity)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Setting the package limits the view intent to the app named by
                        // AppEnvironment.getPackageName().
                        intent.setPackage(AppEnvironment.getPackageName());
                        intent.setData(buildAppUri(activity, request));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        builder.setPaymentMethod("ZPA");
                        // The method label is set before logging so the request event records
                        // which path was taken.
                        logRequestEvent(builder.build());
                        AppUtils.startActivitySafely(activity, intent);
                    } else if (AppUtils.isZaloInstalled(activity)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // No package is set here, so the system resolves which app handles the web
                        // URI.
                        intent.setData(getWebUri(request));

                        builder.setPaymentMethod("ZPI");
                        logRequestEvent(builder.build());
                        AppUtils.startActivitySafely(activity, intent);
                    } else {
                        // No pay app
                        builder.setPaymentMethod("NoApp");
                        logRequestEvent(builder.build());
                        if (listener != null) {
                            // Only this branch reports an outcome from inside run; the two launch
                            // branches call no listener method and leave the result to handleUri.
                            listener.onFailure(PaymentResult.PAYMENT_APP_NOT_FOUND, request.zpTransToken, "");
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(PaymentResult.FAIL, request.zpTransToken, "");
            }
            Logger.log(e.toString());
        }
    }

    /**
     * Builds the web link from the request encoded as Base64 JSON, a fixed source value and the
     * current analytics session as click id.
     */
    public final Uri getWebUri(PaymentRequest request) {
        String order = encodeOrderJson(request);
        // This local builder is a URI builder, separate from the tracking builder field it
        // shadows.
        PaymentUriBuilder builder = PaymentUriBuilder.create();
        builder.setOrder(order);
        builder.setSource("app");
        builder.setClickId(AnalyticsSdk.getCurrentSessionId());
        return builder.buildUri();
    }

    /**
     * Apps passing the version check get a link carrying a Base64 redirect URL and the session id:
     * https-based on API 23 and above, a custom scheme below. Other apps get a legacy scheme with
     * only app id and token.
     */
    public final Uri buildAppUri(Activity activity, PaymentRequest request) {
        int appId = request.appId;
        String zpTransToken = request.zpTransToken;
        Uri uri;
        if (AppUtils.isAppVersionSupported(activity)) {
            String encodedRedirect = AppUtils.encodeBase64(request.redirectUrl);
            String format = Build.VERSION.SDK_INT >= 23
                    ? "https://go.weldalia.vn/f/pay?appid=%1$d&zptranstoken=%2$s&redirecturl=%3$s&STZClickID=%4$s&source=app"
                    : "zalopay.api.v2://pay?appid=%1$d&zptranstoken=%2$s&redirecturl=%3$s&STZClickID=%4$s&source=app";
            // Locale.US keeps %1$d in ASCII digits whatever the device locale; e.g. app id 123
            // always formats as 123.
            uri = Uri.parse(
                    String.format(
                            Locale.US,
                            format,
                            appId, zpTransToken, encodedRedirect, AnalyticsSdk.getCurrentSessionId()
                    )
            );
        } else {
            uri = Uri.parse(
                    String.format(
                            Locale.US,
                            "zalopay://weldalia.vn?appid=%1$d&zptranstoken=%2$s",
                            appId, zpTransToken
                    )
            );
        }
        return uri;
    }

    public final String encodeOrderJson(PaymentRequest request) {
        // Android's JSONObject.put removes a key whose value is null, so a null redirect URL is
        // left out of the JSON.
        JSONObject object = new JSONObject();

        try {
            object.put("appid", request.appId);
            object.put("zptranstoken", request.zpTransToken);
            object.put("redirecturl", request.redirectUrl);
        } catch (JSONException e) {
            // If put fails, the object built so far is still encoded and returned.
            Logger.log(e.toString());
        }

        // NO_WRAP keeps the Base64 on one line, since line breaks would break the query parameter
        // value.
        return Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
    }

    /**
     * Request event: ids, click id and payment method with the current time. Code, SDK version,
     * user agent and transaction id are left to the result event.
     */
    public final void logRequestEvent(PaymentTrackingData paymentTrackingData) {
        Map<String, Object> params = new HashMap<>();
        params.put(PaymentTrackingData.APP_ID, paymentTrackingData.getAppId());
        params.put(PaymentTrackingData.ZP_TRANS_TOKEN, paymentTrackingData.getZpTransToken());
        params.put(PaymentTrackingData.APP_TRANS_ID, paymentTrackingData.getAppTransId());
        params.put(PaymentTrackingData.TIMESTAMP, System.currentTimeMillis());
        params.put(PaymentTrackingData.CLICK_ID, paymentTrackingData.getClickId());
        params.put(PaymentTrackingData.PAYMENT_METHOD, paymentTrackingData.getPaymentMethod());

        AnalyticsSdk.trackEvent("03.1000.002", "", params);
    }

    /**
     * Result event with the full set of tracking fields; orderId is the payment app's id from the
     * URI, or empty when the code could not be parsed.
     */
    public final void logResultEvent(PaymentTrackingData paymentTrackingData, String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put(PaymentTrackingData.APP_ID, paymentTrackingData.getAppId());
        params.put(PaymentTrackingData.ZP_TRANS_TOKEN, paymentTrackingData.getZpTransToken());
        params.put(PaymentTrackingData.APP_TRANS_ID, paymentTrackingData.getAppTransId());
        params.put(PaymentTrackingData.CODE, paymentTrackingData.getCode());
        params.put(PaymentTrackingData.SDK_VERSION, paymentTrackingData.getSdkVersion());
        params.put(PaymentTrackingData.USER_AGENT, paymentTrackingData.getUserAgent());
        params.put(PaymentTrackingData.TIMESTAMP, System.currentTimeMillis());
        params.put(PaymentTrackingData.CLICK_ID, paymentTrackingData.getClickId());
        params.put(PaymentTrackingData.TRANSACTION_ID, paymentTrackingData.getTransactionId());

        AnalyticsSdk.trackEvent("03.1000.003", orderId, params);
    }

    public static class WebPaymentUri extends PaymentUriBuilder {
        public WebPaymentUri() {
        }

        @Override
        public Uri buildUri() {
            // appendQueryParameter percent-encodes each value, so Base64 characters such as +, /
            // and = survive in the order parameter.
            return Uri.parse("https://zalo.me/qr/jp/y0kv66k1gs")
                    .buildUpon()
                    .appendQueryParameter(PaymentUriBuilder.ORDER_KEY, order)
                    .appendQueryParameter(PaymentUriBuilder.SOURCE_KEY, source)
                    .appendQueryParameter(PaymentUriBuilder.CLICK_ID_KEY, clickId)
                    .build();
        }
    }

    public static class AppPaymentUri extends PaymentUriBuilder {
        public AppPaymentUri() {
        }

        @Override
        public Uri buildUri() {
            // Same parameters as the web variant, differing only in the base link.
            return Uri.parse("https://zalo.me/qr/jp/nibvlsoj2j")
                    .buildUpon()
                    .appendQueryParameter(PaymentUriBuilder.ORDER_KEY, order)
                    .appendQueryParameter(PaymentUriBuilder.SOURCE_KEY, source)
                    .appendQueryParameter(PaymentUriBuilder.CLICK_ID_KEY, clickId)
                    .build();
        }
    }

    public abstract static class PaymentUriBuilder {
        static final String ORDER_KEY = "order";
        /**
         * The key matches the click id parameter used in buildAppUri's deep links.
         */
        static final String CLICK_ID_KEY = "STZClickID";
        static final String SOURCE_KEY = "source";
        public String order;
        public String source;
        public String clickId;

        public PaymentUriBuilder() {
        }

        public static PaymentUriBuilder create() {
            // Production builds get AppPaymentUri; any other environment gets WebPaymentUri.
            return AppEnvironment.isProduction() ? new AppPaymentUri() : new WebPaymentUri();
        }

        public PaymentUriBuilder setOrder(String order) {
            this.order = order;
            return this;
        }

        public PaymentUriBuilder setClickId(String clickId) {
            this.clickId = clickId;
            return this;
        }

        public PaymentUriBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public abstract Uri buildUri();
    }
}
