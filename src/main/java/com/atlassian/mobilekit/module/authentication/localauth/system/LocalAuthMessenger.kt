/*
 * Buffers results offered by LocalAuthCallback in a channel and delivers one result per consume
 * run to a weakly held LocalAuthResultCallback, tagged with the current request id. A coroutine
 * started at construction waits for the first result, then keeps collecting until 50 ms pass with
 * nothing new, so a quick burst collapses to one delivery. destroy cancels the coroutines, closes
 * the channel and drops the callback; restartIfPossible launches a new consume run after a
 * previous one has finished.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthResultCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

class LocalAuthMessenger(requestId: String, callback: LocalAuthResultCallback) {
    internal var requestId: String = requestId
        private set
    private var isDestroyed = false
    /**
     * Held weakly, so if the callback has been collected, deliverResult silently drops the result.
     */
    private val callbackRef: WeakReference<LocalAuthResultCallback> = WeakReference(callback)
    /**
     * Holds at most two pending results; trySend reports failure for more, and that failure is
     * ignored.
     */
    internal val channel = Channel<Int>(capacity = 2)
    private val job = Job()
    private var consumeJob: Job? = null
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = coroutineDispatcherProvider.IO + job
    }

    companion object {
        private const val TAG = "LocalAuthMessenger"
    }

    lateinit var coroutineDispatcherProvider: DispatcherProvider
    init {
        // Injection must come first because startConsume reads coroutineDispatcherProvider.
        LocalAuthDependencyContainer.component.inject(this)
        startConsume()
    }

    // do not make this public, use LocalAuthCallback only
    internal fun offerResult(result: Int) {
        try {
            channel.trySend(result)
        } catch (e: ClosedSendChannelException) {
            Sawyer.safe.d(TAG, "Send channel closed.")
        }
    }

    fun destroy() {
        job.cancel()
        channel.close()
        callbackRef.clear()
        isDestroyed = true
    }

    fun restartIfPossible(newRequestId: String) {
        if (!isDestroyed) {
            this.requestId = newRequestId
            // the channel state is not checked here
            if (consumeJob?.isActive != true) {
                startConsume()
            }
        }
    }

    internal fun startConsume() {
        consumeJob = coroutineScope.launch(coroutineDispatcherProvider.IO) {
            consumeResults()
        }
    }

    // All the received messages will be collected when receive the first message, no filtering, no matter
    // if it was cancelled or not.
    private suspend fun consumeResults() {
        try {
            var receivedResult: Int? = channel.receive()
            val resultList = arrayListOf<Int>()
            while (receivedResult != null)
            {
                resultList.add(receivedResult)
                // -1: Activity.RESULT_OK, a success result is delivered right away
                if(receivedResult == -1) {
                    deliverResult(-1)
                    return
                }
                // times out when no new message arrives within a short time
                receivedResult = withTimeoutOrNull(50) {
                    channel.receive()
                }
            }
            // if no success, deliver the last received message
            deliverResult(resultList.last())
        } catch (exception: ClosedReceiveChannelException) {
            Sawyer.safe.d(TAG, "Receive channel closed.")
        } catch (cancellationException: CancellationException) {
            Sawyer.safe.d(TAG, "Receive channel is canceled while it's suspending")
        }
    }

    private fun deliverResult(result: Int) {
        callbackRef.get()?.finishWithResult(requestId, result)
    }
}
