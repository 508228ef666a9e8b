/*
 * Gives a fragment a coroutine scope tied to its view lifecycle: its coroutines are dispatched on
 * the main thread only while the view is resumed, and its job is cancelled when the view is
 * destroyed.
 */
package com.atlassian.mobilekit.module.invite.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal fun Fragment.whenViewResumed(block: CoroutineScope.() -> Unit) {
    val lifecycle = viewLifecycleOwner.lifecycle
    val job = CancelOnDestroyJob(lifecycle, SupervisorJob())
    val dispatcher = PausingDispatcher(Dispatchers.Main, lifecycle, Lifecycle.State.RESUMED)
    val scope = CoroutineScope(job + dispatcher)
    lifecycle.addObserver(dispatcher)
    lifecycle.addObserver(job)
    block(scope)
}
