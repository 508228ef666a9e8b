package com.atlassian.jira.infrastructure.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Passes the first value on at once and debounces the ones after it by [timeoutMillis].
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceAfterFirst(timeoutMillis: Long): Flow<T> = flow {
    var isFirst = true
    emitAll(
        debounce {
            if (isFirst) {
                isFirst = false
                0L
            } else {
                timeoutMillis
            }
        }
    )
}

/**
 * Runs the action on the first value only.
 */
fun <T> Flow<T>.onFirst(action: suspend (T) -> Unit): Flow<T> = flow {
    var isFirst = true
    emitAll(
        onEach {
            if (isFirst) {
                isFirst = false
                action(it)
            }
        }
    )
}

/**
 * Runs the action when the flow completes, with the failure it ended with (null when it ended
 * normally); a failure that must not be handled, such as cancellation, is thrown on instead.
 */
fun <T> Flow<T>.onNonFatalCompletion(action: suspend (Throwable?) -> Unit): Flow<T> =
    onCompletion { cause -> action(cause?.nonFatalOrThrow()) }

/**
 * Collects the flow in the scope, running the action on each value.
 */
fun <T> Flow<T>.launchAndCollectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
