/*
 * Routes a hybrid web view's navigations and resource loads. Link navigations never load in the
 * view and are handed to linkClickListener instead. Resource requests are tried in order: the
 * virtual host is served from the app's bridge assets, then the media handler, then URLs under the
 * service base URL are fetched through OkHttp, and anything else gets the default WebView
 * handling. Media and service responses have their CORS headers rewritten to originUrl.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.hybrid.core.WebRequestInterceptor
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

/***
 * Our web view client for handling http requests that come from the webView
 * Bridge files are served from the app assets under a virtual host and requests to the service layer
 * are executed through OkHttp
 */
@Instrumented
internal open class HybridWebViewClient constructor(
    private val baseUrl: BaseUrl,
    private val okHttpClient: OkHttpClient,
    interceptor: WebRequestInterceptor? = null,
    private val mediaHandler: MediaHandler,
    linkClickListener: ((Uri) -> Unit)? = null

) : WebViewClient() {
    var linkClickListener: ((Uri) -> Unit)? = linkClickListener
        private set

    /**
     * Lazy, so the service base URL is built on the first intercepted request rather than at
     * construction.
     */
    private val baseUrlString by lazy { baseUrl.createServiceBaseUrl("") }

    /**
     * Sent as Access-Control-Allow-Origin on media and service responses; virtual host responses
     * use their fixed host instead.
     */
    var originUrl: String = "https://mobile.hybrid.example"

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(webView, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if (url != null && linkClickListener != null) {
            Uri.parse(url)?.let {
                linkClickListener?.invoke(it)
            }
        }
        // Returning true for every URL, with or without a listener, stops the WebView from
        // navigating away from the loaded page.
        return true
    }

    /**
     * Method called by the webView in order to get the request responses. Requests going to the service layer
     * are executed through OkHttp
     */
    override fun shouldInterceptRequest(
        webView: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Returning null lets the WebView load the resource itself.
        if (request == null || webView == null) return null
        val url = request.url
        // Checked before the media handler and service layer. Only requests whose scheme and host
        // are the virtual host match.
        if (url.scheme == "https" && url.host == "mobile.hybrid.example") {
            return handleVirtualHostRequest(url, webView)
        }
        try {
            webView.context
        } catch (e: Exception) {
            Sawyer.unsafe.e(TAG, e, "Exception intercepting request")
        }
        webView?.context?.let {
            val response = mediaHandler.shouldInterceptRequest(it, request)
            if (response != null) {
                // Edits the media handler's header map in place: the lowercase origin header is
                // dropped and the capitalized one is set to originUrl.
                val headers = response.responseHeaders.also {
                    it.remove("access-control-allow-origin")
                    it["Access-Control-Allow-Origin"] = originUrl
                }
                return response
            }
        }

        // we only intercept request going to our service layer and handler them accordingly.
        // all the other requests will be passed to the default handler
        return if (request.url?.toString()?.startsWith(baseUrlString) == true) {
            executeRequest(request)
        } else {
            super.shouldInterceptRequest(webView, request)
        }
    }

    private fun handleVirtualHostRequest(uri: Uri, webView: WebView): WebResourceResponse? {
        // Null sends favicon requests to the WebView's default handling instead of the assets.
        if (uri.toString().contains("favicon.ico")) {
            return null
        }
        val assets = webView.context.assets
        val path = uri.encodedPath ?: return null

        try {
            // The URL path maps straight onto the assets, so /index.js opens bridge/index.js and
            // is served as text/javascript; every other extension is labelled text/html.
            val inputStream = assets.open("bridge${path}")
            val mimeType = if (path.endsWith(".js")) {
                "text/javascript"
            } else {
                "text/html"
            }

            return WebResourceResponse(
                mimeType,
                "utf-8",
                HttpURLConnection.HTTP_OK,
                "OK",
                mapOf("Access-Control-Allow-Origin" to "https://mobile.hybrid.example"),
                inputStream
            )
        } catch (e: Exception) {
        }
        // A missing asset or any open failure gives an empty 404 instead of falling through to the
        // network.
        return WebResourceResponse(
            "text/html",
            "utf-8",
            HttpURLConnection.HTTP_NOT_FOUND,
            "Not found",
            emptyMap(),
            ByteArrayInputStream(ByteArray(0))
        )
    }

    protected fun executeRequest(request: WebResourceRequest): WebResourceResponse? {
        return try {
            val req = Request.Builder()
                .url(request.url.toString())
                .build()
            // Synchronous call, run on the thread the WebView uses for interception. Only the URL
            // is copied, so the WebView request's method, headers and body are not forwarded and
            // each call goes out as a GET.
            val response = okHttpClient.newCall(req).execute()
            // Non-success responses are still returned to the page; they are only logged.
            if (!response.isSuccessful) {
                Sawyer.unsafe.w(TAG, "Web request to ${request.url} failed with code ${response.code} ")
            }
            val mimeType = response.header("content-type", "text/plain")
            val encoding = response.body?.contentType()?.charset()?.name() ?: "utf-8"
            val code = response.code
            val reasonPhrase = response.reasonPhrase()
            // OkHttp's toMultimap gives lowercase header names, so this filter drops the server's
            // own CORS headers before the fixed ones are added; repeated headers keep only their
            // first value.
            val headers = response.headers.toMultimap().filterKeys {
                it != "access-control-allow-origin" && it != "access-control-allow-credentials"
            }.mapValues { it.value.first() } + mapOf(
                "Access-Control-Allow-Credentials" to "true",
                "Access-Control-Allow-Origin" to originUrl
            )
            // A missing body throws here and is handled by the catch below.
            val inputStream = response.body!!.byteStream()
            WebResourceResponse(
                mimeType, encoding, code,
                reasonPhrase, headers, inputStream
            )
        } catch (e: Exception) {
            Sawyer.unsafe.e(TAG, e, "Hybrid client web resource request failed")
            // Null on any failure lets the WebView try to load the resource itself.
            null
        }
    }

    private fun Response.reasonPhrase(): String {
        // The WebResourceResponse constructor rejects an empty reason phrase, so a blank HTTP
        // message is replaced with this text.
        return if (this.message.isBlank()) PLACEHOLDER else this.message
    }

    companion object {
        private const val TAG = "HybridWebViewClient"
        private const val PLACEHOLDER = "Placeholder to avoid crashes. Do not use this"
    }
}
