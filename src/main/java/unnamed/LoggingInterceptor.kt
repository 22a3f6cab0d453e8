/*
 * Logs each OkHttp call as one framed block. Before proceeding, it renders the request as a curl
 * command, Base64-encodes it into a link, and copies the request body into a buffer. It times
 * chain.proceed, and on a socket timeout it logs what it has and rethrows. Otherwise it buffers
 * the whole response body, decodes a copy, logs the status, link, both bodies, elapsed time and
 * byte count, and returns the same response.
 */
package unnamed

import android.util.Base64
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSource

class LoggingInterceptor : Interceptor {
    val logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT
    val curlFormatter: CurlFormatter = CurlFormatter(CurlOptions(maxSize = Long.MAX_VALUE))
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val curl: String  = curlFormatter.format(request)
        // NO_WRAP keeps the encoded curl text on a single line, so it can be placed after body= in
        // the link.
        val encoded = Base64.encodeToString(curl.toByteArray(Encodings.utf8), Base64.NO_WRAP)
        val link = kotlin.runCatching {
            "https://getcurl.app/#body=$encoded"
        }.getOrDefault("")

        val requestBuffer = Buffer()
        // A null request body leaves the buffer empty, so the Request line is left out of the
        // success log.
        request.body()?.writeTo(requestBuffer)
        val requestString = requestBuffer.clone().readUtf8()
        val startNs: Long = System.nanoTime()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            logger.log("╭--- TIMEOUT ${request.url()}")
            logger.log("| $link")
            logger.log("| Request: $requestString")
            logger.log("╰---> HTTP FAILED: $e")
            // Only SocketTimeoutException is logged here; other exceptions pass straight through
            // with no log.
            throw e
        }
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody: ResponseBody? = response.body()
        val source: BufferedSource? = responseBody?.source()
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer without
        // consuming it, so the caller can still read it.
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        val contentType: MediaType? = responseBody?.contentType()
        val buffer: Buffer? = source?.buffer
        var charset: Charset = Charset.forName("UTF-8")
        if (contentType != null) {
            // A charset named in the Content-Type wins, and otherwise UTF-8 is used.
            charset = contentType.charset(charset)
        }
        val contentLength: Long? = responseBody?.contentLength()
        // Only a declared length of 0 skips decoding. An unknown length of -1 is still read.
        val responseString = if (contentLength != 0L) {
            // Reading from a clone leaves the buffered bytes in place for the caller.
            buffer?.clone()?.readString(charset) ?: ""
        } else {
            ""
        }
        logger.log(
            "╭--- ${response.code()}${if (response.message().isNotEmpty()) " ${response.message()}" else ""} ${response.request().url()}",
        )
        logger.log("| $link")
        if (!StringUtils.isEmpty(requestString)) {
            logger.log("| Request: $requestString")
        }
        if (!StringUtils.isEmpty(responseString)) {
            logger.log("| Response: $responseString")
        }
        // The size is null when the response has no body.
        logger.log("╰---> (${tookMs}ms) END HTTP (${buffer?.size}-byte body)")
        return response
    }
}
