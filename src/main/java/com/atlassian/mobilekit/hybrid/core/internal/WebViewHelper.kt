package com.atlassian.mobilekit.hybrid.core.internal

import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import java.lang.reflect.Type

/**
 * Joins the native side to one WebView: holds its bridges and calls the functions of the page's
 * JavaScript object [jsObjectName], for example `window.bridge.setFocus(true)`, with each
 * parameter written as JSON. Calls made before the WebView exists are dropped.
 */
class WebViewHelper internal constructor(
    private val parser: Parser,
    private val jsObjectName: String
) : WebViewConnector {

    private val handler = Handler(Looper.getMainLooper())
    private var webView: SecureWebView? = null

    private val bridgesConnectorImpl = BridgesConnectorImpl(this)
    val bridgesConnector: BridgesConnector = bridgesConnectorImpl

    fun onWebViewCreated(webView: SecureWebView) {
        this.webView = webView
        bridgesConnectorImpl.onWebViewCreated(webView)
    }

    override fun <T> evaluateJavascript(
        script: String,
        callback: (T) -> Unit,
        returnType: Type,
        vararg params: Any?
    ) {
        evaluate(buildCall(script, params)) { result ->
            callback(parser.fromJson(result, returnType))
        }
    }

    override fun evaluateJavascript(script: String, vararg params: Any?) {
        evaluate(buildCall(script, params), null)
    }

    private fun buildCall(script: String, params: Array<out Any?>): String =
        params.joinToString(separator = ",", prefix = "window.$jsObjectName.$script(", postfix = ")") {
            parser.toJson(it)
        }

    /**
     * The WebView runs script only on the main thread, so calls from elsewhere are posted there.
     */
    private fun evaluate(call: String, resultCallback: ((String) -> Unit)?) {
        val run = Runnable {
            webView?.evaluateJavascript(call, resultCallback?.let { { result: String? -> it(result ?: "null") } })
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else handler.post(run)
    }
}
