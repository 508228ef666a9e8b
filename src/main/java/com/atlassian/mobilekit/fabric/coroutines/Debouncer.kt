package com.atlassian.mobilekit.fabric.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs only the last block handed to debounce, once its timeout has passed without a newer one.
 */
class Debouncer(dispatcher: CoroutineDispatcher = Dispatchers.Main) {

    private val scope = CoroutineScope(dispatcher)

    private var job: Job? = null

    fun debounce(timeoutMs: Long, block: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(timeoutMs)
            block()
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
