package com.atlassian.mobilekit.fabric.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs only the last of a burst of actions: each call drops the one still waiting and runs its own
 * once the given time has passed without another call.
 */
class Debouncer(private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)) {
    private var pending: Job? = null

    fun debounce(delayMillis: Long, action: () -> Unit) {
        pending?.cancel()
        pending = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}
