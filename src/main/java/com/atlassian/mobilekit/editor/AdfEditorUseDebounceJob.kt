/*
 * Suspends for delayMs, then hands the state's value and the scope to onChange.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun useDebounceJob(
    delayMs: Long,
    onChange: (Any?, CoroutineScope) -> Unit,
    coroutineScope: CoroutineScope,
    state: State<*>,
) {
    delay(delayMs)
    // The value is read after the delay, so onChange sees the latest value; cancellation during
    // the delay skips the call.
    onChange(state.value, coroutineScope)
}
