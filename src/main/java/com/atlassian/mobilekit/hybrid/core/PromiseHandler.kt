/*
 * Base for handlers that take a promise id, event name and payload and return a Boolean;
 * promiseBridge must be set before resolvePromise is called.
 */
package com.atlassian.mobilekit.hybrid.core

import com.atlassian.mobilekit.hybrid.core.internal.PromiseBridge

abstract class PromiseHandler {
    internal lateinit var promiseBridge: PromiseBridge

    open val handlerName: String? = null

    protected fun resolvePromise(uuid: String, value: String) {
        promiseBridge.resolvePromise(uuid, value)
    }

    abstract fun handlePromise(promiseId: String, eventName: String, payload: String): Boolean
}
