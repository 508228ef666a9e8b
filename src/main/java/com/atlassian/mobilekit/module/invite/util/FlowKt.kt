/*
 * Builds and consumes the local Flow type: flow wraps a producer block that runs afresh on each
 * collect, flowOn runs the upstream in another context and relays its values, and the lambda
 * collect adapts a suspend function into a FlowCollector.
 */
package com.atlassian.mobilekit.module.invite.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

fun <T> flow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) = block(collector)

    }
}

fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> {
    return flow<T> {
        coroutineScope {
            val channel = Channel<T>()
            // Upstream is collected in the given context and handed over through a rendezvous channel
            launch(context) {
                collect { channel.send(it) }
                // Closing ends the loop below; without it the downstream side would wait forever
                // after the last value.
                channel.close()
            }
            for (value in channel) {
                emit(value)
            }
        }
    }
}

suspend fun <T> Flow<T>.collect(action: suspend (T) -> Unit): Unit =
    collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) = action(value)
    })
