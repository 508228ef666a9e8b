package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A scope whose coroutines fail independently of each other; work runs on the IO dispatcher
 * unless a launch names another.
 */
class CoroutineScopeImpl(dispatcherProvider: DispatcherProvider) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcherProvider.IO
}
