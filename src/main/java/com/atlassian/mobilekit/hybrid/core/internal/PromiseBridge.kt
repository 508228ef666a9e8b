package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.PromiseHandler

/**
 * The page submits promises by name here; each one is offered to the registered handlers in turn
 * on the main thread until one takes it, and the handler answers it through [resolvePromise].
 */
internal open class PromiseBridge(private val parser: Parser) : BasicBridge() {

    override val name: String = "promiseBridge"

    /**
     * Gives the id of the signed-in account to the promises that ask for it.
     */
    var accountIdProvider: AccountIdProvider? = null

    private val promiseHandlers = mutableListOf<PromiseHandler>()

    fun addPromiseHandler(handler: PromiseHandler) {
        handler.promiseBridge = this
        promiseHandlers.add(handler)
    }

    @JavascriptInterface
    open fun submitPromise(name: String, uuid: String, args: String) {
        runOnUiThread {
            promiseHandlers.firstOrNull { it.handlePromise(name, uuid, args) }
        }
    }

    fun resolvePromise(uuid: String, value: String) {
        webViewConnector.evaluateJavascript(RESOLVE_PROMISE, uuid, value)
    }

    override fun onReleaseDependencies(isUnloading: Boolean) {
        if (isUnloading) {
            promiseHandlers.clear()
        }
    }

    interface AccountIdProvider {
        val accountId: String?
    }

    private companion object {
        const val RESOLVE_PROMISE = "resolvePromise"
    }
}
