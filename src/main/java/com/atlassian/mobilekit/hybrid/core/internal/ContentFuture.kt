/*
 * Blocking Future whose value a web view task supplies. start hands the SecureWebView to the
 * subclass's impl, which is expected to call setResult later. Each get first waits for the shared
 * latch to reach zero, then waits on a lock condition until a result, an error or a cancel has
 * been recorded. All state is guarded by one ReentrantLock, and both setResult and cancel signal
 * that condition so blocked readers wake up.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.ValueCallback
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class ContentFuture<T>(private val latch: CountDownLatch) : Future<T>, ValueCallback<String> {
    private var result: T? = null
    private var error: Throwable? = null
    private var cancel = false
    private val lock = ReentrantLock()
    private val condition = lock.newCondition()

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        lock.withLock {
            cancel = true
            condition.signalAll()
        }
        return true
    }

    override fun isCancelled(): Boolean {
        lock.withLock {
            return cancel
        }
    }

    override fun isDone(): Boolean {
        lock.withLock {
            // Done once any one of result, cancel flag or error is set, so setting a null result
            // leaves the future not done.
            return !(result == null && !cancel && error == null)
        }
    }

    override fun get(): T {
        this.lock.withLock {
            this.latch.await()
            while (!isDone) {
                condition.await()
            }
            return getResult()
        }
    }

    fun setResult(result: T) {
        lock.withLock {
            this.result = result
            condition.signalAll()
        }
    }

    private fun getResult(): T {
        // Checked in order, so a stored result wins over a later cancel, and cancellation surfaces
        // as InterruptedException rather than CancellationException.
        return when {
            result != null -> result!!
            cancel -> throw InterruptedException()
            error != null -> throw ExecutionException(error)
            else -> throw IllegalStateException("wtf is here?")
        }
    }

    override fun get(timeout: Long, unit: TimeUnit): T {
        lock.withLock {
            this.latch.await()
            while (!this.isDone) {
                // Waits once for the whole timeout and throws if still not done after that single
                // wake-up; the latch wait above has no timeout.
                this.condition.await(timeout, unit)
                if (!this.isDone) {
                    throw TimeoutException()

                }
            }
            return getResult()
        }
    }

    fun start(webView: SecureWebView) {
        impl(webView)
    }

    override fun onReceiveValue(value: String) {
    }

    abstract fun impl(webView: SecureWebView)
}
