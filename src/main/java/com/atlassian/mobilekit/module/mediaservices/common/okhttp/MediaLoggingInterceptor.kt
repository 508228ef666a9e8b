/*
 * OkHttp interceptor that sends each exchange through the network chain and then writes one debug
 * log entry. The entry holds the request line, headers and body, then the response line, headers
 * and JSON body. Body reads that fail are printed and replaced with empty text, so logging never
 * alters the returned response.
 */
package com.atlassian.mobilekit.module.mediaservices.common.okhttp

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class MediaLoggingInterceptor : Interceptor {

    companion object {
        private val TAG = MediaLoggingInterceptor::class.java.simpleName
        /**
         * A decimal megabyte of 1,000,000 bytes caps how much of a response body is copied for
         * logging.
         */
        private const val MAX_BYTES_TO_PEEK = 1 * 1000 * 1000L // 1 MB
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The call proceeds first, so a single log entry can contain both sides; nothing is logged
        // if proceed throws.
        val response = chain.proceed(request)

        Sawyer.unsafe.d(TAG, """
            Request:
            $request
            
            Request Headers:
            ${request.headers}
            ${readBody(request)}
            
            Response:
            $response
            
            Response Headers:
            ${response.headers}
            ${readBody(response)}
            """.trimIndent()
        )

        return response
    }

    /**
     * Writes the body into a separate buffer to read it as UTF-8; requests without a body add
     * nothing to the log.
     */
    private fun readBody(request: Request) = if (request.body != null) {
        try {
            val buffer = Buffer()
            request.newBuilder().build().body!!.writeTo(buffer)
            "\nRequest Body:\n${buffer.readUtf8()}"
        } catch (e: Exception) {
            DebugUtils.printExceptionStackTrace(e)
            ""
        }
    } else {
        ""
    }

    /**
     * Only responses whose content-type starts with application/json are read. peekBody copies at
     * most MAX_BYTES_TO_PEEK without consuming the body, so the caller can still read it in full.
     */
    private fun readBody(response: Response) =
        if (response.header("content-type")?.startsWith("application/json", ignoreCase = true) == true && response.body != null) {
            try {
                "\nResponse Body:\n${response.peekBody(MAX_BYTES_TO_PEEK).string()}"
            } catch (e: Exception) {
                DebugUtils.printExceptionStackTrace(e)
                ""
            }
        } else {
            ""
        }
}
